/*
 * `SignRecordBean` itself has no fields. Only the nested `RewardNoteBean` holds data: title,
 * money, date, subtitle and jump URL, all as strings returned unchanged by their getters.
 */
package com.welrivio.user.bean;

/**
 * 签到奖励记录
 */
public class SignRecordBean {

    /**
     * `date` is kept as a raw string; this class does no parsing or formatting.
     */
    public static class RewardNoteBean {
        public String title;
        public String money;
        public String date;
        public String subtitle;
        public String jump_url;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
