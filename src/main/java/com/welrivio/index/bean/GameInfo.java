/*
 * Row data for one game: display strings plus a nested pair of task descriptions. Every value,
 * money and days included, is kept as a string, and nothing in this class parses or checks them.
 */
package com.welrivio.index.bean;

/**
 * 游戏条目（GameInfoAdapter 的行）
 */
public class GameInfo {

    public String adname;
    public String stop_day;
    public String showmoney;
    public String last_money;
    public String imgurl;
    public TaskListBean task_list;

    public String getAdname() {
        return adname;
    }

    public String getStop_day() {
        return stop_day;
    }

    public String getShowmoney() {
        return showmoney;
    }

    public String getLast_money() {
        return last_money;
    }

    public String getImgurl() {
        return imgurl;
    }

    public TaskListBean getTask_list() {
        return task_list;
    }

    /**
     * 两行任务说明：profit 与 money，缺省时对应行隐藏。
     */
    public static class TaskListBean {
        /**
         * Either field may be null, so callers must check it before reading title or describe.
         */
        public TaskItemBean profit;
        public TaskItemBean money;

        public TaskItemBean getProfit() {
            return profit;
        }

        public TaskItemBean getMoney() {
            return money;
        }
    }

    /**
     * One task line, made of a title and its description text.
     */
    public static class TaskItemBean {
        public String title;
        public String describe;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
