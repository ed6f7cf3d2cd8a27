/*
 * Holds two lists, day labels and money boards. The code here does not link them to each other.
 * Both lists are returned as stored and may be null.
 */
package com.welrivio.index.bean;

import java.util.List;

/**
 * 赚钱排行榜 (index/zhuan_list): day tabs and the boards of the chosen day.
 */
public class IndexZhuanListBean {
    public List<LabelBean> label;
    public List<MoneyListBean> money_list;

    public List<LabelBean> getLabel() {
        return label;
    }

    public List<MoneyListBean> getMoney_list() {
        return money_list;
    }

    /**
     * One tab's txt and day strings, exposed through getters.
     */
    public static class LabelBean {
        public String txt;
        public String day;

        public String getTxt() {
            return txt;
        }

        public String getDay() {
            return day;
        }
    }

    /**
     * One board; label identifies it for index/zhuan_detail.
     */
    public static class MoneyListBean {
        public String label;
        public String title;
        public String desc;
        /**
         * Kept as text like every other field, so no arithmetic or ordering happens here.
         */
        public String money;

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }
    }
}
