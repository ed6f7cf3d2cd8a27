/*
 * Checks that ApkFileProvider and PickeFileProvider each turn a file in their own directory into a
 * content URI and serve it. For each provider, assertServed writes a file and asks FileProvider
 * for its URI under the provider's authority. It then checks the path segment the provider's path
 * config gives, and queries the URI through the ContentResolver for the display name and size.
 */
package com.welrivio.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {

    @Test
    public void eachProviderServesAFileInItsPaths() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both providers have to be created here so the ContentResolver can reach their
        // authorities when the query runs.
        Robolectric.buildContentProvider(ApkFileProvider.class).create();
        Robolectric.buildContentProvider(PickeFileProvider.class).create();
        assertServed(app, "apkprovider", new File(app.getCacheDir(), "a.apk"), "apk_cache/a.apk");
        assertServed(app, "pickeprovider", new File(app.getFilesDir(), "p.jpg"), "picke_files/p.jpg");
    }

    /**
     * The file body is the provider name itself, so the expected SIZE is name.length(). For
     * example, "apkprovider" is written as 11 UTF-8 bytes and must report 11; this holds because
     * the names are ASCII.
     */
    private static void assertServed(Application app, String name, File file, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes("UTF-8"));
        }
        Uri uri = FileProvider.getUriForFile(app, "com.welrivio.capture.counterpart." + name, file);
        // The cache file shows up under "apk_cache" and the files-dir file under "picke_files".
        // This proves each provider maps its own directory rather than sharing one.
        assertEquals("content://com.welrivio.capture.counterpart." + name + "/" + path, uri.toString());
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(name.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
