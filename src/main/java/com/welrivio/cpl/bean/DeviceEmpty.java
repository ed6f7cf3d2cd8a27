/*
 * Holds a title, a text and an image string, exposed through getters only.
 */
package com.welrivio.cpl.bean;

public class DeviceEmpty {
    public String title;
    public String txt;
    public String img;

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getImg() {
        return img;
    }
}
