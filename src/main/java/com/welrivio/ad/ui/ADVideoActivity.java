/*
 * Activity with no members of its own; all behaviour comes from TopBaseActivity.
 */
package com.welrivio.ad.ui;

import com.welrivio.base.TopBaseActivity;

public class ADVideoActivity extends TopBaseActivity {
}
