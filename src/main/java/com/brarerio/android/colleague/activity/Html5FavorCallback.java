/*
 * ResultListener for one praise request on the news page. It carries the state the request asked
 * for; a success persists that state for the user and news item, and a failure only shows the
 * server message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Result of praising (true) or cancelling the praise (false) of the news page. Success stores the
 * new state, which the praise button reads on the next tap.
 */
class Html5FavorCallback implements ResultListener {

	final ActivityColleagueHtml5 htmlActivity;
	/**
	 * The state the request asked for. It is written unchanged on success and ignored on failure.
	 */
	private final boolean praised;

	Html5FavorCallback(ActivityColleagueHtml5 activity, boolean praised) {
		htmlActivity = activity;
		this.praised = praised;
	}

	@Override
	public void onSuccess(Object obj) {
		// Keyed by the current user id and news id, so each user and each page keeps its own
		// praise state.
		AppConfig.saveUpdateState(htmlActivity, htmlActivity.currentUserId,
				htmlActivity.newsId, praised);
	}

	@Override
	public void onFailure(Object obj) {
		// The stored state is untouched on failure, so the next tap still sees the old one. The
		// long toast is skipped once the activity has finished.
		if (!CommonUtils.isActivityFinished(htmlActivity)) {
			Toast.makeText(htmlActivity, obj.toString(), Toast.LENGTH_LONG).show();
		}
	}

}
