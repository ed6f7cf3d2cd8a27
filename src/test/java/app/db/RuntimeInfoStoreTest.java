/*
 * Checks that RuntimeInfoStore keeps one row per package name in app_run.db. Saving again for a
 * package replaces its row, update also inserts a package it does not yet hold, an unknown package
 * reads as null, and deleteByPkg removes only the named package.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrivio.cpa.bean.RuntimeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeInfoStoreTest {

    @Test
    public void savesReadsReplacesAndDeletesByPackage() {
        // The singleton is reset so the store is created against this test's fresh Robolectric
        // application and database.
        RuntimeInfoStore.instance = null;
        RuntimeInfoStore store = RuntimeInfoStore.getInstance();
        assertTrue(store.saveRuntimeInfo(new RuntimeInfo("a.pkg", 10, 20)));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("app_run.db").exists());
        assertEquals(20, store.getRuntimeInfo("a.pkg").getRun_time());

        assertTrue(store.saveRuntimeInfo(new RuntimeInfo("a.pkg", 11, 30)));
        assertTrue(store.updateRuntimeInfo(new RuntimeInfo("b.pkg", 12, 40)));
        // The count stays at 2 after a.pkg was saved twice, so the second save replaced the row
        // rather than adding one.
        assertEquals(2, store.getRuntimeInfoDao().count());
        assertEquals(30, store.getRuntimeInfo("a.pkg").getRun_time());
        assertEquals(40, store.getRuntimeInfo("b.pkg").getRun_time());
        assertNull(store.getRuntimeInfo("unknown.pkg"));

        store.deleteByPkg("a.pkg");
        assertNull(store.getRuntimeInfo("a.pkg"));
        assertEquals(40, store.getRuntimeInfo("b.pkg").getRun_time());
    }
}
