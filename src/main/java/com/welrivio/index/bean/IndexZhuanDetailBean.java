/*
 * Detail bean: a tip string plus a list of users, each a nickname and a money amount kept as text.
 */
package com.welrivio.index.bean;

import java.util.List;

/**
 * 排行榜详情 (index/zhuan_detail): the users of one board and a tip under them.
 */
public class IndexZhuanDetailBean {
    public String tips;
    public List<UserBean> list;

    public String getTips() {
        return tips;
    }

    public List<UserBean> getList() {
        return list;
    }

    /**
     * Money is a string, and nothing here sorts the list, so users stay in the order given.
     */
    public static class UserBean {
        public String nickname;
        public String money;

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }
    }
}
