/*
 * Plain data holder: all fields are public, each getter returns its field unchanged, and `tabs`
 * holds one `TabBean` per index tab. Any field never set stays null.
 */
package com.welrivio.splash.bean;

import com.welrivio.base.bean.CustomerServerBean;

import java.util.List;

/**
 * App config (app/config): ad list type, customer service and the index tabs.
 */
public class AppConfigBean {
    public String adlisttype;
    public CustomerServerBean kefu_service;
    public List<TabBean> tabs;

    public String getAdlisttype() {
        return adlisttype;
    }

    public CustomerServerBean getKefu_service() {
        return kefu_service;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    /**
     * 首页tab: id is the page number (AppManager.jumpToPage) and the target id it stands for;
     * type is games, task_apps, notices or leaderboard.
     */
    public static class TabBean {
        /**
         * Held as a `String`, while `AppManager.jumpToPage` takes an `int`, so a caller must
         * convert it before jumping.
         */
        public String id;
        public String title;
        public String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
