/*
 * Drives MainIndexFragment inside MainActivity with Backend answers. CONFIG describes three tabs,
 * and launch clears the cached app config, then starts the activity with a target_id extra. The
 * tests check which tab a target_id or page intent selects, the notice tab's custom label, the
 * config error layout, and IndexZhuanListFragment. For that fragment they cover day tabs, one
 * expanded row at a time, the empty list, retrying a detail, and rebuilding after detach and
 * attach.
 */
package com.welrivio.index.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.welrivio.R;
import com.welrivio.index.ui.activity.MainActivity;
import com.welrivio.index.ui.view.IndexTopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.splash.config.AppConfigHolder;
import testsupport.Backend;
import testsupport.Screen;

/** The index tabs from the app config, and the leaderboard tab. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {
    /**
     * Three tabs, with ids 1, 2 and 4 and the types games, leaderboard and notices. They become
     * pages 0, 1 and 2.
     */
    private static final String CONFIG = "{\"code\":1,\"data\":{\"tabs\":["
            + "{\"id\":\"1\",\"title\":\"游戏\",\"type\":\"games\"},"
            + "{\"id\":\"2\",\"title\":\"赚钱榜\",\"type\":\"leaderboard\"},"
            + "{\"id\":\"4\",\"title\":\"公告\",\"type\":\"notices\"}]}}";
    /**
     * Two leaderboard rows, labelled game and task, with the default day labels.
     */
    private static final String TWO_ROWS = list("今日", "{\"label\":\"game\",\"title\":\"游戏榜\"},"
            + "{\"label\":\"task\",\"title\":\"任务榜\"}");

    @Rule
    public Backend backend = new Backend();
    private ActivityController<MainActivity> controller;
    private MainIndexFragment index;

    @Test
    public void linkTargetsAndPagesSelectTabsAndRestyleTheNoticeTab() throws Exception {
        launch(CONFIG, "4");
        // The config arrives asynchronously. Waiting for the adapter and all three fragments
        // ensures the tabs exist before they are read.
        Backend.await(() -> index.viewPager.getAdapter() != null && index.fragments.size() == 3);
        XTabLayout tabs = ((IndexTopBarLayout) index.getView().findViewById(R.id.indexTopBar)).tabLayout;
        XTabLayout.Tab notice = tabs.getTabAt(2);
        TextView label = notice.getCustomView().findViewById(R.id.tv_switcher_mine);
        assertNull(tabs.getTabAt(0).getCustomView());
        assertEquals("21", notice.getTag());
        assertEquals("公告", label.getText().toString());
        assertEquals(2, index.viewPager.getCurrentItem());
        assertTrue(label.isSelected());
        assertEquals(18f, label.getTextSize(), 0f);

        // newIntent delivers the intent to the running activity. The page switch is asserted at
        // once with no await, so it happens synchronously.
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("page", 2));
        assertEquals(1, index.viewPager.getCurrentItem());
        assertFalse(label.isSelected());
        assertEquals(16f, label.getTextSize(), 0f);

        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("target_id", "9"));
        assertEquals(0, index.viewPager.getCurrentItem());
        // The unmatched target id is passed on to the games fragment in page 0.
        assertEquals("9", ((IndexGamesFragment) index.fragments.get(0)).targetId);

        // Launching again builds a new activity and replaces controller and index.
        launch(CONFIG, "9");
        Backend.await(() -> index.viewPager.getAdapter() != null && index.fragments.size() == 3);
        assertEquals(0, index.viewPager.getCurrentItem());
    }

    @Test
    public void configErrorShowsErrorLayout() throws Exception {
        launch("{\"code\":0,\"msg\":\"配置错误\"}", null);
        Backend.await(() -> Screen.texts(index.getView()).contains("配置错误"));
        assertFalse(index.viewPager.isShown());
    }

    @Test
    public void leaderboardLoadsDaysRowsOneDetailAndEmpty() throws Exception {
        backend.answer("index/zhuan_detail", "{\"code\":1,\"data\":{\"list\":[{\"nickname\":\"小明\"}]}}");
        IndexZhuanListFragment board = openBoard();
        assertEquals("0", board.currentDay);
        assertEquals(2, board.tabLayout.getTabCount());
        assertEquals("昨日", board.tabLayout.getTabAt(1).getText().toString());
        View first = board.itemContainer.getChildAt(0);
        View second = board.itemContainer.getChildAt(1);
        assertTrue(Screen.texts(first).contains("游戏榜"));

        // Tapping a row loads its detail into the row and turns its arrow to 90.
        click(first);
        Backend.await(() -> Screen.texts(first).contains("小明"));
        assertEquals(90f, first.findViewById(R.id.iv_arraw_right).getRotation(), 0f);
        // Opening the second row clears the first row's detail and resets its arrow, so only one
        // row is open at a time.
        click(second);
        Backend.await(() -> Screen.texts(second).contains("小明"));
        assertEquals(0, detailCount(first));
        assertEquals(0f, first.findViewById(R.id.iv_arraw_right).getRotation(), 0f);
        // Tapping the open row again closes it: no detail children are left and the arrow is back
        // at 0.
        click(second);
        assertEquals(0, detailCount(second));
        assertEquals(0f, second.findViewById(R.id.iv_arraw_right).getRotation(), 0f);

        backend.answer("index/zhuan_list", list("本周", "{\"label\":\"invite\",\"title\":\"邀请榜\"}"));
        // Choosing day 1 reloads the rows from the new answer and sets currentDay to "1". The tab
        // texts stay as they were, so tab 0 still reads "今日" even though the reply names another
        // first day.
        board.tabLayout.getTabAt(1).select();
        Backend.await(() -> board.itemContainer.getChildCount() == 1);
        assertTrue(Screen.texts(board.itemContainer).contains("邀请榜"));
        assertEquals("1", board.currentDay);
        assertEquals(2, board.tabLayout.getTabCount());
        assertEquals("今日", board.tabLayout.getTabAt(0).getText().toString());

        // Rows of "" produce an empty money_list. The board then shows its empty text and
        // heightFixed stays false.
        backend.answer("index/zhuan_list", list("本周", ""));
        board.tabLayout.getTabAt(0).select();
        Backend.await(() -> Screen.texts(board.itemContainer).contains("暂无榜单数据"));
        assertFalse(board.heightFixed);

        backend.answer("index/zhuan_list", TWO_ROWS);
        board.tabLayout.getTabAt(1).select();
        Backend.await(() -> board.itemContainer.getChildCount() == 2);
        // The pager drops the page's view and makes a new one: tabs and rows come back.
        board.getFragmentManager().beginTransaction().detach(board).commitNow();
        board.getFragmentManager().beginTransaction().attach(board).commitNow();
        // Both day tabs and both rows have to be rebuilt from the fragment's state once its view
        // is recreated.
        Backend.await(() -> board.tabLayout.getTabCount() == 2 && board.itemContainer.getChildCount() == 2);
    }

    @Test
    public void detailRetryReloadsTheOpenRow() throws Exception {
        backend.answer("index/zhuan_detail", "{\"code\":0,\"msg\":\"忙\"}");
        IndexZhuanListFragment board = openBoard();
        View first = board.itemContainer.getChildAt(0);
        View second = board.itemContainer.getChildAt(1);
        click(first);
        Backend.await(() -> Screen.texts(first).contains("忙，点击重试"));
        click(second);
        Backend.await(() -> Screen.texts(second).contains("忙，点击重试"));
        assertEquals("task", board.detailLabel);
        backend.answer("index/zhuan_detail", "{\"code\":1,\"data\":{\"list\":[{\"nickname\":\"小明\"}]}}");
        board.detailView.getChildAt(1).performClick();
        Backend.await(() -> Screen.texts(second).contains("小明"));
    }

    /**
     * Builds a zhuan_list reply with two day labels: firstDay on day "0" and "昨日" on day "1". rows
     * is pasted into money_list as it is, so an empty string gives an empty list.
     */
    private static String list(String firstDay, String rows) {
        return "{\"code\":1,\"data\":{\"label\":[{\"txt\":\"" + firstDay + "\",\"day\":\"0\"},"
                + "{\"txt\":\"昨日\",\"day\":\"1\"}],\"money_list\":[" + rows + "]}}";
    }

    /** Starts the app as a link with this target_id (or none) would. */
    private void launch(String config, String targetId) throws Exception {
        // The config answer must be in place and the cached config cleared first. Otherwise
        // MainActivity could reuse the previous launch's tabs instead of requesting the new ones.
        backend.answer("app/config", config);
        AppConfigHolder.getInstance().setAppConfig(null);
        // A null targetId still puts the key into the intent, with a null value.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("target_id", targetId)).setup();
        index = (MainIndexFragment) controller.get().getSupportFragmentManager().findFragmentByTag("main_index");
    }

    private IndexZhuanListFragment openBoard() throws Exception {
        // The row answer is registered before launch, because the leaderboard page loads as soon
        // as the pager creates it.
        backend.answer("index/zhuan_list", TWO_ROWS);
        launch(CONFIG, null);
        Backend.await(() -> index.viewPager.getAdapter() != null && index.fragments.size() == 3);
        IndexZhuanListFragment board = (IndexZhuanListFragment) index.fragments.get(1);
        // itemContainer is null until the fragment's view exists, so it is checked first.
        Backend.await(() -> board.itemContainer != null && board.itemContainer.getChildCount() == 2);
        return board;
    }

    private static void click(View row) {
        // The click listener is on the inner ll_zhuan_item_row, not on the row view itself.
        row.findViewById(R.id.ll_zhuan_item_row).performClick();
    }

    private static int detailCount(View row) {
        // A count of 0 means the row is collapsed.
        return ((ViewGroup) row.findViewById(R.id.container_show_detail)).getChildCount();
    }
}
