/*
 * `SignSuccessBean` itself has no fields. Its nested `RewardCardBean` holds a title, a display
 * amount and a state string, returned unchanged by the getters.
 */
package com.welrivio.user.bean;

/**
 * 签到成功后的奖励卡片
 */
public class SignSuccessBean {

    public static class RewardCardBean {
        public String title;
        /**
         * Shown as given, with no number parsing here.
         */
        public String show_money;
        /** "1" 已领取，"2" 可拆，其他 未拆 */
        public String data_state;

        public String getTitle() {
            return title;
        }

        public String getShow_money() {
            return show_money;
        }

        public String getData_state() {
            return data_state;
        }
    }
}
