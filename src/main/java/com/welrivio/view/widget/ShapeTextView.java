/*
 * Keeps five style fields. Every setter stores its value and rebuilds the whole background from
 * all five. `shape` makes one rounded rectangle per color, and `updateBackground` joins a
 * selected, a pressed and a default shape into a `StateListDrawable`.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角/描边背景的 TextView；选中或按下时使用选中颜色。
 * 背景只在调用 setter 后生成，XML 中设置的背景保持不变。
 */
public class ShapeTextView extends TextView {
    /**
     * Defaults are transparent with no stroke or radius. The first setter call therefore replaces
     * any XML background with transparent shapes until the other setters are called.
     */
    private int backgroundColor = Color.TRANSPARENT;
    private int selectedColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private int radius;

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackGroundColor(int color) {
        backgroundColor = color;
        // Each setter rebuilds everything. `setRadius(8)` then `setBackGroundColor(red)` makes two
        // drawables; the second has radius 8 and a red fill.
        updateBackground();
    }

    public void setBackGroundSelectedColor(int color) {
        selectedColor = color;
        updateBackground();
    }

    public void setStroke(int width) {
        strokeWidth = width;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // A width of 0 or less draws no stroke, whatever `strokeColor` is.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // States are matched in order and the first match wins. The empty default state must stay
        // last, or it would hide the selected and pressed shapes.
        states.addState(new int[]{android.R.attr.state_selected}, shape(selectedColor));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(selectedColor));
        states.addState(new int[]{}, shape(backgroundColor));
        setBackgroundDrawable(states);
    }
}
