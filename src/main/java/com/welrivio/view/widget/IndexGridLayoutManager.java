/*
 * A grid layout manager that reports it cannot scroll vertically. Everything else is left to
 * `GridLayoutManager`.
 */
package com.welrivio.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在外层列表里的网格：自身不滚动，由外层列表滚动。
 */
public class IndexGridLayoutManager extends GridLayoutManager {

    public IndexGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // A fixed false means `RecyclerView` never scrolls this grid vertically, whatever its
        // orientation. Horizontal scrolling is unchanged.
        return false;
    }
}
