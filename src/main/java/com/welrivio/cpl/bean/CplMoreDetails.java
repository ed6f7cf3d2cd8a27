/*
 * Detail bean of text fields plus two lists, image URLs and CplTag tags. The getters return the
 * stored lists themselves, so changes made through them alter this object, and an unset list comes
 * back as null.
 */
package com.welrivio.cpl.bean;

import java.util.List;

public class CplMoreDetails {
    public String title;
    public String sub_title;
    public String remark;
    public String icon;
    public List<String> images;
    public List<CplTag> tags;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getRemark() {
        return remark;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CplTag> getTags() {
        return tags;
    }
}
