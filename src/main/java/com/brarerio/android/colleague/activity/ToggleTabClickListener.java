/*
 * Selects or deselects tabOne on click, depending on isSwitchOn.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ToggleTabClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	ToggleTabClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		if (this.space.isSwitchOn()) {
			this.space.selectView(this.space.tabOne);
		} else {
			this.space.deselectView(this.space.tabOne);
		}
	}
}
