/*
 * Screen activity without own code, behaving exactly like TopBaseActivity.
 */
package com.welrivio.applist.ui;

import com.welrivio.base.TopBaseActivity;

public class DYNavigationActivity extends TopBaseActivity {
}
