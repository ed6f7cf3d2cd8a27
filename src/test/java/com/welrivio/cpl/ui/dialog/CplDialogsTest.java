/*
 * Checks the CPL dialogs and CplCompleteActivity inside a host activity from Screen.host(). Each
 * test shows a dialog, taps views by id with Screen.click, and reads the outcome from the latest
 * toast, isShowing, or the next intent from Screen.started. Responses come from the Backend rule,
 * keyed by request path. They are registered before the tap that sends the request, and
 * Backend.await polls until the asynchronous result reaches the UI.
 */
package com.welrivio.cpl.ui.dialog;

import static org.junit.Assert.*;
import static testsupport.Screen.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.cpl.bean.CplMoreDetails;
import com.welrivio.cpl.bean.CplReceiveSuccess;
import com.welrivio.cpl.bean.CplTag;
import com.welrivio.cpl.bean.DeviceEmpty;
import com.welrivio.cpl.ui.activity.CplCompleteActivity;
import com.welrivio.cpl.view.CplFinishTaskView;
import com.welrivio.util.ScreenUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class CplDialogsTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Field initialisers run once per test instance, so each test gets a fresh host activity.
     */
    private final Activity activity = host();
    /**
     * Counts calls to the course dialog's confirm listener.
     */
    private int confirms;

    private static String text(ViewGroup steps, int row, int id) {
        // Reads the text of view id inside child number row of a step list. Rows are zero-based,
        // and the index text shown in them starts at 1.
        return ((TextView) steps.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void bindDialogRefreshFindAccountAndStart() throws Exception {
        final AppsCplUserBindDialog d = AppsCplUserBindDialog.newInstance(activity);
        d.show();
        backend.answer("user/info", "{\"code\":0,\"msg\":\"no user\"}");
        click(d, R.id.tvRefresh);
        Backend.await(() -> "no user".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.isShowing());
        backend.answer("user/info", "{\"code\":1,\"data\":{\"userid\":\"7\"}}");
        click(d, R.id.tvRefresh);
        Backend.await(() -> !d.isShowing());
        d.show();
        click(d, R.id.tvAccountLost);
        Intent find = started();
        assertEquals("com.welrivio.user.ui.FindAcountActivity", find.getComponent().getClassName());
        // is_cpl is passed as the string "1", not as a number.
        assertEquals("1", find.getStringExtra("is_cpl"));
        click(d, R.id.tvStart);
        // Start opens a screen with the int extra page set to 7.
        assertEquals(7, started().getIntExtra("page", 0));
    }

    @Test
    public void courseAndReceiveSuccessNumberSteps() {
        // The course dialog splits "a|b|c" on '|' into three numbered rows, so row 2 reads "3" and
        // "c". OK both calls the listener once and dismisses. The receive-success dialog builds
        // the same kind of list from CplReceiveSuccess.content.
        CplCourseDialog c = CplCourseDialog.newInstance(activity).setListener(() -> confirms++);
        c.show();
        LinearLayout steps = c.showSteps("a|b|c").findViewById(R.id.layout_steps);
        assertEquals(3, steps.getChildCount());
        assertEquals("3", text(steps, 2, R.id.tv_item_index));
        assertEquals("c", text(steps, 2, R.id.tv_item_title));
        click(c, R.id.tv_ok);
        assertFalse(c.isShowing());
        assertEquals(1, confirms);

        CplReceiveSuccess s = new CplReceiveSuccess();
        s.content = "a|b|c";
        CplReviceSuccessDialog r = CplReviceSuccessDialog.newInstance(activity).bindSuccess(s);
        r.show();
        steps = r.findViewById(R.id.layout_steps);
        assertEquals(3, steps.getChildCount());
        assertEquals("1", text(steps, 0, R.id.tv_item_index));
        assertEquals("b", text(steps, 1, R.id.tv_item_title));
        click(r, R.id.tv_ok);
        assertFalse(r.isShowing());
    }

    @Test
    public void moreDetailsShowsTagsAndOpensPreviewAtTappedImage() {
        CplMoreDetailsDialog d = CplMoreDetailsDialog.newInstance(activity);
        d.show();
        CplMoreDetails details = new CplMoreDetails();
        CplTag tag = new CplTag();
        tag.name = "new";
        details.tags = Arrays.asList(tag, new CplTag());
        details.images = Arrays.asList("a.png", "b.png", "c.png");
        d.bindDetails(details);
        ViewGroup tags = d.findViewById(R.id.layout_tags);
        assertEquals(2, tags.getChildCount());
        assertEquals("new", ((TextView) tags.getChildAt(0)).getText().toString());
        RecyclerView list = d.findViewById(R.id.recyclerView);
        // measure(0, 0) measures in UNSPECIFIED mode. The layout that follows gives the list a
        // real size, so view holders exist for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = started();
        // Tapping image 1 passes the whole image list together with position 1, so the preview
        // opens at the tapped image.
        assertEquals(details.images, preview.getStringArrayListExtra("images"));
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    @Test
    public void customServiceRefusesEmptyAddressThenOpensIt() {
        CplCustomServiceDialog d = CplCustomServiceDialog.newInstance(activity).update("T", "C", "");
        d.show();
        assertNotNull(((ImageView) d.findViewById(R.id.icon)).getDrawable());
        click(d, R.id.tv_contact);
        assertEquals("地址为空，请联系客服！", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        d.update("T", "C", "http://127.0.0.1:8808/kefu");
        assertNotNull(((ImageView) d.findViewById(R.id.icon)).getDrawable());
        click(d, R.id.tv_contact);
        assertTrue(started().getStringExtra("url").startsWith("http://127.0.0.1:8808/kefu"));
    }

    @Test
    public void errorDialogsShowTextAndClose() {
        CplDownloadErrorDialog e = CplDownloadErrorDialog.newInstance(activity).setDescription("fail");
        e.show();
        assertEquals("fail", ((TextView) e.findViewById(R.id.tv_title)).getText().toString());
        click(e, R.id.ivClose);
        assertFalse(e.isShowing());
        DeviceEmpty empty = new DeviceEmpty();
        empty.title = "none";
        CplErrorDialog t = CplErrorDialog.newInstance(activity).update(empty);
        t.show();
        assertEquals("none", ((TextView) t.findViewById(R.id.tv_error_subtitle)).getText().toString());
        click(t, R.id.ivClose);
        assertFalse(t.isShowing());
    }

    @Test
    public void completeActivityOpensWithItsTaskView() {
        Activity a = Robolectric.buildActivity(CplCompleteActivity.class).setup().get();
        LinearLayout tasks = a.findViewById(R.id.layout_tasks);
        assertEquals(1, tasks.getChildCount());
        assertTrue(tasks.getChildAt(0) instanceof CplFinishTaskView);
        float width = (ScreenUtils.getScreenWidthDp() - 66 - 48) / 2;
        assertEquals(ScreenUtils.dpToPxRounded(width), tasks.getChildAt(0).getLayoutParams().width);
    }
}
