/*
 * Data holder: a list of `RecommendAdBean`, each with an icon, title, money and jump URL, all
 * public and returned unchanged by their getters.
 */
package com.welrivio.user.bean;

import java.util.List;

/**
 * 推荐任务（sign/recommend_ads 的 data）
 */
public class SignRecommedsBean {

    /**
     * Null when never set, so callers check it before iterating.
     */
    public List<RecommendAdBean> recommend_ad;

    public List<RecommendAdBean> getRecommend_ad() {
        return recommend_ad;
    }

    /**
     * Money is a string, so formatting it as an amount is up to the caller.
     */
    public static class RecommendAdBean {
        public String icon;
        public String title;
        public String money;
        public String jump_url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
