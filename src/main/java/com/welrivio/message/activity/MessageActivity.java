/*
 * A screen that adds nothing to what `TopBaseActivity` provides.
 */
package com.welrivio.message.activity;

import com.welrivio.base.TopBaseActivity;

public class MessageActivity extends TopBaseActivity {
}
