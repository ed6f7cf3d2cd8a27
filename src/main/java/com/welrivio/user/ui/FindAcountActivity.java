/*
 * Declares no members, so all behaviour comes from AppCompatActivity through TopBaseActivity.
 */
package com.welrivio.user.ui;

import com.welrivio.base.TopBaseActivity;

public class FindAcountActivity extends TopBaseActivity {
}
