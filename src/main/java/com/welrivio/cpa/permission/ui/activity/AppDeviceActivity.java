/*
 * Asks for usage access, reports the outcome once, then finishes. onCreate reports at once if
 * access is already granted. Otherwise, on a fresh start only, it opens the screen from
 * settingsIntent, and onActivityResult checks again with isGranted and reports. Subclasses
 * override settingsIntent, isGranted and report to run the same flow for another permission.
 */
package com.welrivio.cpa.permission.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import com.welrivio.base.TopBaseActivity;

import app.permission.PermissionManager;

/**
 * 申请“有权查看使用情况”（usage access），从设置页返回后把结果交给 PermissionManager 并关闭。
 * WindowPermissionActivity 用同一流程申请悬浮窗权限。
 */
public class AppDeviceActivity extends TopBaseActivity {
    private static final int REQUEST_CODE = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isGranted()) {
            report(true);
        } else if (savedInstanceState == null) {
            try {
                startActivityForResult(settingsIntent(), REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // If no activity can handle the intent, the request counts as denied, so the
                // listener still gets an answer.
                report(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // resultCode is not used, and the grant is read again from the system.
            report(isGranted());
        }
    }

    protected Intent settingsIntent() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    protected boolean isGranted() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
        // MODE_DEFAULT leaves the decision to the ordinary PACKAGE_USAGE_STATS permission check.
        // Every other mode except MODE_ALLOWED counts as denied.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    protected void report(boolean granted) {
        PermissionManager.getInstance().notifyPermissionResult(granted);
        finish();
    }
}
