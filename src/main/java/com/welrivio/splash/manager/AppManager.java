package com.welrivio.splash.manager;

import android.content.Context;
import android.content.Intent;

import app.core.util.PreferenceStore;
import app.router.RouteTable;

/**
 * Opens the main screen at a page and keeps the ad source the user config chose.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private volatile String adSource;

    public static AppManager getInstance() {
        return instance;
    }

    /** Opens MainActivity showing page n (int extra "page"). */
    public void jumpToPage(Context context, int page) {
        Intent intent = new Intent();
        intent.setClassName(context, RouteTable.MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /** Re-reads the stored "show_ad_source". */
    public void refreshAdSource() {
        adSource = PreferenceStore.getInstance().getString("show_ad_source");
    }
}
