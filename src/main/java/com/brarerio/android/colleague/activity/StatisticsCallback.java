package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

/**
 * Takes the reloaded user out of the user info reply (UserInfoCallback passes {"user": User}).
 */
class StatisticsCallback implements ResultListener {

	final StatisticsLoader loader;

	StatisticsCallback(StatisticsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onSuccess(Object result) {
		loader.onStatisticsLoaded((User) ((Map<?, ?>) result).get("user"));
	}

	@Override
	public void onFailure(Object error) {
		// The counts shown stay as they are.
	}
}
