package com.welrivio.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity base of the app's screens.
 */
public class TopBaseActivity extends AppCompatActivity {
}
