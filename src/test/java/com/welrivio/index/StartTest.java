package com.welrivio.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrivio.capture.counterpart.MyApplication;
import com.welrivio.index.ui.activity.MainActivity;
import com.welrivio.index.ui.fragment.MainIndexFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppState;
import testsupport.Backend;

/** The start: MyApplication, then MainActivity showing the index tabs from the backend's app config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void launchShowsIndexTabsFromAppConfig() throws Exception {
        backend.answer("app/config", "{\"code\":1,\"data\":{\"tabs\":[{\"id\":\"1\",\"title\":\"游戏\",\"type\":\"games\"},"
                + "{\"id\":\"2\",\"title\":\"赚钱榜\",\"type\":\"leaderboard\"}]}}")
                .answer("user/config", "{\"code\":1,\"data\":{}}")
                .answer("index/zhuan_list", "{\"code\":1,\"data\":{\"label\":[],\"money_list\":[]}}");
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(MyApplication.getInstance(), AppState.getApplication());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MainIndexFragment index = (MainIndexFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("main_index");
        Backend.await(() -> index.viewPager.getAdapter() != null);
        assertEquals(2, index.viewPager.getAdapter().getCount());
        assertEquals("赚钱榜", index.viewPager.getAdapter().getPageTitle(1).toString());
        assertTrue(index.isVisible());
    }
}
