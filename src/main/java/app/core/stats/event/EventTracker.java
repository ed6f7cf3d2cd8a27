/*
 * Sends analytics events through MobclickAgent with the application context. Plain events carry
 * only a name. Click and show events share one four-value payload so the two can be matched by
 * type, id, source and title. The singleton is created lazily without locking.
 */
package app.core.stats.event;

import com.umeng.analytics.MobclickAgent;

import app.core.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events, sent through MobclickAgent.
 */
public class EventTracker {
    public static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void onEvent(String name) {
        // Using the application context means any caller can report without passing an activity.
        MobclickAgent.onEvent(AppState.getApplication(), name);
    }

    /** A click on a shown item: its kind (e.g. "2" for a popup), id, source and title. */
    public void reportClick(String type, String id, String from, String title) {
        MobclickAgent.onEventObject(AppState.getApplication(), "report_click", values(type, id, from, title));
    }

    /** The item was shown; same arguments as reportClick. */
    public void reportShow(String type, String id, String from, String title) {
        MobclickAgent.onEventObject(AppState.getApplication(), "report_show", values(type, id, from, title));
    }

    private static Map<String, Object> values(String type, String id, String from, String title) {
        // A new map on each call. Null arguments go into the map unchanged, and how the library
        // treats them is up to the library.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("from", from);
        map.put("title", title);
        return map;
    }
}
