/*
 * Data holder for the user config. Its one field is an `InterceptPageBean` with public string
 * fields that the getters return unchanged. `PopupWindowBean` adds nothing to `UserPopupWindow`.
 */
package com.welrivio.splash.bean;

import com.welrivio.user.bean.UserPopupWindow;

/**
 * 用户配置（user/config）
 */
public class UserConfigBean {

    /**
     * Null when never set, so a reader must check it before reading the popup fields.
     */
    public InterceptPageBean intercept_page;

    public InterceptPageBean getIntercept_page() {
        return intercept_page;
    }

    /**
     * 拦截页红包弹窗
     */
    public static class InterceptPageBean {
        public String id;
        public String title;
        public String jump_url;
        public String image_max;
        /**
         * Width and height are strings, so any size math must parse them first and handle empty or
         * non-numeric values.
         */
        public String img_width;
        public String img_height;
        public String intercept_type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getImage_max() {
            return image_max;
        }

        public String getImg_width() {
            return img_width;
        }

        public String getImg_height() {
            return img_height;
        }

        public String getIntercept_type() {
            return intercept_type;
        }
    }

    /** 弹窗: the same fields as UserPopupWindow. */
    public static class PopupWindowBean extends UserPopupWindow {
    }
}
