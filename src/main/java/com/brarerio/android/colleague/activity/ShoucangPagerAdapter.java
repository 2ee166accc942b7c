/*
 * Pager adapter for the Shoucang activity that creates tab fragments lazily and caches them in the
 * activity's array.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class ShoucangPagerAdapter extends FragmentStatePagerAdapter {
	final ActivityShoucang activity;
	public ShoucangPagerAdapter(ActivityShoucang activity){
		super(activity.getSupportFragmentManager());
		this.activity =activity;
	}

	@Override
	public int getCount() {
		// While initialState is set only one page is reported, so only the first fragment gets
		// created.
		if (activity.initialState) {
			return 1;
		}
		return activity.fragments.length;
	}

	@Override
	public Fragment getItem(int arg0) {
		if(activity.fragments[arg0]==null){
			activity.fragments[arg0] = activity.createFragment(arg0);
		}
		return activity.fragments[arg0];
	}
}
