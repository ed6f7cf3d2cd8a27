// Stand-in for Umeng analytics' MobclickAgent (the served jar lacks onEventObject): logs each event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final int KEEP = 50;
    /** The names of the last events logged, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        log(eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        log(eventId, map);
    }

    private static void log(String eventId, Map<String, Object> map) {
        Log.i(TAG, map == null ? eventId : eventId + " " + map);
        synchronized (events) {
            events.add(eventId);
            if (events.size() > KEEP) events.remove(0);
        }
    }
}
