/*
 * Pager adapter over the activity's fragments array that creates each fragment only when first
 * asked for.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class SpacePagerAdapter extends FragmentStatePagerAdapter {

	final ActivityColleagueSpace spaceActivity;

	public SpacePagerAdapter(ActivityColleagueSpace activity) {
		super(activity.getSupportFragmentManager());
		spaceActivity = activity;
	}

	@Override
	public int getCount() {
		// The page count is the array length, including slots not yet filled.
		return spaceActivity.fragments.length;
	}

	@Override
	public Fragment getItem(int position) {
		// A null slot is filled by getFragment(position) and cached, so later calls for that
		// position return the same instance.
		if (spaceActivity.fragments[position] == null) {
			spaceActivity.fragments[position] = spaceActivity
					.getFragment(position);
		}
		return spaceActivity.fragments[position];
	}

}
