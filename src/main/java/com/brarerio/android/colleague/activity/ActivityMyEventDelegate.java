/*
 * Adapts ActivityMyEvent to TabPagerBase by forwarding the fragment manager, view lookups and tab
 * id array to the activity, so the pager always reads the activity's current state.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class ActivityMyEventDelegate extends TabPagerBase {
	final ActivityMyEvent activity;

	ActivityMyEventDelegate(ActivityMyEvent activityMyEvent) {
		super();
		activity = activityMyEvent;
	}

	@Override
	public FragmentManager getFragmentManager() {
		return activity.getSupportFragmentManager();
	}

	@Override
	public View findViewById(int id) {
		return activity.findViewById(id);
	}

	@Override
	public int[] getTabIds() {
		return activity.tabIds;
	}

}
