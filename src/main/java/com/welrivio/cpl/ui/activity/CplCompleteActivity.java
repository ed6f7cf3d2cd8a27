/*
 * Builds a screen from the activity_recycler_refresh layout and adds one CplFinishTaskView to its
 * layout_tasks container, sized in code as one column of a two-column row.
 */
package com.welrivio.cpl.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.welrivio.R;
import com.welrivio.base.TopBaseActivity;
import com.welrivio.cpl.view.CplFinishTaskView;
import com.welrivio.util.ScreenUtils;

public class CplCompleteActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_refresh);
        LinearLayout layout_tasks = findViewById(R.id.layout_tasks);

        //计算TaskView的宽度
        float screenWidth = ScreenUtils.getScreenWidthDp() - 66;
        float itemViewMargin = 16;
        // Width math in dp: on a 360dp-wide screen, 360 - 66 = 294, minus three 16dp gaps leaves
        // 246, and halving that gives 123dp per item. Each side margin is half a gap, so 8dp.
        float width = (screenWidth - itemViewMargin * 3) / 2;
        //动态添加View
        CplFinishTaskView taskFinishView = new CplFinishTaskView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxRounded(width), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.dpToPxRounded(itemViewMargin / 2), 0, ScreenUtils.dpToPxRounded(itemViewMargin / 2), 0);
        taskFinishView.setLayoutParams(layoutParams);
        layout_tasks.addView(taskFinishView);
    }
}
