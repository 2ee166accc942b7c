/*
 * Toggles the slide controller's mode on click: from state 0 it goes to 200, and from any other
 * state it goes to 4.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class ModeToggleClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ModeToggleClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		if (JobSpaceSlideController.getInstance().state != 0) {
			JobSpaceSlideController.getInstance().changeState(4);
		} else {
			JobSpaceSlideController.getInstance().changeState(200);
		}
	}
}
