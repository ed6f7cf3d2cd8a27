/*
 * Shows a title and, when set, a target id on a second line. onCreate copies the arguments written
 * by withArguments into fields. initViews and switchToTarget both render through bindText, which
 * takes its string from the overridable pageText, so subclasses can add lines.
 */
package com.welrivio.cpa.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseFragment;

/**
 * 首页任务页: shows its title and the target it was sent to.
 */
public class TaskAppsFragment extends BaseFragment {
    public String title;
    public String targetId;

    public static TaskAppsFragment newInstance(String title, String targetId) {
        return withArguments(new TaskAppsFragment(), title, targetId);
    }

    /**
     * Generic so that subclasses such as IndexGamesFragment get the same argument keys and their
     * own type back.
     */
    protected static <F extends TaskAppsFragment> F withArguments(F fragment, String title, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("targetId", targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            targetId = getArguments().getString("targetId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_page_fragment;
    }

    @Override
    public void initViews() {
        bindText();
    }

    /**
     * Before the view exists, bindText's null check skips the redraw, and the field keeps the new
     * value.
     */
    public void switchToTarget(String targetId) {
        this.targetId = targetId;
        bindText();
    }

    protected String pageText() {
        // For example, title "任务" with targetId "7" gives "任务\n分类 7". A null or empty targetId
        // drops the second line, and a null title becomes "".
        return (title == null ? "" : title) + (TextUtils.isEmpty(targetId) ? "" : "\n分类 " + targetId);
    }

    private void bindText() {
        TextView textView = (TextView) findView(R.id.tv_index_page);
        if (textView != null) {
            textView.setText(pageText());
        }
    }
}
