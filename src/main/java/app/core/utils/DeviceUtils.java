/*
 * Static helpers for device and window values: sizing a dialog's window as a centred,
 * width-limited box, reading the phone's device id when the OS version and permission allow it,
 * getting the usable height below the status bar, and detaching a view from its parent. None of
 * them keep state, and the screen sizes come from ScreenUtils.
 */
package app.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welrivio.util.ScreenUtils;

import app.core.AppState;

/**
 * Device and window helpers.
 */
public class DeviceUtils {

    /** Centred dialog, as wide as the screen less 40dp on each side. */
    public static void initDialogWindow(Dialog dialog) {
        // Example: on a 1080px wide screen at density 3, 40dp is 120px, so the dialog is 1080 -
        // 240 = 840px wide.
        initDialogWindowWithMargin(dialog, ScreenUtils.dpToPxRounded(40));
    }

    /** Centred dialog, as wide as the screen less marginPx (pixels) on each side. */
    public static void initDialogWindowWithMargin(Dialog dialog, int marginPx) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Math.max keeps the width at 0 instead of going negative when the margins are wider than
        // the screen.
        params.width = Math.max(0, ScreenUtils.getScreenWidth() - 2 * marginPx);
        // WRAP_CONTENT lets the height follow the dialog's content while only the width is fixed.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // The window must exist, so this is called on a dialog that already has its window, or
        // getWindow returns null.
        window.setAttributes(params);
    }

    /** The phone's own device id (IMEI) where READ_PHONE_STATE is granted below Q, else "". */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // From Android Q the id is not read at all. On older versions a missing READ_PHONE_STATE
        // grant also gives an empty string, so callers never get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getImei exists from Android O. getDeviceId is used on older versions.
        String id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        return id == null ? "" : id;
    }

    /** Screen height less the status bar. */
    public static int getWindowHeight() {
        return ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(AppState.getApplication());
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove the view. A view still attached to a parent cannot be
        // added to another one, so this is called before re-adding it elsewhere.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
