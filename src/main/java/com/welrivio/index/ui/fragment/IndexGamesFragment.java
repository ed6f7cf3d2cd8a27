package com.welrivio.index.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseFragment;

/**
 * 首页游戏页: shows its title and the target (and game) it was sent to.
 */
public class IndexGamesFragment extends BaseFragment {
    public String title;
    public String targetId;
    public String gameId;

    public static IndexGamesFragment newInstance(String title, String targetId) {
        IndexGamesFragment fragment = new IndexGamesFragment();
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

    public void switchToTarget(String targetId, String gameId) {
        this.targetId = targetId;
        this.gameId = gameId;
        bindText();
    }

    private void bindText() {
        TextView textView = (TextView) findView(R.id.tv_index_page);
        if (textView == null) {
            return;
        }
        String text = title == null ? "" : title;
        if (!TextUtils.isEmpty(targetId)) {
            text += "\n分类 " + targetId;
        }
        if (!TextUtils.isEmpty(gameId)) {
            text += "\n游戏 " + gameId;
        }
        textView.setText(text);
    }
}
