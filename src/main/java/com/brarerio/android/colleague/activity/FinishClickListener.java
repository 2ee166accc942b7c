package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ActivityInputSelWithCustom owner;
	
	FinishClickListener(ActivityInputSelWithCustom activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}

	@Override
	public void onClick(View view) {
		// Repeated taps while already finishing do nothing instead of calling finish() again.
		if(!owner.isFinishing()){
			owner.finish();
		}
	}
}
