/*
 * Reacts to page selection in the main ViewPager by setting the visibility of header icons and
 * syncing the tab bar's selected index to the page. Scroll callbacks are ignored. Nothing changes
 * for a page whose slot in activity.fragments is still null.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.android.colleague.data.CurrentUser;

/**
 * 主页ViewPager页面切换监听器。
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityMain activity;

    MainPageChangeListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // MainPagerAdapter.getItem fills slots lazily, so a null slot means that page's fragment
        // has not been built yet.
        if (activity.fragments[position] != null) {
            if (position == 2) {
                activity.avatarView.setVisibility(View.GONE);
            } else if (position == 1) {
                activity.avatarView.setVisibility(View.GONE);
            } else if (position == 0) {
                // Page 0 branches on whether the current user's role id equals "99".
                if (CurrentUser.getInstance().getUser().getRoleid().equals("99")) {
                    activity.avatarView.setVisibility(View.GONE);
                } else {
                    activity.avatarView.setVisibility(View.GONE);
                }
            } else {
                // Only positions above 2 also hide the search icon; the lower positions leave it
                // as it was.
                activity.searchIcon.setVisibility(View.GONE);
                activity.avatarView.setVisibility(View.GONE);
            }
            if (activity.tabs != null) {
                // Keeps the tab highlight in step with a swipe, e.g. swiping to page 1 selects tab
                // 1.
                activity.tabs.setCurSelected(position);
            }

            Fragment currentFragment = activity.fragments[activity.tabs.getCurSelected()];
        }
    }
}
