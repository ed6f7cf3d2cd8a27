/*
 * Data holder for a popup: id, title, image size as strings, a large-image field and a type
 * string, all public with plain getters. `UserConfigBean.PopupWindowBean` extends it without
 * changes.
 */
package com.welrivio.user.bean;

public class UserPopupWindow {
    public String id;
    public String title;
    /**
     * Sizes are strings, so callers parse them before layout math and handle empty values.
     */
    public String img_width;
    public String img_height;
    public String image_max;
    /**
     * Returned as given; this class defines no set of allowed types.
     */
    public String popup_type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_width() {
        return img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public String getImage_max() {
        return image_max;
    }

    public String getPopup_type() {
        return popup_type;
    }
}
