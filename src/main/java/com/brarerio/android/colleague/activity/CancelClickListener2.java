/*
 * Click handler that closes the input activity. The isFinishing check skips a second finish call
 * when the activity is already closing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

	final ActivityInputWithSel owner;
	
	CancelClickListener2(ActivityInputWithSel activityInputWithSel) {
		owner = activityInputWithSel;
	}

	@Override
	public void onClick(View v) {
		if(!owner.isFinishing()){
			owner.finish();
		}
	}
}
