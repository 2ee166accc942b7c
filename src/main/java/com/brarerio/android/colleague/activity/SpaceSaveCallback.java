/*
 * Handles a profile save on ActivityColleagueSpace: success dismisses loading and, if the activity
 * is alive, reloads the user info and toasts; failure toasts the error.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SpaceSaveCallback implements ResultListener {

	final ActivityColleagueSpace spaceActivity;

	SpaceSaveCallback(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		CommonUtils.dismissLoading();
		if (!CommonUtils.isActivityFinished(spaceActivity)){
			spaceActivity.loadUserInfo();
			Toast.makeText(spaceActivity, spaceActivity.getResources().getString(R.string.success_modify), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onFailure(Object obj) {
		Toast.makeText(spaceActivity, obj.toString(), Toast.LENGTH_LONG)
				.show();
	}

}
