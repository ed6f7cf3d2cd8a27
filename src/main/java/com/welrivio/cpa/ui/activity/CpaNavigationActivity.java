/*
 * Activity that adds no members to TopBaseActivity.
 */
package com.welrivio.cpa.ui.activity;

import com.welrivio.base.TopBaseActivity;

public class CpaNavigationActivity extends TopBaseActivity {
}
