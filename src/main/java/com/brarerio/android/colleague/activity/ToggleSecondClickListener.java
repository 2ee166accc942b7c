/*
 * Selects tabTwo when the job space switch is on and deselects it otherwise.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ToggleSecondClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ToggleSecondClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		if (this.space.isSwitchOn()) {
			this.space.selectView(this.space.tabTwo);
		} else {
			this.space.deselectView(this.space.tabTwo);
		}
	}
}
