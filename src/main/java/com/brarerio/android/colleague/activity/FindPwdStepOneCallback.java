/*
 * Result handler for the first password-recovery step. On success it hides the error view and
 * opens step two with the phone number under the key "phoneNum". On failure it hides the loading
 * indicator and shows the error view.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class FindPwdStepOneCallback implements ResultListener{

	final ActivityInstructionLoginFindPwdStepOne owner;
	private final String phoneNumber;
	
	FindPwdStepOneCallback(
			ActivityInstructionLoginFindPwdStepOne stepOne,
			String phoneNumber) {
		owner = stepOne;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onSuccess(Object result) {
		// The UI is touched only while the activity is still alive; this callback can arrive after
		// the user has left.
		boolean flag = CommonUtils.isActivityFinished(owner);
		if (!flag) {
			owner.errorView.setVisibility(View.INVISIBLE);
			Intent intent = new Intent(owner,
					ActivityInstructionLoginFindPwdStepTwo.class);
			intent.putExtra("phoneNum", phoneNumber);
			owner.startActivity(intent);
		}
	}

	@Override
	public void onFailure(Object result) {
		// The loading indicator is dismissed first, so it goes away even when the activity is
		// already finished.
		CommonUtils.dismissLoading();
		boolean flag = CommonUtils.isActivityFinished(owner);
		if (!flag) {
			owner.errorView.setVisibility(View.VISIBLE);
		}
	}
}
