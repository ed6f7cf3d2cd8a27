/*
 * Activity that adds no members to TopBaseActivity.
 */
package com.welrivio.cpa.ui.activity;

import com.welrivio.base.TopBaseActivity;

public class CpaPartakeActivity extends TopBaseActivity {
}
