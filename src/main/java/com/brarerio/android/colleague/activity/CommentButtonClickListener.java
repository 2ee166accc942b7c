/*
 * Forwards a click on the comment submit button to the owning comment screen's submitComment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CommentButtonClickListener implements View.OnClickListener {
	final ActivityComment activity;
	CommentButtonClickListener(ActivityComment activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.submitComment();
	}
}
