/*
 * Checks how Router handles links. App-scheme links of the form jump?type=N&content=JSON open the
 * screen mapped to N, with type and every content key passed as string extras. An unknown type
 * falls back to the main screen, web links go to the system, and other links open nothing. The
 * tests also cover event logging, a game screen in its own task, small helper methods, and the
 * intercept dialog for links that need sign-in. setUp and tearDown reset shared static state so
 * that tests do not leak into each other.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Screen.started;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.welrivio.R;
import com.welrivio.activity.activity.RewardCardActivity;
import com.welrivio.applist.ui.CpsHtmlGameActivity;
import com.welrivio.index.ui.activity.MainActivity;
import com.welrivio.splash.bean.UserConfigBean;
import com.welrivio.user.ui.SignActivity;
import com.welrivio.view.dialog.HongBaoDialog;
import com.welrivio.webview.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.core.splash.config.AppConfigHolder;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void setUp() {
        // Router keeps the Application of the test that first loaded it; each test has its own.
        Router.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clears the intercept configuration and the dialog singleton that the sign-check test
        // leaves behind.
        AppConfigHolder.getInstance().setUserConfig(null);
        HongBaoDialog.instance = null;
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void appLinkOpensMappedScreenWithEveryParameter() {
        // The content JSON is URI-encoded, so the nested URL keeps its own "&" and arrives whole
        // as the url extra.
        Router.openUrl("welrivio://jump?type=2&content="
                + Uri.encode("{\"url\":\"http://h.cn/p?a=1&b=2\",\"title\":\"T\"}"));
        Intent intent = started();
        assertOpens(WebViewActivity.class, intent);
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals("http://h.cn/p?a=1&b=2", intent.getStringExtra("url"));
        assertEquals("T", intent.getStringExtra("title"));
        // NEW_TASK is present because the activity is started from the Application context, not
        // from an Activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The navigation target resolves to the main screen with fixed target_id and intent
        // extras.
        Router.openUrl(RouteTable.NAV_TARGET_URL);
        intent = started();
        assertOpens(MainActivity.class, intent);
        assertEquals("1", intent.getStringExtra("target_id"));
        assertEquals("navigation", intent.getStringExtra("intent"));
    }

    @Test
    public void unknownTypeOpensMainWebLinkGoesToSystemNoTypeOpensNothing() {
        // Type 999 is not mapped, so the main screen opens with CLEAR_TOP, and the content keys
        // still become extras.
        Router.openUrl("welrivio://jump?type=999&content={\"a\":\"1\"}");
        Intent intent = started();
        assertOpens(MainActivity.class, intent);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("1", intent.getStringExtra("a"));

        // An https link is handed to the system as an ACTION_VIEW intent with the link as its
        // data.
        Router.openUrl("https://h.cn/page");
        intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://h.cn/page", intent.getDataString());

        Router.openUrl("welrivio://jump?content={\"a\":\"1\"}");
        Router.openUrl("welrivio://other?type=2");
        // A jump link without a type, or an app-scheme path other than jump, starts nothing at
        // all.
        assertNull(started());
    }

    @Test
    public void adLinkLogsItsEventOnlyWhenTypeResolves() {
        Router.openUrlWithEvent("welrivio://jump?type=3", true, "home_");
        Router.openUrlWithEvent("welrivio://jump?type=2", true, "home_");
        Router.openUrlWithEvent("welrivio://jump?type=9", true, "home_");
        Router.openUrlWithEvent("welrivio://jump?type=999", true, "home_");
        Router.openUrlWithEvent("welrivio://jump?type=2", false, "home_");
        // Types 3 and 2 append their own event suffixes and type 9 logs the bare prefix. Type 999
        // does not resolve, so it logs nothing, and passing false logs nothing either, giving
        // three events in total.
        assertEquals("[home_ad_click_game_shanwan, home_ad_click_web, home_]",
                Screen.events().toString());
    }

    @Test
    public void cpsGameContentStaysEncodedAndOpensInOwnTask() {
        Router.openUrl("welrivio://jump?type=49&content={\"url\":\"http://g.cn/?q=a%20b\"}");
        Intent intent = started();
        assertOpens(CpsHtmlGameActivity.class, intent);
        // The unencoded content keeps "%20" as is rather than decoding it to a space.
        assertEquals("http://g.cn/?q=a%20b", intent.getStringExtra("url"));
        // MULTIPLE_TASK together with NEW_DOCUMENT opens the game screen in a task of its own.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);
    }

    @Test
    public void helpersFollowTheirComments() {
        Router.startActivity(RouteTable.SIGN_ACTIVITY, "a", "1", "b");
        // An odd number of key and value arguments sets no extras at all, while a full pair sets
        // its extra.
        assertNull(started().getExtras());
        Router.startActivity(RouteTable.SIGN_ACTIVITY, "a", "1");
        assertEquals("1", started().getStringExtra("a"));

        // A non-web scheme counts as a deep link. An https link does not, and neither does a link
        // with no scheme.
        assertTrue(Router.isDeepLink("weixin://pay"));
        assertFalse(Router.isDeepLink("https://h.cn"));
        assertFalse(Router.isDeepLink("h.cn/page"));

        HashMap map = Router.parseUrlParams("welrivio://jump?type=2&content={\"type\":\"5\",\"x\":");
        assertEquals("2", map.get("type"));
        // Content that is cut short and not valid JSON stays a raw string, and the top-level type
        // is kept.
        assertEquals("{\"type\":\"5\",\"x\":", map.get("content"));
        map = Router.parseUrlParams("welrivio://jump?type=2&content={\"type\":\"5\"}");
        // Valid content JSON is merged over the query parameters, so its "type" of "5" replaces
        // the query's "2".
        assertEquals("5", map.get("type"));
    }

    @Test
    public void needSignLinkShowsInterceptDialogWhoseImageOpensJumpUrl() {
        Activity host = Robolectric.buildActivity(SignActivity.class).setup().get();
        String link = "welrivio://jump?type=9&content={\"need_sign\":\"1\"}";
        Router.openUrlWithSignCheck(link, host);
        // Without an intercept_page configuration, the need_sign link simply opens its type 9
        // target.
        assertOpens(SignActivity.class, started());

        AppConfigHolder.getInstance().setUserConfig(new Gson().fromJson("{\"intercept_page\":{\"id\":\"7\","
                + "\"image_max\":\"http://127.0.0.1:1/i.png\",\"jump_url\":\"welrivio://jump?type=13\"}}",
                UserConfigBean.class));
        Router.openUrlWithSignCheck(link, host);
        // With intercept_page set, the same link starts nothing and shows the HongBaoDialog
        // singleton instead.
        assertNull(started());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(HongBaoDialog.instance, dialog);
        assertTrue(dialog.isShowing());
        // Tapping the image dismisses the dialog, opens the jump_url's type 13 screen, and logs
        // the click event.
        dialog.findViewById(R.id.iv_popup_image).performClick();
        assertFalse(dialog.isShowing());
        assertOpens(RewardCardActivity.class, started());
        assertTrue(Screen.events().contains("click_index_hongbao_qd"));

        Router.openUrlWithLoginCheck(link, true, host);
        // The login-check call re-shows the same dialog for the same host and starts nothing else.
        assertTrue(dialog.isShowing());
        assertNull(started());

        // Once its screen is gone, the next screen gets a dialog of its own.
        dialog.dismiss();
        host.finish();
        Activity next = Robolectric.buildActivity(SignActivity.class).setup().get();
        Router.openUrlWithSignCheck(link, next);
        // The dialog now belongs to the new host activity, not to the finished one.
        assertSame(next, ((HongBaoDialog) ShadowDialog.getLatestDialog()).getActivity());
    }
}
