/*
 * Activity that adds no members to TopBaseActivity.
 */
package com.welrivio.cpl.ui.activity;

import com.welrivio.base.TopBaseActivity;

public class CplTaskDetailActivity extends TopBaseActivity {
}
