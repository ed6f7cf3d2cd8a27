/*
 * Result holder for a CPA call whose string status fields start at defaults, so unset values read
 * as "0" or "". getState and getNew_msg also replace a null or empty value with "0" when read and
 * store it back. That means the field itself changes after the first get. The other getters return
 * their fields unchanged.
 */
package com.welrivio.cpa.bean;

import android.text.TextUtils;

public class CPAResult {

    /**
     * Starts as "", which getState turns into "0", so state reads "0" unless it is set to
     * non-empty text.
     */
    public String state = "";
    public String msg_txt;
    public String money = "0";
    public String complete_txt;
    public String is_new = "";
    public CPATypeInfo cpa_info;
    public String package_state = "0";
    public String status = "0";
    public String new_msg = "0";

    public String getComplete_txt() {
        return complete_txt;
    }

    public CPATypeInfo getCpa_info() {
        return cpa_info;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg_txt() {
        return msg_txt;
    }

    public String getNew_msg() {
        // TextUtils.isEmpty covers both null and "", so a value set with setNew_msg(null) later
        // reads as "0".
        if (TextUtils.isEmpty(new_msg)) {
            new_msg = "0";
        }
        return new_msg;
    }

    public String getPackage_state() {
        return package_state;
    }

    public String getState() {
        if (TextUtils.isEmpty(state)) {
            state = "0";
        }
        return state;
    }

    public String getStatus() {
        return status;
    }

    public void setComplete_txt(String complete_txt) {
        this.complete_txt = complete_txt;
    }

    public void setCpa_info(CPATypeInfo cpa_info) {
        this.cpa_info = cpa_info;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsg_txt(String msg_txt) {
        this.msg_txt = msg_txt;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    public void setPackage_state(String package_state) {
        this.package_state = package_state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
