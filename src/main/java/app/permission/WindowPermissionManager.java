/*
 * Launches WindowPermissionActivity in a new task and passes a result, through notifyWindowResult,
 * to the PermissionListener stored by startWindowPermission. Its state lives in a singleton
 * separate from PermissionManager, so the two flows never overwrite each other's listener.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.welrivio.cpa.permission.ui.activity.WindowPermissionActivity;

import app.core.cpa.permission.callback.PermissionListener;

public class WindowPermissionManager {

    public volatile static WindowPermissionManager instance;

    public static WindowPermissionManager getInstance() {
        synchronized (WindowPermissionManager.class) {
            if (null == instance) {
                instance = new WindowPermissionManager();
            }
            return instance;
        }
    }

    public PermissionListener listener;

    public void notifyWindowResult(boolean result) {
        if (null != listener) {
            listener.onPermissionResult(result);
        }
    }

    public void startWindowPermission(Context context, PermissionListener listener) {
        // Stored before the launch so that a later result can reach it; a later call replaces it.
        this.listener = listener;
        Intent intent = new Intent(context, WindowPermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
