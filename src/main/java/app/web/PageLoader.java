/*
 * Callback through which the WebView host is asked to load a URL.
 */
package app.web;

/**
 * Loads a page into the host's WebView (CustomWebViewClient hands it file:// links).
 */
public interface PageLoader {
    void loadUrl(String url);
}
