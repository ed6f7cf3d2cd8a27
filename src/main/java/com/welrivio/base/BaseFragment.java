/*
 * Fragment base that wraps the subclass layout in a FrameLayout together with a centred spinner
 * and full-size empty and error texts, and switches between these states on request. It also
 * tracks whether the page is really visible to the user, combining the user-visible hint, the
 * hidden state, and resume and pause into paired onFragmentVisible and onStopFragment calls. On
 * view destruction it ends visibility, detaches the presenter's view and drops the content
 * reference. After that, findView and the state switches do nothing.
 */
package com.welrivio.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.mvp.BasePresenter;

/**
 * Fragment base: the page layout sits in a FrameLayout together with a loading spinner and the
 * empty and error texts. initViews() runs in onViewCreated; initPresenter() runs after the
 * subclass's onViewCreated has finished (from onActivityCreated).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Only detachView is called on it here, from onDestroyView; it may stay null.
     */
    protected P presenter;

    /**
     * The inflated page layout: null before onCreateView and after onDestroyView, which setStates
     * and findView use as the no-view signal.
     */
    private View contentView;
    private ProgressBar loadingView;
    private TextView emptyView;
    private TextView errorView;
    /** True while the page is shown to the user (onFragmentVisible ran, onStopFragment not yet). */
    private boolean fragmentVisible;

    protected abstract int getLayoutId();

    public void initViews() {
    }

    public void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated with root so that it gets FrameLayout LayoutParams, but added by hand so that
        // it is the first child, drawn below the overlays added later.
        contentView = inflater.inflate(getLayoutId(), root, false);
        root.addView(contentView);

        // Added after the content so that it draws on top of it.
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Added last, so that these full-size texts cover the content whenever they are visible.
        emptyView = createStateText(root, "暂无数据");
        errorView = createStateText(root, "加载失败");
        return root;
    }

    private TextView createStateText(FrameLayout root, String text) {
        TextView textView = new TextView(root.getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setVisibility(View.GONE);
        root.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onViewCreated, so a presenter set up here finds initViews
        // already done.
        initPresenter();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Searches only the subclass layout, not the overlays; a wrong type surfaces as a
        // ClassCastException where the caller assigns the result.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    /** Spinner over the page; the page itself stays visible. */
    public void showLoading() {
        // Also hides the empty and error texts, so loading after an error shows the old content
        // under the spinner.
        setStates(true, View.VISIBLE, View.GONE, View.GONE);
    }

    public void showContent() {
        setStates(false, View.VISIBLE, View.GONE, View.GONE);
    }

    public void showEmptyLayout() {
        setStates(false, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * A null or empty message falls back to the default failure text.
     */
    public void showErrorLayout(String msg) {
        if (errorView != null) {
            errorView.setText(TextUtils.isEmpty(msg) ? "加载失败" : msg);
        }
        setStates(false, View.GONE, View.GONE, View.VISIBLE);
    }

    private void setStates(boolean loading, int content, int empty, int error) {
        // Calls made before onCreateView or after onDestroyView are ignored and touch no views.
        if (contentView == null) {
            return;
        }
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(content);
        emptyView.setVisibility(empty);
        errorView.setVisibility(error);
    }

    /** The page became visible to the user. */
    public void onFragmentVisible() {
    }

    /** The page stopped being visible to the user. */
    public void onStopFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint alone is not enough: a page hinted visible before it resumes waits for onResume
        // to report it.
        updateVisibility(isVisibleToUser && isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages hidden by a FragmentTransaction, and pages whose hint is false, stay not visible
        // on resume.
        updateVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause ends visibility; the next onResume evaluates it again.
        updateVisibility(false);
    }

    private void updateVisibility(boolean visible) {
        // Only changes are reported, so the same callback never fires twice in a row; with no view
        // nothing is recorded, and the next change is then reported.
        if (getView() == null || visible == fragmentVisible) {
            return;
        }
        fragmentVisible = visible;
        if (visible) {
            onFragmentVisible();
        } else {
            onStopFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches a still-open onFragmentVisible with onStopFragment before the view is dropped.
        if (fragmentVisible) {
            fragmentVisible = false;
            onStopFragment();
        }
        super.onDestroyView();
        if (presenter != null) {
            // Only the view is detached; the presenter field itself is not cleared here.
            presenter.detachView();
        }
        // Clearing this turns later setStates and findView calls into no-ops.
        contentView = null;
    }
}
