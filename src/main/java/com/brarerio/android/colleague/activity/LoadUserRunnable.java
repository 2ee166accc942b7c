/*
 * Runnable that carries one MineCountData snapshot to UserProfileFragment.setStatsText. The data
 * is fixed when the runnable is built, so a later result needs a new runnable.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.MineCountData;

/**
 * Shows new counter data on the profile page; posted to the UI thread by showStatsOnUi.
 */
class LoadUserRunnable implements Runnable {
    final UserProfileFragment fragment;
    private final MineCountData data;

    LoadUserRunnable(UserProfileFragment fragment, MineCountData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        fragment.setStatsText(data);
    }
}
