/*
 * Declares nothing itself; it inherits everything from TopBaseActivity and AppCompatActivity.
 */
package com.welrivio.activity.activity;

import com.welrivio.base.TopBaseActivity;

public class DianZhuanTaskActivity extends TopBaseActivity {
}
