/*
 * Activity that adds no members to TopBaseActivity.
 */
package com.welrivio.gold.ui.activity;

import com.welrivio.base.TopBaseActivity;

public class GoldRewardRecordActivity extends TopBaseActivity {
}
