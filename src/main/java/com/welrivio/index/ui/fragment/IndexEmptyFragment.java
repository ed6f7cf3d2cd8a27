package com.welrivio.index.ui.fragment;

import com.welrivio.R;
import com.welrivio.base.BaseFragment;

/**
 * Shows only its layout; initViews binds nothing to it.
 */
public class IndexEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.index_empty_fragment;
    }

    @Override
    public void initViews() {

    }
}
