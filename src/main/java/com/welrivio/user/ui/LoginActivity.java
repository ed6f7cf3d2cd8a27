/*
 * Adds nothing of its own; everything is inherited from AppCompatActivity via TopBaseActivity.
 */
package com.welrivio.user.ui;

import com.welrivio.base.TopBaseActivity;

public class LoginActivity extends TopBaseActivity {
}
