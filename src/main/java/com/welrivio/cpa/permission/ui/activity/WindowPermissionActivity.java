package com.welrivio.cpa.permission.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.welrivio.base.TopBaseActivity;

import app.permission.WindowPermissionManager;

/**
 * 申请悬浮窗权限，从设置页返回后把结果交给 WindowPermissionManager 并关闭
 */
public class WindowPermissionActivity extends TopBaseActivity {
    private static final int REQUEST_CODE = 1003;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (canDrawOverlays()) {
            report(true);
        } else if (savedInstanceState == null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                report(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            report(canDrawOverlays());
        }
    }

    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    private void report(boolean granted) {
        WindowPermissionManager.getInstance().notifyWindowResult(granted);
        finish();
    }
}
