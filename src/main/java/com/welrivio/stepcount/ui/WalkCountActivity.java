/*
 * A screen that adds nothing to what `TopBaseActivity` provides.
 */
package com.welrivio.stepcount.ui;

import com.welrivio.base.TopBaseActivity;

public class WalkCountActivity extends TopBaseActivity {
}
