/*
 * Exercises the app's small dialogs on a hosted activity: buttons and texts they show, which
 * listener method each button reaches, whether a tap dismisses them, and the window width they
 * get. Every callback appends to calls, so one assertion on its string checks both which callbacks
 * ran and in what order.
 */
package com.welrivio.view.dialog;

import static org.junit.Assert.*;
import static testsupport.Screen.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.user.view.SignGuideDialog;
import com.welrivio.user.view.SignTipsDialog;
import com.welrivio.user.view.WXBindErrorDialog;
import com.welrivio.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    /**
     * Each test gets its own host activity, since JUnit builds a new instance per test method.
     */
    private final Activity activity = host();
    private final List<String> calls = new ArrayList<>();

    /** The width of the dialogs sized by DeviceUtils.initDialogWindow. */
    private static int dialogWidth() {
        // Two 40 dp margins come off the screen width, so a 320 px screen at density 1 leaves 240
        // px.
        return ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPxRounded(40);
    }

    @Test
    public void commonTipsWithOneButtonHidesOtherAndCallsListenerAfterDismiss() {
        final CommonTipsDialog d = CommonTipsDialog.create(activity);
        d.show();
        // The listener records isShowing at call time, so "first false" shows the dialog was
        // dismissed before the callback ran.
        d.setTitleAndButtons("T", "Go", null).addMessage("M").setClickListener(new CommonTipsDialog.TipsClickListener() {
            @Override
            public void onFirstButtonClick() {
                calls.add("first " + d.isShowing());
            }
        });
        // A null second button text hides btn_second instead of showing an empty button.
        assertEquals(View.GONE, d.findViewById(R.id.btn_second).getVisibility());
        assertEquals("Go", ((TextView) d.findViewById(R.id.btn_first)).getText().toString());
        // addMessage puts the message as the first child of container.
        assertEquals("M", ((TextView) d.container.getChildAt(0)).getText().toString());
        click(d, R.id.btn_first);
        assertEquals("[first false]", calls.toString());
        // the margins put btn_second on the left of btn_first
        ViewGroup buttons = (ViewGroup) d.findViewById(R.id.btn_first).getParent();
        assertEquals(0, buttons.indexOfChild(d.findViewById(R.id.btn_second)));
        assertEquals(1, buttons.indexOfChild(d.findViewById(R.id.btn_first)));
    }

    @Test
    public void exclamatoryDialogsMapConfirmAndCancel() {
        ExclamatoryMarkConfirmDialog d = ExclamatoryMarkConfirmDialog.create(activity);
        d.show();
        d.setButtonTexts("Yes", "No").setClickListener(new ExclamatoryMarkConfirmDialog.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                calls.add("confirm");
            }

            @Override
            public void onCancelClick() {
                calls.add("cancel");
            }
        });
        assertEquals("Yes", ((TextView) d.findViewById(R.id.btn_confirm)).getText().toString());
        click(d, R.id.btn_confirm);
        // Confirm both notifies and dismisses, so the dialog is shown again before testing cancel.
        assertFalse(d.isShowing());
        d.show();
        click(d, R.id.btn_cancel);
        ExclamatoryMarkTipsDialog t = ExclamatoryMarkTipsDialog.create(activity);
        // The tips dialog takes its listener through the field rather than a setter.
        t.listener = new ExclamatoryMarkTipsDialog.TipsActionListener() {
            @Override
            public void onConfirmClick() {
                calls.add("tips");
            }
        };
        t.show();
        click(t, R.id.btn_action);
        assertFalse(t.isShowing());
        assertEquals("[confirm, cancel, tips]", calls.toString());
    }

    @Test
    public void progressDialogsHandBackKeyToCancelListener() {
        LoadingProgressView l = new LoadingProgressView(activity);
        l.cancelListener = () -> calls.add("loading");
        l.show();
        assertTrue(l.animation.isRunning());
        // KeyEvent code 4 is KEYCODE_BACK; onKeyDown returning false while the dialog stays shown
        // means back only reaches cancelListener.
        assertFalse(l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, 4)));
        assertTrue(l.isShowing());
        l.dismiss();
        // Dismissing stops and drops the loading animation, leaving the field null.
        assertNull(l.animation);
        DownloadProgressDialog p = new DownloadProgressDialog(activity);
        p.cancelListener = () -> calls.add("download");
        p.show();
        assertFalse(p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, 4)));
        assertTrue(p.isShowing());
        assertEquals("[loading, download]", calls.toString());
    }

    @Test
    public void hongBaoScalesWiderImageToScreenAndShowsClose() {
        HongBaoDialog d = new HongBaoDialog(activity);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The image is twice the screen wide and 25/8 screens tall; scaled to screen width, a 320
        // px screen gives width 320 and height (int) (320 * 1.56) = 499.
        d.setupImage("1", "t", String.valueOf(screen * 2), String.valueOf(screen * 25 / 8), "x.png", "1");
        // 25/16 = 1.5625 rounds to 1.56
        assertEquals(screen, d.width);
        assertEquals((int) (screen * 1.56), d.height);
        assertEquals(d.height, d.image.getLayoutParams().height);
        d.show();
        // The overlay holding the close control becomes visible once the dialog is shown.
        assertEquals(View.VISIBLE, d.overlayView.getVisibility());
    }

    @Test
    public void plainDialogsShowAndClose() {
        TextView content = new TextView(activity);
        CommonDialog c = CommonDialog.create(activity).withContentView(content);
        c.show();
        // withContentView places the view in the dialog's own window, so its root is that window's
        // decor view.
        assertSame(c.getWindow().getDecorView(), content.getRootView());
        CommenNoticeDialog n = new CommenNoticeDialog(activity);
        n.show();
        assertEquals(dialogWidth(), n.getWindow().getAttributes().width);
        click(n, R.id.btn_notice_close);
        assertFalse(n.isShowing());
    }

    @Test
    public void signGuideAdvancesToStepTwoThenCloses() {
        SignGuideDialog d = SignGuideDialog.create(activity);
        d.show();
        d.setMargins(10, 20).setCallback(new SignGuideDialog.StepListener() {
            @Override
            public void onDismissed() {
                calls.add("dismissed");
            }
        });
        // The first tap on the root swaps step one for step two and keeps the dialog open; the
        // second dismisses it and calls onDismissed once.
        click(d, R.id.guide_root);
        assertEquals(View.GONE, d.stepOneLayout.getVisibility());
        assertEquals(View.VISIBLE, d.stepTwoLayout.getVisibility());
        assertTrue(d.isShowing());
        click(d, R.id.guide_root);
        assertFalse(d.isShowing());
        assertEquals("[dismissed]", calls.toString());
    }

    @Test
    public void signTipsAndWxBindErrorButtons() {
        SignTipsDialog s = new SignTipsDialog(activity);
        s.show();
        assertEquals(dialogWidth(), s.getWindow().getAttributes().width);
        click(s, R.id.btn_sign_go_tasks);
        assertFalse(s.isShowing());
        // Going to tasks dismisses the dialog and starts a screen with the int extra page set to
        // 1.
        assertEquals(1, started().getIntExtra("page", 0));
        WXBindErrorDialog w = WXBindErrorDialog.create(activity);
        w.listener = new WXBindErrorDialog.RetryListener() {
            @Override
            public void onRetry() {
                calls.add("retry");
            }
        };
        w.show();
        click(w, R.id.btn_action);
        assertEquals("[retry]", calls.toString());
        // Shown again so the second button is tested on a visible dialog.
        w.show();
        click(w, R.id.btn_find_account);
        assertFalse(w.isShowing());
        assertEquals("com.welrivio.user.ui.FindAcountActivity", started().getComponent().getClassName());
    }
}
