/*
 * Moves the slide controller to state 4 on every click, with no finishing or pending-task check.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class ModeSwitchClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ModeSwitchClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		JobSpaceSlideController.getInstance().changeState(4);
	}

}
