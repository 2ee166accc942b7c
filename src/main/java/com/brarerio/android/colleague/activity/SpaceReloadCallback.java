/*
 * DataCallback that ignores its result and calls followUser on ActivityColleagueSpace.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class SpaceReloadCallback implements DataCallback {

	final ActivityColleagueSpace spaceActivity;

	SpaceReloadCallback(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onResult(Object obj) {
		spaceActivity.followUser();
	}

}
