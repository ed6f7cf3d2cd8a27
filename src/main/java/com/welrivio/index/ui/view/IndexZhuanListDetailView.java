/*
 * Builds a collapsible detail panel in code: a `rows` container on top and one `stateText` below
 * it, which is reused for loading, error, empty and tips messages. Every `show*` method and
 * `setData` first calls `reset()`, so each call replaces whatever the panel showed before instead
 * of adding to it. The `error` flag lets a tap on `stateText` reach `OnRefreshClickListener` only
 * while an error is shown. `setData` builds one row per user and then decides whether `stateText`
 * still needs to appear under the rows.
 */
package com.welrivio.index.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.index.bean.IndexZhuanDetailBean;
import com.welrivio.util.ScreenUtils;

import java.util.List;

/**
 * 排行榜详情, opened under a row: loading, the users with their money, or an error that retries
 * on tap.
 */
public class IndexZhuanListDetailView extends LinearLayout {
    /**
     * Shared message line. Its text and visibility are set by `reset`, `showLoading`, `showError`
     * and `setData`.
     */
    private final TextView stateText;
    private final LinearLayout rows;
    private OnRefreshClickListener listener;
    /**
     * True only between `showError` and the next `reset`, so taps on the loading, empty or tips
     * text are ignored.
     */
    private boolean error;

    public IndexZhuanListDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFAFAFA);
        int pad = ScreenUtils.dpToPxRounded(16);
        setPadding(pad, 0, pad, 0);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateText = text(context, 13, 0xFF999999);
        stateText.setGravity(Gravity.CENTER);
        stateText.setMinHeight(ScreenUtils.dpToPxRounded(48));
        stateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error && listener != null) {
                    listener.onRefresh();
                }
            }
        });
        addView(stateText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts collapsed: no rows, and `stateText` is `GONE`, so the panel takes no height until
        // a `show` or `setData` call.
        reset();
    }

    private static TextView text(Context context, int dp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        textView.setTextColor(color);
        return textView;
    }

    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        this.listener = listener;
    }

    /** Back to blank, as before any load. */
    public void reset() {
        error = false;
        // Drops the rows from the last `setData`, so repeated loads never stack duplicate users.
        rows.removeAllViews();
        stateText.setText("");
        stateText.setVisibility(GONE);
    }

    public void showLoading() {
        reset();
        stateText.setText("加载中...");
        stateText.setVisibility(VISIBLE);
    }

    public void showError(int code, String msg) {
        reset();
        error = true;
        // A null or empty `msg` gives "加载失败，点击重试". "网络错误" gives "网络错误，点击重试".
        stateText.setText((TextUtils.isEmpty(msg) ? "加载失败" : msg) + "，点击重试");
        stateText.setVisibility(VISIBLE);
    }

    public void setData(IndexZhuanDetailBean bean) {
        reset();
        List<IndexZhuanDetailBean.UserBean> list = bean == null ? null : bean.getList();
        if (list != null) {
            for (IndexZhuanDetailBean.UserBean user : list) {
                LinearLayout row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinimumHeight(ScreenUtils.dpToPxRounded(36));
                TextView name = text(getContext(), 14, 0xFF333333);
                name.setText(user.getNickname());
                // Zero width with weight 1 lets the name take all the space the money text leaves
                // over, so the amounts line up at the right edge.
                row.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                TextView money = text(getContext(), 14, 0xFFFF5A3C);
                // Empty money shows nothing rather than a bare "元". "12.5" shows as "12.5元".
                money.setText(TextUtils.isEmpty(user.getMoney()) ? "" : user.getMoney() + "元");
                row.addView(money);
                rows.addView(row);
            }
        }
        String tips = bean == null ? null : bean.getTips();
        // With a null bean or an empty list, no rows are added and "暂无数据" shows. With two users
        // and tips "x", both rows show with "x" under them. With users and no tips, `stateText`
        // stays hidden.
        if (rows.getChildCount() == 0 || !TextUtils.isEmpty(tips)) {
            stateText.setText(rows.getChildCount() == 0 ? "暂无数据" : tips);
            stateText.setVisibility(VISIBLE);
        }
    }

    public interface OnRefreshClickListener {
        void onRefresh();
    }
}
