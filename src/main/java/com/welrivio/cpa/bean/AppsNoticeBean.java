/*
 * Data holder for a notice list: a wrapper with one list of NoticeAppBean entries, plus a nested
 * TagsBean with a title and a type. Every field is a String with a plain getter and setter. Time
 * bounds, flags and money all stay unparsed text, so any comparison or arithmetic is left to the
 * callers.
 */
package com.welrivio.cpa.bean;

import java.util.List;

public class AppsNoticeBean {


    /**
     * Null until set. getList returns the stored list itself, so changes made through it affect
     * this object.
     */
    public List<NoticeAppBean> list;

    public List<NoticeAppBean> getList() {
        return list;
    }

    public void setList(List<NoticeAppBean> list) {
        this.list = list;
    }

    /**
     * One notice entry; as a static nested class it can be created without an AppsNoticeBean
     * instance.
     */
    public static class NoticeAppBean{

        public String ad_id;
        public String ad_type;
        public String title;
        public String sub_title;
        public String icon;
        public String jump_url;
        /**
         * The daily window bounds and the overall begin and end times are four separate strings,
         * and no ordering between them is checked.
         */
        public String day_begin_time;
        public String day_end_time;
        public String begin_time;
        public String end_time;
        /**
         * is_show, is_state and is_begin are flag-like strings; nothing here converts them to
         * booleans.
         */
        public String is_show;
        public String is_state;
        public String is_begin;
        /**
         * Stored as text, with no numeric check.
         */
        public String money;
        /**
         * type, ad_type and tag are distinct fields with no shared value rules here.
         */
        public String type;
        public String follow;
        public String tag;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getDay_begin_time() {
            return day_begin_time;
        }

        public String getDay_end_time() {
            return day_end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFollow() {
            return follow;
        }

        public String getIcon() {
            return icon;
        }

        public String getIs_begin() {
            return is_begin;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_state() {
            return is_state;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getMoney() {
            return money;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Setters store the value as given, including null, with no trimming or checks.
         */
        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setDay_begin_time(String day_begin_time) {
            this.day_begin_time = day_begin_time;
        }

        public void setDay_end_time(String day_end_time) {
            this.day_end_time = day_end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIs_begin(String is_begin) {
            this.is_begin = is_begin;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_state(String is_state) {
            this.is_state = is_state;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static nested class; no field in AppsNoticeBean or NoticeAppBean refers to it, since tag is
     * a plain String.
     */
    public static class TagsBean {

        public String title;
        public String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
