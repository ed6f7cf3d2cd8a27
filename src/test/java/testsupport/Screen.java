/*
 * Gives tests one place to host views, see which activity or link the app started, lay out adapter
 * rows, tap dialog buttons, collect visible texts and read logged analytics events. Events come
 * from the log tag that MobclickAgent writes to, so a test must clear ShadowLog to see only its
 * own.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrivio.index.ui.activity.FragContainerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.router.Router;

/** What the app shows, starts and logs in this test (the analytics stand-in logs each event). */
public class Screen {
    /**
     * A plain screen to host views and dialogs. Router keeps the Application of the test that
     * first loaded it, so it gets this test's.
     */
    public static Activity host() {
        Router.appContext = RuntimeEnvironment.getApplication();
        // setup takes the activity through create, start and resume, so it can show dialogs and
        // content at once.
        return Robolectric.buildActivity(FragContainerActivity.class).setup().get();
    }

    /** The next screen or link the app started, or null. */
    public static Intent started() {
        // Each call pops one intent, so a second call returns the next one; a bare call discards a
        // launch the test does not check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The adapter's rows laid out in a list 320 px wide (the default screen) on the host. */
    public static RecyclerView list(Activity host, RecyclerView.Adapter adapter) {
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // The 5000 px height gives room for all the rows in most lists, so they get laid out as
        // children.
        rv.measure(320 | View.MeasureSpec.EXACTLY, 5000 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 320, 5000);
        return rv;
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree; texts come out depth first in child
        // order.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty TextViews are skipped, so only shown text is listed.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // The logger writes "eventId map", so the first word is the event id; a plain onEvent
            // line is the id alone.
            events.add(item.msg.split(" ", 2)[0]);
        }
        return events;
    }
}
