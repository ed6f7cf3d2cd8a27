/*
 * Opens a JavaScript-enabled `WebView` as the whole screen and loads the "url" extra through
 * `loadUrl`, which is also this activity's `PageLoader` method. Back steps through the page
 * history before leaving, and the `WebView` is destroyed when the activity is destroyed.
 */
package com.welrivio.webview.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.welrivio.base.TopBaseActivity;

import app.web.CustomWebViewClient;
import app.web.PageLoader;

/**
 * Shows the "url" extra in a WebView driven by CustomWebViewClient.
 */
public class WebViewActivity extends TopBaseActivity implements PageLoader {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is given this activity, which also implements `PageLoader`.
        webView.setWebViewClient(new CustomWebViewClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the `WebView` blank rather than loading nothing.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // 网页可后退时先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before `super.onDestroy()`, while the activity still holds the view.
        webView.destroy();
        super.onDestroy();
    }
}
