/*
 * Listener used only to report errors on password-recovery step two. It ignores success and, on
 * failure, toasts the text of the failure object with a long duration.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;

class FindPwdStepTwoErrorCallback implements ResultListener{

	final ActivityInstructionLoginFindPwdStepTwo owner;
	
	FindPwdStepTwoErrorCallback(
			ActivityInstructionLoginFindPwdStepTwo stepTwo) {
		owner = stepTwo;
	}

	@Override
	public void onSuccess(Object result) {
		
	}

	@Override
	public void onFailure(Object result) {
		Toast.makeText(owner, result.toString(),
				Toast.LENGTH_LONG).show();
	}
}
