/*
 * Shows one title string in the index page layout. newInstance stores the title in the arguments,
 * and initViews reads it back into the text view.
 */
package com.welrivio.cpa.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseFragment;

/**
 * 首页公告页: shows its title.
 */
public class AppNoticeFragment extends BaseFragment {

    public static AppNoticeFragment newInstance(String title) {
        AppNoticeFragment fragment = new AppNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_page_fragment;
    }

    @Override
    public void initViews() {
        TextView textView = (TextView) findView(R.id.tv_index_page);
        // Missing arguments show an empty string. A bundle without the title key gives null, which
        // TextView also shows as empty.
        textView.setText(getArguments() == null ? "" : getArguments().getString("title"));
    }
}
