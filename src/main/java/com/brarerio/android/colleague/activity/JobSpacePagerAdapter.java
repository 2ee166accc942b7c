/*
 * Supplies the job space pager from the activity's fragment array, creating each fragment on its
 * first request and reusing it afterwards.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class JobSpacePagerAdapter extends FragmentStatePagerAdapter {
    final ActivityJobSpace activity;

    public JobSpacePagerAdapter(ActivityJobSpace activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public BaseFragment getFragmentAt(int position) {
        // The cache lives in the activity's array, so a fragment created here is reused for later
        // calls at the same position.
        if (activity.fragments[position] == null) {
            activity.fragments[position] = activity.getFragmentAt(position);
        }

        return activity.fragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives zero pages, so the pager never asks getItem for a position.
        return ((activity.fragments == null) ? 0 : activity.fragments.length);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }
}
