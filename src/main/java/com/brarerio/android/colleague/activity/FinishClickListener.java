/*
 * Generic click handler that finishes any activity it was built with, and calls finish only if the
 * activity is not already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final Activity owner;
	
	FinishClickListener(Activity activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}

	@Override
	public void onClick(View view) {
		if(!owner.isFinishing()){
			owner.finish();
		}
	}
}
