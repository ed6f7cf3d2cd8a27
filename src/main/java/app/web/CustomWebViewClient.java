package app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrivio.capture.counterpart.MyApplication;

import app.core.cpa.cookie.CookieHelper;
import app.core.AppState;
import app.router.Router;

public class CustomWebViewClient extends WebViewClient {

    public CookieManager cookieManager;
    public PageLoader listener;

    public CustomWebViewClient(PageLoader listener) {
        this.listener = listener;
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }


    /**
     * Any scheme containing http, such as http or https, counts as internal; a URL with no scheme,
     * like a relative path, also returns false.
     */
    public final boolean isExternalScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return scheme != null && !scheme.contains("http");
    }

    public final void openExternalApp(String url) throws RuntimeException {
        Context context = MyApplication.getInstance().getApplicationContext();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component keeps the intent implicit, so the system picks the handling app
        // from the URI and the browsable category.
        intent.setComponent(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isLocalPage(WebView view) {
        String current = view != null ? view.getUrl() : null;
        return current != null && current.startsWith("file://");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // These go to the system's handler; true is returned even when starting it throws, so the
        // WebView never tries to load them.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            try {
                Context context = MyApplication.getInstance().getApplicationContext();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (RuntimeException e1) {
                e1.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        } else if (isExternalScheme(url)) {
            try {
                if (url.startsWith("file://")) {
                    // A file link is followed only when the current page is itself a file page;
                    // otherwise it is dropped, because true is still returned below.
                    if (listener != null && isLocalPage(view))
                        listener.loadUrl(url);
                } else if (url.startsWith(Router.SCHEME_PREFIX)) {
                    // Links starting with Router's scheme prefix go to Router.openUrl rather than
                    // to the system.
                    Router.openUrl(url);
                } else {
                    openExternalApp(url);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        } else {
            // False lets the WebView load http and https URLs itself.
            return false;
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Syncs cookies for this URL through CookieHelper each time a page starts, using the
        // manager that the constructor set to accept cookies.
        CookieHelper.getInstance().syncCookie(cookieManager,url, AppState.getApplication());
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);

        // Only a scale jump of more than 7 is undone; for example, going from 1.0 to 9.0 sets the
        // initial scale to (int)(1.0 / 9.0 * 100) = 11 percent.
        if (newScale - oldScale > 7) {
            view.setInitialScale((int) (oldScale / newScale * 100)); // webView.setInitialScale()按照百分比缩小页面；
        }
    }

}
