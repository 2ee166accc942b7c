/*
 * DataCallback for ActivityColleagueSpace that ignores its result and dismisses the CommonUtils
 * alert.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class SpaceRefreshCallback implements DataCallback {

	final ActivityColleagueSpace spaceActivity;

	SpaceRefreshCallback(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onResult(Object obj) {
		CommonUtils.dismissAlert();
	}

}
