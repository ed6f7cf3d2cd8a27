/*
 * Exercises WebViewActivity's link handling and login cookies under Robolectric. open builds the
 * activity with a "url" extra and keeps its shadow WebView and WebViewClient. The tests call
 * shouldOverrideUrlLoading directly and use Screen.started to see which intent was launched, or
 * null when none was. loadPage runs the page-load client callbacks and then idles the main looper,
 * so anything the client posts on page start has reached CookieManager before a test reads it. The
 * user id and token are set in UserDataManager before open.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screen.started;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.welrivio.activity.activity.RewardCardActivity;
import com.welrivio.webview.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.router.Router;
import user.account.manager.UserDataManager;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * These three fields are replaced every time open runs, so after a second open they point at
     * the new activity.
     */
    private WebViewActivity activity;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void setUp() {
        // Router keeps the Application of the test that first loaded it; each test has its own.
        Router.appContext = RuntimeEnvironment.getApplication();
    }

    private void open(String url) {
        // setup() takes the activity through create, start and resume. The assertion that follows
        // shows the WebView has already loaded the extra URL by then.
        activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        web = shadowOf(activity.webView);
        client = web.getWebViewClient();
        assertEquals(url, web.getLastLoadedUrl());
    }

    private void loadPage(String url) {
        // This runs the client's started and finished callbacks for the current page. loadUrl then
        // queues the next page, and idle() drains posted main-thread work so cookie writes are
        // visible.
        web.performSuccessfulPageLoadClientCallbacks();
        activity.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void telLeavesAppLinkRoutesHttpStaysAndPageStartSetsCookies() {
        UserDataManager.getInstance().setUserId("u9");
        UserDataManager.getInstance().setLoginToken("tk9");
        open("https://h.cn/a/page");

        // Returning true means the WebView does not load the link itself. The call is replaced by
        // an ACTION_VIEW intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:10086"));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());

        // This custom-scheme link is consumed too, and the intent it starts names
        // RewardCardActivity.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "welrivio://jump?type=13"));
        assertEquals(RewardCardActivity.class.getName(), started().getComponent().getClassName());

        // Returning false lets the WebView load http itself, so started() must come back null.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://h.cn/b"));
        assertNull(started());

        loadPage("https://h.cn/a/next");
        // The cookies are read for a different path on the same host. This shows they hold for the
        // whole host, not only for the loaded page.
        String cookies = CookieManager.getInstance().getCookie("https://h.cn/other");
        assertTrue(cookies, cookies.contains("user_id=u9") && cookies.contains("token=tk9"));
    }

    @Test
    public void otherSchemesGoToSystemFileLinksLoadOnlyFromLocalPagesNoCookiesLoggedOut() {
        UserDataManager.getInstance().setUserId("");
        open("file:///android_asset/a.html");
        // Here the link is consumed and loaded directly, so the last loaded URL becomes b.html.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "file:///android_asset/b.html"));
        assertEquals("file:///android_asset/b.html", web.getLastLoadedUrl());

        // A scheme the app does not know is handed to the system as a browsable VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "weixin://pay?id=1"));
        Intent intent = started();
        assertEquals("weixin://pay?id=1", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));

        open("https://h.cn/a");
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "file:///android_asset/c.html"));
        assertEquals("https://h.cn/a", web.getLastLoadedUrl());
        loadPage("https://h.cn/b");
        // With no user id, the page start of loadPage writes no cookie for the host, so getCookie
        // returns null.
        assertNull(CookieManager.getInstance().getCookie("https://h.cn/a"));
    }
}
