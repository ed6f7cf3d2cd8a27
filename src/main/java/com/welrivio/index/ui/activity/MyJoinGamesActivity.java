/*
 * Activity that adds no members to TopBaseActivity.
 */
package com.welrivio.index.ui.activity;

import com.welrivio.base.TopBaseActivity;

public class MyJoinGamesActivity extends TopBaseActivity {
}
