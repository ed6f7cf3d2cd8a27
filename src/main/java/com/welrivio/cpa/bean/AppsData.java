/*
 * Plain data holder for one CPA app entry: id, type, title, money, icon and two URLs, all kept as
 * strings. It has matching getters and setters and does no validation. toString prints every field
 * in single quotes, so a null field shows as 'null'.
 */
package com.welrivio.cpa.bean;

public class AppsData {

    public String cpa_id;
    public String cpa_type;
    public String title;
    /**
     * Money is kept as text; nothing here parses it.
     */
    public String money;
    public String icon;
    /**
     * h5_url and jump_url are separate fields; nothing here chooses between them.
     */
    public String h5_url;
    public String jump_url;

    public String getCpa_id() {
        return cpa_id;
    }

    public String getCpa_type() {
        return cpa_type;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public void setCpa_id(String cpa_id) {
        this.cpa_id = cpa_id;
    }

    public void setCpa_type(String cpa_type) {
        this.cpa_type = cpa_type;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AppsData{" +
                "cpa_id='" + cpa_id + '\'' +
                ", cpa_type='" + cpa_type + '\'' +
                ", title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", icon='" + icon + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", jump_url='" + jump_url + '\'' +
                '}';
    }
}
