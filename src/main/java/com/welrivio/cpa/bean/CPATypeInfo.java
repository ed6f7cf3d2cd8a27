/*
 * Data holder describing a CPA task. It uses ints for times, counts, id and flags, and strings for
 * money, URLs, text and package name. Several strings start at "" or "0", and review starts at
 * "1", so those read non-null when unset, while the other fields start as null or 0. Accessors are
 * plain gets and sets with no conversion or checks, and step holds a list of strings stored by
 * reference.
 */
package com.welrivio.cpa.bean;

import java.util.List;

public class CPATypeInfo {

    /**
     * addtime and the other time fields are ints. Their unit is not fixed here, and an int holds
     * at most 2,147,483,647.
     */
    public int addtime;
    public String allow_activity;
    public int begin_time;
    public String button_txt;
    /**
     * Defaults to "", so getCpa_id returns null only after setCpa_id(null).
     */
    public String cpa_id = "";
    public int day_begin_time;
    public int day_end_time;
    /**
     * day_real_total_num and day_total_num are separate ints, and no relation between them is
     * enforced.
     */
    public int day_real_total_num;
    /**
     * Money totals are strings while counts are ints, so any sum needs parsing by the caller.
     */
    public String day_total_money;
    public int day_total_num;
    public String down_path = "";
    public int end_time;
    /**
     * Starts as "0" rather than null.
     */
    public String expiry = "0";
    public String external_url = "";
    public String group_id;
    public String h5_url;
    public String icon;
    /**
     * id is an int while cpa_id is a string defaulting to ""; they are separate fields.
     */
    public int id;
    /**
     * is_state is an int here, whereas NoticeAppBean keeps is_state as a string, so values cannot
     * move between them without conversion.
     */
    public int is_state;
    public int label;
    /**
     * Starts as "", unlike CPAResult.money, which starts as "0".
     */
    public String money = "";
    public String package_name;
    public String receive_today_money;
    public String receive_total_money;
    /**
     * Null until set. getStep returns the same list, so edits made through it change this object.
     */
    public List<String> step;
    public String sub_title;
    public String title;
    public String total_money;
    public int total_num;
    /**
     * type and type_name both start as "", so an unset type compares equal to "" instead of
     * failing on null.
     */
    public String type = "";
    public String type_name = "";
    /**
     * review is the only field that defaults to "1".
     */
    public String review = "1";

    public int getAddtime() {
        return addtime;
    }

    public String getAllow_activity() {
        return allow_activity;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public String getButton_txt() {
        return button_txt;
    }

    public String getCpa_id() {
        return cpa_id;
    }

    public int getDay_begin_time() {
        return day_begin_time;
    }

    public int getDay_end_time() {
        return day_end_time;
    }

    public int getDay_real_total_num() {
        return day_real_total_num;
    }

    public String getDay_total_money() {
        return day_total_money;
    }

    public int getDay_total_num() {
        return day_total_num;
    }

    public String getDown_path() {
        return down_path;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getExternal_url() {
        return external_url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIs_state() {
        return is_state;
    }

    public int getLabel() {
        return label;
    }

    public String getMoney() {
        return money;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getReceive_today_money() {
        return receive_today_money;
    }

    public String getReceive_total_money() {
        return receive_total_money;
    }

    public String getReview() {
        return review;
    }

    public List<String> getStep() {
        return step;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_money() {
        return total_money;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setAllow_activity(String allow_activity) {
        this.allow_activity = allow_activity;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    /**
     * Passing null here undoes the "" default.
     */
    public void setCpa_id(String cpa_id) {
        this.cpa_id = cpa_id;
    }

    public void setDay_begin_time(int day_begin_time) {
        this.day_begin_time = day_begin_time;
    }

    public void setDay_end_time(int day_end_time) {
        this.day_end_time = day_end_time;
    }

    public void setDay_real_total_num(int day_real_total_num) {
        this.day_real_total_num = day_real_total_num;
    }

    public void setDay_total_money(String day_total_money) {
        this.day_total_money = day_total_money;
    }

    public void setDay_total_num(int day_total_num) {
        this.day_total_num = day_total_num;
    }

    public void setDown_path(String down_path) {
        this.down_path = down_path;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_state(int is_state) {
        this.is_state = is_state;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setReceive_today_money(String receive_today_money) {
        this.receive_today_money = receive_today_money;
    }

    public void setReceive_total_money(String receive_total_money) {
        this.receive_total_money = receive_total_money;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show through getStep.
     */
    public void setStep(List<String> step) {
        this.step = step;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
