/*
 * Serves a ViewPager with the given fragments by position. The page count is the size of the
 * fragment list, so fragments and tabs must be supplied in matching order.
 */
package com.selderen.bestinterestvideo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selderen.bestinterestvideo.base.BaseFragment;
import com.selderen.bestinterestvideo.bean.TabClassBean;

import java.util.List;

/**
 * Pages of the shop's category tabs, one fragment per tab.
 */
public class HomeTableViewAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public HomeTableViewAdapter(FragmentManager fm, List<BaseFragment> fragments, List<TabClassBean> tabs) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks for it only when its
        // FragmentManager holds no fragment for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
