/*
 * Opens a customer service web page in WebViewActivity, adding the user id as a query parameter
 * when one is set. The intended call order is with(activity), then setUserId, then open(url). The
 * activity is used once and then dropped, while the user id stays for later opens. The singleton
 * is created lazily without locking.
 */
package app.core.service.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welrivio.webview.ui.WebViewActivity;

/**
 * Opens the customer service page in WebViewActivity: with(activity).setUserId(id).open(url).
 */
public class CustomerServiceManager {

    public static CustomerServiceManager instance;

    public Activity activity;
    /**
     * Not cleared by open, so an id set earlier is added to every later page until it is replaced.
     */
    public String userId;

    public static CustomerServiceManager getInstance() {
        if (instance == null) {
            instance = new CustomerServiceManager();
        }
        return instance;
    }

    public CustomerServiceManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CustomerServiceManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void open(String url) {
        Activity host = activity;
        // The activity is dropped after each open so the singleton does not keep it.
        activity = null;
        // open without a new with(activity) does nothing, because the activity was consumed by the
        // previous call.
        if (host == null || TextUtils.isEmpty(url)) {
            return;
        }
        // buildUpon keeps the query the URL already has. appendQueryParameter encodes the id and
        // adds it after the existing parameters.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(userId)) {
            builder.appendQueryParameter("user_id", userId);
        }
        Intent intent = new Intent(host, WebViewActivity.class);
        intent.putExtra("url", builder.build().toString());
        // Started from the caller's activity, so the page opens in that activity's task.
        host.startActivity(intent);
    }
}
