/*
 * A name and a color string, exposed through getters only.
 */
package com.welrivio.cpl.bean;

public class CplTag {
    public String name;
    public String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
