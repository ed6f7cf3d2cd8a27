/*
 * A screen that adds nothing to what `TopBaseActivity` provides.
 */
package com.welrivio.invite.ui;

import com.welrivio.base.TopBaseActivity;

public class InviteActActivity extends TopBaseActivity {
}
