package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Handles the submit button on ActivityRegNew. It validates the account, then the code, then the
 * password, and stops at the first check that fails. It then shows a loading indicator and makes
 * one UserManager call chosen by isPhone and isModify, passing the matching submit callback.
 */
class SubmitClickListener implements View.OnClickListener {
	final ActivityRegNew activity;

	SubmitClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing())
			return;
		Context context = activity;
		// The account is checked as a phone number or an email according to isPhone, the same rule
		// SendCodeClickListener uses.
		if (activity.isPhone) { // sms
			if (!InputValidator.validatePhone(activity, activity.accountEdit.getText()
					.toString()))
				return;
		} else { // email
			if (!InputValidator.validateEmail(activity, activity.accountEdit.getText()
					.toString()))
				return;
		}
		if (!InputValidator.validateCode(activity, activity.codeEdit.getText()
				.toString()))
			return;
		if (!InputValidator.validatePassword(activity, activity.passwordEdit.getText()
				.toString()))
			return;
		// Shown only after every check passes, so a validation failure never leaves the indicator
		// up. The reply's callbacks are left to hide it.
		CommonUtils.showLoading(context, "提交数据中...");
		// Phone with isModify calls updatePasswordByPhone, phone without it calls registerByPhone,
		// and email always calls registerByEmail. Each call gets account, password and code in
		// that order, with the fields read again at call time.
		if (activity.isPhone) {
			if (activity.isModify) {
				UserManager.getInstance().updatePasswordByPhone(
						activity.accountEdit.getText().toString(),
						activity.passwordEdit.getText().toString(),
						activity.codeEdit.getText().toString(), activity.phoneSubmitCallback);
			} else
				UserManager.getInstance().registerByPhone(
						activity.accountEdit.getText().toString(),
						activity.passwordEdit.getText().toString(),
						activity.codeEdit.getText().toString(), activity.phoneSubmitCallback);
		} else
			UserManager.getInstance().registerByEmail(
					activity.accountEdit.getText().toString(),
					activity.passwordEdit.getText().toString(),
					activity.codeEdit.getText().toString(), activity.emailSubmitCallback);
	}
}
