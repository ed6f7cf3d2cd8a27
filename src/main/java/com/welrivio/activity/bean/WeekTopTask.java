/*
 * One task row of the weekly ranking: a title and a reward amount, which WeekTopListView shows as
 * given.
 */
package com.welrivio.activity.bean;

public class WeekTopTask {

    public String title;
    public String reward_money;

    public String getTitle() {
        return title;
    }

    public String getReward_money() {
        return reward_money;
    }
}
