package com.welrivio.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base of the app's screens.
 */
public class TopBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
