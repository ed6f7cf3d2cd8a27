/*
 * Pages a given list of fragments, with optional titles, through FragmentPagerAdapter, which
 * creates or reattaches each position's fragment.
 */
package com.welrivio.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页tab页面. Item ids follow the fragment objects, so a new list on the same pager gets its own
 * fragments instead of the ones the manager kept from the last adapter.
 */
public class AppFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public AppFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names stored fragments by this id. Because it follows the object
        // rather than the position, a new fragment at an old position is added instead of being
        // swapped for the stored one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments. Positions past the end get an empty title, so
        // 3 titles for 4 pages leaves the fourth blank.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
