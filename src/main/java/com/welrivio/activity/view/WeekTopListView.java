/*
 * Vertical list that rebuilds its children on every bindData call: an optional header with the
 * user's rank and reward, then one inflated row per task showing its title and reward. release
 * clears the children and drops the header reference.
 */
package com.welrivio.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.activity.bean.ActivityWeekItem;
import com.welrivio.activity.bean.WeekTopTask;
import com.welrivio.util.ScreenUtils;

import java.util.List;

/**
 * 周榜：顶部一行“我的排名”，下面每个任务一行（标题 + 奖励）。
 */
public class WeekTopListView extends LinearLayout {

    public TextView levelView;

    public WeekTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindData(ActivityWeekItem.MyLevelBean myLevel, List<WeekTopTask> tasks) {
        // All old rows are removed first, so repeated binds replace the content rather than append
        // to it.
        removeAllViews();
        if (myLevel != null) {
            levelView = new TextView(getContext());
            // 8 dp of padding on each side of the header, converted to whole pixels.
            int pad = ScreenUtils.dpToPxRounded(8f);
            levelView.setPadding(pad, pad, pad, pad);
            // A null level shows the not-ranked text, and a null money shows 0.
            levelView.setText("我的排名：" + (myLevel.getLevel() == null ? "未上榜" : myLevel.getLevel())
                    + "    奖励：" + (myLevel.getMoney() == null ? "0" : myLevel.getMoney()));
            addView(levelView);
        }
        // With no task list, only the header remains, if one was added.
        if (tasks == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (WeekTopTask task : tasks) {
            // Null tasks are skipped, so the number of rows counts only non-null entries.
            if (task == null) continue;
            // Inflated with this as the parent but not attached, so the row gets LayoutParams from
            // this layout before addView adds it.
            View row = inflater.inflate(R.layout.layout_view_week_task_item, this, false);
            ((TextView) row.findViewById(R.id.text_view_week_task)).setText(task.getTitle());
            ((TextView) row.findViewById(R.id.text_view_week_reward)).setText(task.getReward_money());
            addView(row);
        }
    }

    /** 页面销毁时调用：清空行 */
    public void release() {
        removeAllViews();
        levelView = null;
    }
}
