/*
 * Click handler whose only statement is an early return when finishing, so a click changes
 * nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishCheckClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	FinishCheckClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
	}

}
