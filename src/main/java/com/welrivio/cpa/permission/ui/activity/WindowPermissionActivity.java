/*
 * Runs the AppDeviceActivity flow for the draw-over-other-apps permission: it opens that settings
 * page for this package and reports to WindowPermissionManager instead.
 */
package com.welrivio.cpa.permission.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.permission.WindowPermissionManager;

/**
 * 申请悬浮窗权限，从设置页返回后把结果交给 WindowPermissionManager 并关闭
 */
public class WindowPermissionActivity extends AppDeviceActivity {

    @Override
    protected Intent settingsIntent() {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
    }

    @Override
    protected boolean isGranted() {
        // Below Android M there is no runtime overlay grant, so the permission counts as granted
        // and no settings page opens.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    @Override
    protected void report(boolean granted) {
        WindowPermissionManager.getInstance().notifyWindowResult(granted);
        finish();
    }
}
