/*
 * Requests the phone-state permission through the standard runtime dialog, hands one
 * granted-or-denied result to PermissionManager, then finishes. If the permission is already
 * granted it reports at once. On a fresh start it shows the dialog, and the answer arrives in
 * onRequestPermissionsResult.
 */
package com.welrivio.cpa.permission.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.welrivio.base.TopBaseActivity;

import app.permission.PermissionManager;

/**
 * 申请读取手机状态权限，结果交给 PermissionManager 后关闭
 */
public class RuntimePermissionActivity extends TopBaseActivity {
    private static final int REQUEST_CODE = 1001;
    private static final String PERMISSION = Manifest.permission.READ_PHONE_STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            report(true);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            report(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void report(boolean granted) {
        PermissionManager.getInstance().notifyPermissionResult(granted);
        finish();
    }
}
