/*
 * Holds three stage entries from the response (current, previous and next), each with an activity
 * id and a stage value kept as strings; any of the three may be null when its key is absent.
 */
package com.welrivio.activity.bean;

/**
 * 当前期与上一期、下一期活动
 */
public class WeekStageInfo {

    public StageBean current_activity;
    public StageBean up_activity;
    public StageBean down_activity;

    public StageBean getCurrent_activity() {
        return current_activity;
    }

    public StageBean getUp_activity() {
        return up_activity;
    }

    public StageBean getDown_activity() {
        return down_activity;
    }

    /**
     * Shared by all three fields; both values stay as response text and are never parsed into
     * numbers.
     */
    public static class StageBean {
        public String activity_id;
        public String activity_stage;

        public String getActivity_id() {
            return activity_id;
        }

        public String getActivity_stage() {
            return activity_stage;
        }
    }
}
