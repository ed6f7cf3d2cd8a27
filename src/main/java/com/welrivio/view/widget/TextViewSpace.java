/*
 * A `TextView` that turns a spacing value in hundredths into the platform's em-based letter
 * spacing.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可调字间距的 TextView，setSpacing 的单位为字号的百分之一（可为负，收紧字距）。
 */
public class TextViewSpace extends TextView {

    public TextViewSpace(Context context) {
        super(context);
    }

    public TextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(float spacing) {
        // `setSpacing(5)` gives 0.05 em and `setSpacing(-10)` gives -0.1 em. `setLetterSpacing`
        // needs API 21.
        setLetterSpacing(spacing / 100f);
    }
}
