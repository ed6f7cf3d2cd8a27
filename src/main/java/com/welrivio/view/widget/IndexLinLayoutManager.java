/*
 * A linear layout manager that reports it cannot scroll vertically. Everything else is left to
 * `LinearLayoutManager`.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在外层列表里的线性列表：自身不滚动，由外层列表滚动。
 */
public class IndexLinLayoutManager extends LinearLayoutManager {

    public IndexLinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // A fixed false blocks vertical scrolling in any orientation. Horizontal scrolling stays
        // as `LinearLayoutManager` decides.
        return false;
    }
}
