package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Closes ActivityResumeShowImage on any click, without checking whether it is already finishing.
 */
class ResumeImageCloseListener implements View.OnClickListener {

	final ActivityResumeShowImage activity;
	ResumeImageCloseListener(ActivityResumeShowImage activity) {this.activity = activity;}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
