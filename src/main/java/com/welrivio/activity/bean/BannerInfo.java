/*
 * Banner entry holding an icon and its jump_url, both kept as the response's strings.
 */
package com.welrivio.activity.bean;

public class BannerInfo {

    public String icon;
    public String jump_url;

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }
}
