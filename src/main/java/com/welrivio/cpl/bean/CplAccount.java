/*
 * Account values in public string fields, read through getters. There are no setters, so values
 * are set through the fields directly.
 */
package com.welrivio.cpl.bean;

/**
 * CPL 绑定账号信息
 */
public class CplAccount {
    public String nickname;
    public String userid;
    public String total_money;
    public String register_time;

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getRegister_time() {
        return register_time;
    }
}
