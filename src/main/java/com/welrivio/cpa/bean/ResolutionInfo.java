/*
 * Width and height in public fields, with accessors that read and write them directly and never
 * check the range.
 */
package com.welrivio.cpa.bean;

/**
 * Pixel size of an image.
 */
public class ResolutionInfo {
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
