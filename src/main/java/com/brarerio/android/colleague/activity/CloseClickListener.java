/*
 * Click handler that closes the mail input activity. The isFinishing check stops finish from being
 * requested again while the activity is already closing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ActivityInput_forSendMail owner;
	
	CloseClickListener(ActivityInput_forSendMail activityInput_forSendMail) {
		owner = activityInput_forSendMail;
	}

	@Override
	public void onClick(View v) {
		if(!owner.isFinishing()){
			owner.finish();
		}
	}
}
