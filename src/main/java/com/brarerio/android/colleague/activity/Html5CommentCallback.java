/*
 * ResultListener for the news page's comment count request. A success asks the activity to redraw
 * its badge; a failure toasts the text of the result object.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Result of the comment count update for the news page. Success redraws the comment badge from
 * commentCount; failure shows the server message.
 */
class Html5CommentCallback implements ResultListener {

	final ActivityColleagueHtml5 htmlActivity;

	Html5CommentCallback(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		// The result object is ignored; the redraw relies only on state the activity already
		// holds.
		htmlActivity.refreshCommentCount();
	}

	@Override
	public void onFailure(Object obj) {
		// The toast is skipped once the activity is finished. obj must be non-null, since toString
		// is called on it.
		if (!CommonUtils.isActivityFinished(htmlActivity)) {
			Toast.makeText(htmlActivity, obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}

}
