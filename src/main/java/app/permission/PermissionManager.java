/*
 * Starts a permission screen in a new task and relays its yes-or-no result to a caller through one
 * shared PermissionListener. Each start method stores the listener before launching
 * RuntimePermissionActivity or AppDeviceActivity. notifyPermissionResult later forwards a result
 * to whichever listener was stored last.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.welrivio.cpa.permission.ui.activity.AppDeviceActivity;
import com.welrivio.cpa.permission.ui.activity.RuntimePermissionActivity;

import app.core.cpa.permission.callback.PermissionListener;

public class PermissionManager {

    public volatile static PermissionManager instance;

    public static PermissionManager getInstance() {
        synchronized (PermissionManager.class) {
            if (null == instance) {
                instance = new PermissionManager();
            }
            return instance;
        }
    }

    /**
     * Only one listener is kept: a second start call replaces the first, and the listener is not
     * cleared after notification, so repeated notify calls reach it again.
     */
    public PermissionListener listener;

    public void notifyPermissionResult(boolean result) {
        if (null != listener) {
            listener.onPermissionResult(result);
        }
    }

    public void startRuntimePermission(Context context, PermissionListener listener) {
        this.listener = listener;
        Intent intent = new Intent(context, RuntimePermissionActivity.class);
        // NEW_TASK lets startActivity work from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startAppDevicePermission(Context context, PermissionListener listener) {
        this.listener = listener;
        Intent intent = new Intent(context, AppDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
