/*
 * Serves as a JUnit rule that starts a BackendServer on a fixed port before each test and stops it
 * and deletes its folder afterwards. Tests write answers as files in that folder, keyed by request
 * path, so the server reads whatever was written last. await polls a condition while running the
 * main looper, which lets results produced on background threads be delivered before the test
 * checks them.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

/** The backend stand-in on the port of api_base_url, answering with JSON that the test writes. */
public class Backend extends ExternalResource {
    public static final int PORT = 8808;
    /**
     * Holds the answer files; a new folder per test keeps answers from leaking between tests.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new BackendServer(PORT, folder.getRoot());
        server.start();
    }

    @Override
    protected void after() {
        stop();
        folder.delete();
    }

    /** Answer POST /path with this JSON. */
    public void answer(String path, String json) throws Exception {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answer /path with these bytes; the file that keeps them is handed back. */
    public File answer(String path, byte[] body) throws Exception {
        // "sign/recommend_ads" becomes <root>/sign/recommend_ads.json, the same mapping the server
        // uses to find it.
        File file = new File(folder.getRoot(), path + ".json");
        // Paths with slashes need their parent folders before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        return file;
    }

    /** Drops the connection: every later request fails. */
    public void stop() {
        // The null check lets after() run safely after a test has already called stop().
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Idles the main looper until the condition holds (requests run on Rx's io threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second deadline turns a callback that never comes into a failed assertion
        // instead of a hung test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Running queued main-looper tasks lets callbacks posted to the main thread run before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The short sleep gives the background threads time to finish the request.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
