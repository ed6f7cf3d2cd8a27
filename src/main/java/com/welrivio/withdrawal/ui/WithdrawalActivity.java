/*
 * A screen that adds nothing to what `TopBaseActivity` provides.
 */
package com.welrivio.withdrawal.ui;

import com.welrivio.base.TopBaseActivity;

public class WithdrawalActivity extends TopBaseActivity {
}
