/*
 * Horizontal bar built in code, with tabs taking the spare width and a right-hand text that starts
 * hidden. Clicks on the text go to the listener's onAddClick, and clicks on the bar go to
 * onMainClick. Both are dropped while no listener is set. setRightText changes the text and its
 * visibility in one call.
 */
package com.welrivio.index.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.welrivio.util.ScreenUtils;

/**
 * 首页顶部栏: the page tabs, and a text on the right ("我参与的") shown on demand.
 */
public class IndexTopBarLayout extends LinearLayout {
    public XTabLayout tabLayout;
    public TextView rightText;
    private OnTopbarChangedListener listener;

    public IndexTopBarLayout(Context context) {
        this(context, null);
    }

    public IndexTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabLayout = new XTabLayout(context);
        // Zero width with weight 1 makes the tabs fill whatever width the right text leaves, at a
        // fixed height of 44dp converted to pixels.
        addView(tabLayout, new LayoutParams(0, ScreenUtils.dpToPxRounded(44), 1f));
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightText.setTextColor(0xFF333333);
        rightText.setGravity(Gravity.CENTER);
        int pad = ScreenUtils.dpToPxRounded(12);
        rightText.setPadding(pad, 0, pad, 0);
        // GONE rather than INVISIBLE, so the text takes no width and the tabs get the full bar
        // until it is shown.
        rightText.setVisibility(GONE);
        // Being clickable, the text takes its own taps, so onMainClick does not fire for them.
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick(v);
                }
            }
        });
        addView(rightText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMainClick(v);
                }
            }
        });
    }

    /**
     * With show set to false the new text is still stored but the view is hidden, and a later call
     * with true is needed to display it.
     */
    public void setRightText(String text, boolean show) {
        rightText.setText(text);
        rightText.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Only one listener is held. A new one replaces the last, and null stops click reporting.
     */
    public void setOnTopbarChangedListener(OnTopbarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two click targets. onAddClick receives the right text view, and onMainClick
     * receives the bar itself.
     */
    public interface OnTopbarChangedListener {
        void onAddClick(View addLayout);

        void onMainClick(View mainLayout);
    }
}
