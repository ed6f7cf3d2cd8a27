/*
 * A screen that adds nothing to what `TopBaseActivity` provides.
 */
package com.welrivio.splash.activity;

import com.welrivio.base.TopBaseActivity;

public class CustomerNavigationActivity extends TopBaseActivity {
}
