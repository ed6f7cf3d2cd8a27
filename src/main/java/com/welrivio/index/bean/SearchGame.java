/*
 * One search result with title, subtitle, money and icon strings, all public and read through
 * getters.
 */
package com.welrivio.index.bean;

public class SearchGame {

    public String title;
    public String sub_title;
    public String money;
    public String icon;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getMoney() {
        return money;
    }

    public String getIcon() {
        return icon;
    }
}
