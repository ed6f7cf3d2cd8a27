/*
 * Reads and writes string and long values in the app's private SharedPreferences file. The file is
 * fetched from the application context on every call, so the store can be used from anywhere once
 * the application exists. Writes use apply, so they return at once and reach disk in the
 * background.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppState;

/**
 * Key/value store of the app (SharedPreferences file "app_prefs").
 */
public class PreferenceStore {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    public static volatile PreferenceStore instance;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app. The platform caches the instance,
        // so fetching it on every call does not reread the file.
        return AppState.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The stored string, or null when the key is absent. */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once, so a getString right after sees the new value even before
        // the disk write ends.
        prefs().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
