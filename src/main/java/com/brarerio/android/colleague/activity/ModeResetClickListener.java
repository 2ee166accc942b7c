/*
 * Moves the slide controller to state 4, unless the activity is finishing or has a pending task.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class ModeResetClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ModeResetClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing() || this.space.hasPendingTask()) {
			return;
		}
		JobSpaceSlideController.getInstance().changeState(4);
	}
}
