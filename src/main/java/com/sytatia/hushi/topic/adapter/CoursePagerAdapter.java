/*
 * Backs a fragment pager with a list of title and fragment pairs, reading the list on each call
 * for the count, page and title. The list is kept as passed, not copied, so later changes to it
 * reach the pager without any change notification.
 */
package com.sytatia.hushi.topic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import java.util.List;

/**
 * One page per pair: the pair's title on the tab and its fragment as the page.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {
    private final List<Pair<String, Fragment>> fragments;

    public CoursePagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below the list size, or get throws IndexOutOfBoundsException.
        return fragments.get(position).second;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).first;
    }
}
