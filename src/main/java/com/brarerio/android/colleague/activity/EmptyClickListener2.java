package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click listener for ActivityRegNew whose onClick does nothing, so clicks on its view have no
 * effect.
 */
class EmptyClickListener2 implements View.OnClickListener {
	final ActivityRegNew activity;
	EmptyClickListener2(ActivityRegNew activity) {this.activity = activity;}
	@Override
	public void onClick(View v) {
		//nothing
	}
}
