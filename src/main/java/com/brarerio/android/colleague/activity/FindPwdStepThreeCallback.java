package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Result handler for the last password-reset step. On success it shows the reset-success toast,
 * starts the login activity and then calls exitApp(false). On failure it dismisses the loading
 * indicator and toasts the failure object's text.
 */
class FindPwdStepThreeCallback implements ResultListener{

	final ActivityInstructionLoginFindPwdStepThree owner;
	
	FindPwdStepThreeCallback(
			ActivityInstructionLoginFindPwdStepThree stepThree) {
		owner = stepThree;
	}

	@Override
	public void onSuccess(Object result) {
		boolean flag = CommonUtils.isActivityFinished(owner);
		if (!flag) {
			Toast.makeText(
					owner,
					owner.getResources().getString(
							R.string.succ_find_pwd_reset_psw),
					Toast.LENGTH_LONG).show();
			// Login is started before exitApp runs, so the new screen is already requested when
			// the application-level exit is called.
			Intent intent = new Intent(owner, ActivityInstructionLogin.class);
			owner.startActivity(intent);
			MyApplication.getInstance().exitApp(false);
		}
	}

	@Override
	public void onFailure(Object result) {
		CommonUtils.dismissLoading();
		boolean flag = CommonUtils.isActivityFinished(owner);
		if (!flag) {
			// result.toString() assumes the failure object is non-null; the text shown is whatever
			// that object prints.
			Toast.makeText(owner, result.toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
