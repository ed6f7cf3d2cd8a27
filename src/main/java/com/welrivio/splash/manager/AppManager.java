/*
 * Starts the main screen at a given page through a lazily created shared instance. The target
 * class is named by a string from `RouteTable`.
 */
package com.welrivio.splash.manager;

import android.content.Context;
import android.content.Intent;

import app.router.RouteTable;

/**
 * Opens the main screen at a page.
 */
public class AppManager {
    /**
     * Created on the first `getInstance` call and reused after that. It is public, so it can also
     * be replaced directly.
     */
    public static AppManager instance;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** Opens MainActivity showing page n (int extra "page"). */
    public void jumpToPage(Context context, int page) {
        Intent intent = new Intent();
        intent.setClassName(context, RouteTable.MAIN_ACTIVITY);
        // `NEW_TASK` lets a non-Activity context start the screen. `CLEAR_TOP` reuses a running
        // `MainActivity` and finishes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The receiving screen reads this `int` extra under the key "page".
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /** Told when the stored "show_ad_source" changes; no screen here shows ads from it. */
    public void refreshAdSource() {
    }
}
