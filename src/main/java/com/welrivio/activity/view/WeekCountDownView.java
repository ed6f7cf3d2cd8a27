/*
 * TextView that counts down to the end time taken from an ActivityWeekItem. setData stores that
 * end on the elapsed-realtime clock, and startCountDown runs one tick at once. Each tick then
 * reposts itself one second later on a main-thread handler until no whole second is left.
 * Attaching to a window starts the count when an end is set, and detaching removes the pending
 * tick so a detached view stops updating.
 */
package com.welrivio.activity.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrivio.activity.bean.ActivityWeekItem;

import java.util.Locale;

/**
 * 活动倒计时：每秒刷新“距结束 X天 HH:MM:SS”，到点显示“活动已结束”。
 */
public class WeekCountDownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endElapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, rounded down: 1,999 ms left gives 1, while 999 ms gives 0, which
            // already ends the count.
            long left = (endElapsed - SystemClock.elapsedRealtime()) / 1000L;
            if (left <= 0) {
                setText("活动已结束");
                // Returning without posting stops the loop, and the ended text stays until
                // startCountDown runs again.
                return;
            }
            setText(format(left));
            handler.postDelayed(this, 1000L);
        }
    };

    public WeekCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ActivityWeekItem item) {
        // A null item stores 0, which onAttachedToWindow treats as no countdown; setData alone
        // does not start or restart a tick.
        endElapsed = item == null ? 0 : item.getEndElapsedTime();
    }

    /** 重复调用只保留一个计时 */
    public void startCountDown() {
        // tick.run reposts itself, so without this removal a second call would leave two loops,
        // each posting every second.
        handler.removeCallbacks(tick);
        tick.run();
    }

    public static String format(long seconds) {
        // Example: 90,061 seconds gives 1 day with 3,661 left, shown as 01:01:01; hours always
        // stay below 24.
        long day = seconds / 86400;
        long rest = seconds % 86400;
        return String.format(Locale.CHINA, "距结束 %d天 %02d:%02d:%02d",
                day, rest / 3600, rest % 3600 / 60, rest % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 0 means no data or a null item; an end already in the past still starts a tick, which
        // shows the ended text at once.
        if (endElapsed > 0) startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
