/*
 * Result handler for the second password-recovery step. On success it opens step three and passes
 * the owner's phone number under the key "phone". On failure it dismisses the loading indicator
 * and toasts the failure text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class FindPwdStepTwoCallback implements ResultListener{

	final ActivityInstructionLoginFindPwdStepTwo owner;
	
	FindPwdStepTwoCallback(
			ActivityInstructionLoginFindPwdStepTwo stepTwo) {
		owner = stepTwo;
	}

	@Override
	public void onSuccess(Object result) {
		boolean activityGone = CommonUtils.isActivityFinished(owner);
		if (!activityGone) {
			Intent intent = new Intent(owner,
					ActivityInstructionLoginFindPwdStepThree.class);
			// The key here is "phone", not the "phoneNum" used when step one opens step two; step
			// three must read this one.
			intent.putExtra("phone", owner.phoneNumber);
			owner.startActivity(intent);
		}
	}

	@Override
	public void onFailure(Object result) {
		CommonUtils.dismissLoading();
		boolean activityGone = CommonUtils.isActivityFinished(owner);
		if (!activityGone) {
			Toast.makeText(owner, result.toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
