package app.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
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
        initDialogWindowWithMargin(dialog, ScreenUtils.dpToPxRounded(40));
    }

    /** Centred dialog, as wide as the screen less marginPx (pixels) on each side. */
    public static void initDialogWindowWithMargin(Dialog dialog, int marginPx) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Math.max(0, ScreenUtils.getScreenWidth() - 2 * marginPx);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Screen height less the status bar. */
    public static int getWindowHeight() {
        return ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(AppState.getApplication());
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
