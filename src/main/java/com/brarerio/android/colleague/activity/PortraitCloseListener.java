/*
 * Click handler that finishes the portrait activity on any click, with no finishing check first.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PortraitCloseListener implements View.OnClickListener {
	final ActivityShowPortrait activity;
	PortraitCloseListener(ActivityShowPortrait activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
