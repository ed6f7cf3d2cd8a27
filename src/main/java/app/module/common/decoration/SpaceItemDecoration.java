/*
 * Puts space pixels between neighbouring RecyclerView items by giving every item the same offset
 * on each of its four sides.
 */
package app.module.common.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每个条目四周留出 spacePx 的一半，相邻条目之间即为 spacePx。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public SpaceItemDecoration(int spacePx) {
        this.space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // The right and bottom sides take the remainder so that odd values add up: space 5 gives 2
        // on the left and top and 3 on the right and bottom, which makes 3 + 2 = 5 between two
        // items.
        outRect.set(half, half, space - half, space - half);
    }
}
