/*
 * Click handler that finishes the Shoucang activity on any click, with no finishing check.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {
	final ActivityShoucang activity;
	FinishClickListener5(ActivityShoucang activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
