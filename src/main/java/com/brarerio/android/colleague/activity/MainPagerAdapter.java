/*
 * Supplies the main ViewPager's fragments from the activity's fragments array. Each fragment is
 * created on first request through activity.getFragment and cached in that array. While the
 * activity is in its first load, only one page is reported.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 主页内容区域的适配器。
 */
class MainPagerAdapter extends FragmentStatePagerAdapter {
    final ActivityMain activity;

    public MainPagerAdapter(ActivityMain activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With firstLoad true, the pager sees 1 page instead of fragments.length, so only position
        // 0 is requested.
        return activity.firstLoad ? 1 : activity.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (activity.fragments[position] == null) {
            activity.fragments[position] = activity.getFragment(position);
        }
        return activity.fragments[position];
    }
}
