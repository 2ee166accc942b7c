package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Click listener for ActivityRegNew; onClick only returns early when the activity is finishing,
 * and otherwise has no effect.
 */
class FinishCheckClickListener2 implements View.OnClickListener {
	final ActivityRegNew activity;
	FinishCheckClickListener2(ActivityRegNew activity) {this.activity = activity;}
	@Override
	public void onClick(View v) {
		if(activity.isFinishing()) return;		
	}
}
