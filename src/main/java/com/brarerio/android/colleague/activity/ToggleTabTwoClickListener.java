/*
 * Puts tabTwo into the selected or deselected state that matches isSwitchOn.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ToggleTabTwoClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ToggleTabTwoClickListener(ActivityJobSpace space) {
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
