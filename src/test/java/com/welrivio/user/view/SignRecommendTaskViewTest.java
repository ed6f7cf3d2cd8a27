/*
 * Drives SignRecommendTaskView against the local Backend: a tap on the title loads
 * sign/recommend_ads into the adapter, each finished load bumps the onComplete counter, and
 * analytics events are read back from the log. The second test checks that a refused answer and a
 * dropped connection both leave an empty list but still report completion.
 */
package com.welrivio.user.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Backend;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class SignRecommendTaskViewTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * A one-slot array so the anonymous listener can increment a count the test reads afterwards.
     */
    private final int[] completed = new int[1];

    /**
     * Each call hosts a fresh view on a new activity and counts its onComplete calls in completed.
     */
    private SignRecommendTaskView view() {
        Activity activity = Screen.host();
        SignRecommendTaskView view = new SignRecommendTaskView(activity, null);
        activity.setContentView(view);
        view.setTaskLinsenter(new SignRecommendTaskView.TaskListener() {
            public void onLabelClick() {}

            public void onComplete() {
                completed[0]++;
            }
        });
        return view;
    }

    @Test
    public void loadsTasksAndTapOpensLinkAndLogsSlot() throws Exception {
        backend.answer("sign/recommend_ads", "{code:1,data:{recommend_ad:["
                + "{title:'a',jump_url:'http://t.example/1'},{title:'b',jump_url:'http://t.example/2'}]}}");
        final SignRecommendTaskView view = view();
        view.setTitleAndSource("推荐", "sign", "sign_page", "rec_");
        // Clearing the log first means events() only sees what the tap and the load log.
        ShadowLog.clear();
        view.titleView.performClick();
        Backend.await(() -> view.adapter.getItemCount() == 2);
        assertEquals(1, completed[0]);
        assertTrue(Screen.events().contains("recommend_task_ad_show"));
        // Without an exact measure and layout the RecyclerView has no child rows to click.
        view.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        view.layout(0, 0, 480, 800);
        // Child 1 is the second ad, so its link and a slot event made of the prefix passed to
        // setTitleAndSource plus "2" are expected.
        view.recyclerView.getChildAt(1).performClick();
        assertEquals("http://t.example/2", Screen.started().getDataString());
        assertTrue(Screen.events().contains("rec_2"));
        assertTrue(Screen.events().contains("recommend_task_ad_click"));
    }

    @Test
    public void failedOrRefusedLoadKeepsItemsAndCompletes() throws Exception {
        // Code 0 counts as refused even though data carries an item.
        backend.answer("sign/recommend_ads", "{code:0,msg:'no',data:{recommend_ad:[{title:'a'}]}}");
        final SignRecommendTaskView view = view();
        view.loadTasks();
        Backend.await(() -> completed[0] == 1);
        // With the server stopped the next load fails at the connection, yet onComplete must still
        // fire.
        backend.stop();
        view.loadTasks();
        Backend.await(() -> completed[0] == 2);
        assertEquals(0, view.adapter.getItemCount());
    }
}
