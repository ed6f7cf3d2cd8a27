/*
 * Attribute holder for a CPA task. It keeps money amounts and task counts as strings, a jump URL
 * and a package name. It also has two lists: CpaLableItem labels and TaskItem timeline entries.
 * Accessors store and return references unchanged. toString prints each string in single quotes
 * and the two lists through their own toString.
 */
package com.welrivio.cpa.bean;

import java.util.List;

public class CpaAttributeInfo {

    public String label_money;
    public String total_money;
    public String jump_url;
    public String package_name;
    public String reward_money;
    /**
     * task_count and complete_task_count are strings, so a progress figure such as 2 of 5 needs
     * parsing first. Nothing checks that the completed count stays within the total.
     */
    public String task_count;
    public String complete_task_count;
    public List<CpaLableItem> list;
    /**
     * Both lists are null until set, and toString then prints them as null.
     */
    public List<TaskItem> timeline;

    public String getComplete_task_count() {
        return complete_task_count;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLabel_money() {
        return label_money;
    }

    public List<CpaLableItem> getList() {
        return list;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getReward_money() {
        return reward_money;
    }

    public String getTask_count() {
        return task_count;
    }

    public List<TaskItem> getTimeline() {
        return timeline;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setComplete_task_count(String complete_task_count) {
        this.complete_task_count = complete_task_count;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLabel_money(String label_money) {
        this.label_money = label_money;
    }

    public void setList(List<CpaLableItem> list) {
        this.list = list;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public void setTimeline(List<TaskItem> timeline) {
        this.timeline = timeline;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    @Override
    public String toString() {
        // The lists appear without quotes, and their text comes from the list's toString and each
        // element's toString.
        return "CpaAttributeInfo{" +
                "label_money='" + label_money + '\'' +
                ", total_money='" + total_money + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", package_name='" + package_name + '\'' +
                ", reward_money='" + reward_money + '\'' +
                ", task_count='" + task_count + '\'' +
                ", complete_task_count='" + complete_task_count + '\'' +
                ", list=" + list +
                ", timeline=" + timeline +
                '}';
    }
}
