/*
 * Checks the phone helpers: a request starts the bind or verify screen, and typing a number and
 * tapping confirm sends the trimmed number to the subscriber and finishes the screen. The helpers
 * are singletons, so a later request replaces an earlier one, and only the latest subscriber gets
 * the number.
 */
package user.account.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screen.started;

import android.content.Intent;

import com.welrivio.user.ui.BindPhoneActivity;
import com.welrivio.user.ui.VerifyPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class PhoneHelperTest {

    // Router keeps the Application of the first test that loaded it; each test has its own.
    @Before
    public void currentApplication() {
        Router.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the activity from the intent the helper started, so it sees the same extras, then
     * types the phone and taps confirm.
     */
    private static BindPhoneActivity confirm(Class<? extends BindPhoneActivity> cls, Intent i, String phone) {
        BindPhoneActivity a = Robolectric.buildActivity(cls, i).setup().get();
        a.phoneEdit.setText(phone);
        a.confirmButton.performClick();
        return a;
    }

    @Test
    public void bindPhoneOpensScreenWithAfterBindAndDeliversConfirmedNumber() {
        List<String> got = new ArrayList<>();
        // The subscriber is attached before the screen exists, so the number reaches it only
        // through the helper when confirm is tapped.
        BindPhoneHelper.getInstance().requestBindPhone(true).subscribe(got::add);
        Intent i = started();
        assertEquals(BindPhoneActivity.class.getName(), i.getComponent().getClassName());
        // Passing true to requestBindPhone puts the string "1" in the afterBind extra.
        assertEquals("1", i.getStringExtra("afterBind"));

        // A blank entry only shows a toast: the screen stays open and nothing is delivered.
        BindPhoneActivity a = confirm(BindPhoneActivity.class, i, "  ");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(got.isEmpty());

        // Spaces around the number are trimmed before delivery, and a valid entry finishes the
        // screen.
        a.phoneEdit.setText(" 13800000000 ");
        a.confirmButton.performClick();
        assertEquals("[13800000000]", got.toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifyPhoneDeliversOnlyToLatestRequest() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        VerifyPhoneHelper.getInstance().requestVerifyPhone().subscribe(first::add);
        // Discards the first request's launch intent so started() then returns the second one.
        started();
        VerifyPhoneHelper.getInstance().requestVerifyPhone().subscribe(second::add);
        Intent i = started();
        assertEquals(VerifyPhoneActivity.class.getName(), i.getComponent().getClassName());
        confirm(VerifyPhoneActivity.class, i, "13900000000");
        // The first subscriber receives nothing once a second request has replaced it.
        assertTrue(first.isEmpty());
        assertEquals("[13900000000]", second.toString());
    }
}
