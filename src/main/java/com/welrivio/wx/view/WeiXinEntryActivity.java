/*
 * The screen finishes immediately both when it is created and when a new intent reaches a running
 * instance, so it never stays on the stack.
 */
package com.welrivio.wx.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in: WeChat sign-in is not rebuilt. The entry closes itself as soon as the callback
 * intent arrives.
 */
public class WeiXinEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so `getIntent()` reports the latest callback intent while the activity
        // finishes.
        setIntent(intent);
        finish();
    }
}
