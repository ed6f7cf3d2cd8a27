/*
 * Runs the real start of the app. Before each test a BackendServer serves the files under
 * stubs/data on Backend.PORT, and it is stopped afterwards. The test checks that the application
 * singletons agree and waits until MainIndexFragment's pager gets its adapter from the config. It
 * then checks the page count and a title, and lays the decor view out at 480x800. In NATIVE
 * graphics mode the draw into the bitmap is really rasterised.
 */
package com.welrivio.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welrivio.capture.counterpart.MyApplication;
import com.welrivio.index.ui.activity.MainActivity;
import com.welrivio.index.ui.fragment.MainIndexFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.core.AppState;
import stubs.backend.BackendServer;
import testsupport.Backend;
import testsupport.Screen;

/**
 * The start (README): MyApplication, then MainActivity against the backend stand-in with the sample
 * data in stubs/data. Prints the texts the screen shows and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * A new server is made for each test and stopped in stopBackend.
     */
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // The server must be running before MainActivity is built, because the screen requests
        // data while it starts.
        server = new BackendServer(Backend.PORT, new File("stubs/data"));
        server.start();
    }

    @After
    public void stopBackend() {
        // Stopping frees Backend.PORT, so the next test can start its own server there.
        server.stop();
    }

    @Test
    public void launchShowsIndexTabsFromAppConfig() throws Exception {
        // Robolectric creates the manifest Application. Both MyApplication.getInstance() and
        // AppState must return that same object.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(MyApplication.getInstance(), AppState.getApplication());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MainIndexFragment index = (MainIndexFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("main_index");
        // The pager adapter is set only after the config response arrives, so the test polls
        // instead of asserting at once.
        Backend.await(() -> index.viewPager.getAdapter() != null);
        assertTrue(index.isVisible());
        assertEquals(4, index.viewPager.getAdapter().getCount());
        assertEquals("赚钱榜", index.viewPager.getAdapter().getPageTitle(1).toString());

        View screen = activity.getWindow().getDecorView();
        List<String> texts = Screen.texts(screen);
        System.out.println("Screen shows: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The views are measured and laid out exactly at the bitmap's size so the drawing fills
        // it. FileOutputStream fails if the target directory does not exist.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
        // texts was collected before this explicit layout, from the screen as it was after setup.
        assertTrue(texts.contains("游戏"));
    }
}
