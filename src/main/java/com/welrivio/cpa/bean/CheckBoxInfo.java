/*
 * Holds a multiple-choice block: shared content text plus a list of CheckBoxItem questions, with
 * plain accessors.
 */
package com.welrivio.cpa.bean;

import java.util.List;

//选择题
public class CheckBoxInfo {

    public String content;
    /**
     * Null until set; getItems returns the stored list itself.
     */
    public List<CheckBoxItem> items;

    public String getContent() {
        return content;
    }

    public List<CheckBoxItem> getItems() {
        return items;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItems(List<CheckBoxItem> items) {
        this.items = items;
    }

}
