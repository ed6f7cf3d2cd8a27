/*
 * Vertical LinearLayout built entirely in its constructor. It centers one fixed TextView with
 * equal padding on every side.
 */
package com.welrivio.cpl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.util.ScreenUtils;

/**
 * 已完成任务的展示卡片（代码构建，无布局文件）。
 */
public class CplFinishTaskView extends LinearLayout {
    public CplFinishTaskView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // dpToPxRounded converts 12dp into whole pixels for the current screen density.
        int padding = ScreenUtils.dpToPxRounded(12);
        setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(context);
        textView.setText("任务已完成");
        textView.setTextColor(Color.parseColor("#333333"));
        // The size unit is dp, not sp, so the system font-scale setting does not enlarge this
        // text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
