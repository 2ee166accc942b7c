/*
 * Hands the suggestion request's result to the feedback screen's handler as a success or error
 * task, so the toast and finish run on that handler's thread. Results arriving after the screen
 * starts finishing are dropped.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class FeedbackRequestCallback implements ResultListener {
	final ActivityFeedback activity;
	FeedbackRequestCallback(ActivityFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object t) {
		if (activity.isFinishing()) {
			return;
		}
		activity.handler.post(new FeedbackSuccessTask(this));
	}

	@Override
	public void onFailure(Object error) {
		if (activity.isFinishing()) {
			return;
		}
		// Failures must carry a String message; any other type makes this cast throw
		// ClassCastException.
		String errorMessage = (String) error;
		activity.handler.post(new FeedbackErrorTask(this, errorMessage));
	}
}
