package com.welrivio.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可调字间距的 TextView，setSpacing 的单位为 dp（可为负，收紧字距）。
 */
public class TextViewSpace extends TextView {

    public TextViewSpace(Context context) {
        super(context);
    }

    public TextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacingDp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getTextSize() > 0) {
            float px = spacingDp * getResources().getDisplayMetrics().density;
            setLetterSpacing(px / getTextSize());
        }
    }
}
