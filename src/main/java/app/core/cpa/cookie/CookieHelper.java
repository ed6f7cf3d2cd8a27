/*
 * Copies the signed-in user's id and login token into a CookieManager for the host of a page about
 * to be loaded, so the page can read them. Nothing is written when no user is signed in or the
 * address has no host.
 */
package app.core.cpa.cookie;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import user.account.manager.UserDataManager;

/**
 * Gives web pages the signed-in user's id and token as cookies of the page's host.
 */
public class CookieHelper {

    /**
     * Lazily created on first getInstance, with no locking.
     */
    public static CookieHelper instance;

    public static CookieHelper getInstance() {
        if (instance == null) {
            instance = new CookieHelper();
        }
        return instance;
    }

    public void syncCookie(CookieManager cookieManager, String url, Context context) {
        UserDataManager user = UserDataManager.getInstance();
        Uri uri = Uri.parse(url);
        // An address without a host, such as a relative path or an empty string, would give no
        // origin to scope the cookies to.
        if (!user.isLoggedIn() || TextUtils.isEmpty(uri.getHost())) {
            return;
        }
        // Set on the host's root, so the cookies hold for every path of the host.
        String host = uri.getScheme() + "://" + uri.getHost() + "/";
        cookieManager.setCookie(host, "user_id=" + user.getUserId());
        cookieManager.setCookie(host, "token=" + user.getLoginToken());
        // Flushing writes the cookies to persistent storage at once instead of waiting for the
        // manager's own sync.
        cookieManager.flush();
    }
}
