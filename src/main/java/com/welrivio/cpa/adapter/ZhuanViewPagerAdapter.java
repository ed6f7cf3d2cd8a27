/*
 * ViewPager adapter that shows one GameListView page per game group, taking titles from a parallel
 * list by position. Pages are built fresh each time one is instantiated and removed when
 * destroyed. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds
 * all pages.
 */
package com.welrivio.cpa.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welrivio.index.bean.GameInfo;

import app.core.mvp.BasePresenter;
import d.core.cpa.base.PagerItemView;
import d.core.cpa.ui.view.GameListView;

import java.util.List;

public class ZhuanViewPagerAdapter extends PagerAdapter {

    public final Activity activity;
    /**
     * One inner list per page; the page count equals its size, or 0 when it is null.
     */
    public List<List<GameInfo>> gameGroups;
    public List<String> titles;


    public ZhuanViewPagerAdapter(Activity activity, List<List<GameInfo>> ads, List<String> titles) {
        this.activity = activity;
        this.gameGroups = ads;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return gameGroups == null ? 0 : gameGroups.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as gameGroups, or get throws IndexOutOfBoundsException.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root View as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets the activity, the group at this position and the position itself.
        PagerItemView<BasePresenter> gameListView = new GameListView(activity, gameGroups.get(position), position);
        container.addView(gameListView.getView());
        return gameListView.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
