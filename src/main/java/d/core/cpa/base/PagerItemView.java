/*
 * Subclasses build and return their page's View; the public presenter field stays null unless
 * something assigns it.
 */
package d.core.cpa.base;

import android.view.View;

import app.core.mvp.BasePresenter;

/**
 * ViewPager 的一页：持有自己的 View（及可选的 presenter）。
 */
public abstract class PagerItemView<P extends BasePresenter> {

    public P presenter;

    public abstract View getView();
}
