/*
 * Shows short toasts through the application context held by AppState; showError takes exactly the
 * same path as showToast.
 */
package app.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.AppState;

/**
 * Short toasts, shown from the main thread.
 */
public class ToastUtils {

    public static void showError(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        Context context = AppState.getApplication();
        // Drops the call silently when AppState has no application yet or the message is null or
        // empty.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
