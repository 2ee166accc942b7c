package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Runnable posted by SaveCallback when a save fails. If the activity is still alive when it runs,
 * it dismisses the loading indicator and toasts the stored error message.
 */
class SaveFailureRunnable implements Runnable {

	final SaveCallback owner;
	private final String errorMsg;
	
	SaveFailureRunnable(SaveCallback saveCallback, String errorMsg) {
		owner = saveCallback;
		this.errorMsg = errorMsg;
	}

	@Override
	public void run() {
		if(!owner.owner.isFinishing()){
			CommonUtils.dismissLoading();
			Toast.makeText(owner.owner, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
