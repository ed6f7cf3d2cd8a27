/*
 * Text bean read only through getters. Nothing here splits content into steps; callers do that.
 */
package com.welrivio.cpl.bean;

public class CplReceiveSuccess {
    public String title;
    public String sub_title;
    /** 步骤内容，以 "|" 分隔 */
    public String content;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getContent() {
        return content;
    }
}
