/*
 * Adds no fields or methods; its behaviour is entirely TopBaseActivity's.
 */
package com.welrivio.applist.ui;

import com.welrivio.base.TopBaseActivity;

public class ListNewAppsActivity extends TopBaseActivity {
}
