/*
 * Starts a reload of the job space data and uses the loading flag so repeated taps cannot start a
 * second reload.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final ActivityJobSpace space;

	RefreshClickListener2(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		if (this.space.loading) {
			return;
		}
		// The flag is set before reloadData and is cleared only by the success or message tasks.
		this.space.loading = true;
		this.space.reloadData();
	}
}
