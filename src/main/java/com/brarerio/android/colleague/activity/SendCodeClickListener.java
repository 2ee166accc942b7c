package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;

/**
 * Handles the send-code button on ActivityRegNew. It checks the account field as a phone number or
 * an email, depending on isPhone. While countdown is running it only makes the button unclickable.
 * Otherwise it requests a code through UserManager with the matching callback and starts the
 * countdown.
 */
class SendCodeClickListener implements View.OnClickListener {
	final ActivityRegNew activity;

	SendCodeClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing())
			return;
		String input = activity.accountEdit.getText().toString();
		if (activity.isPhone) { // sms
			if (!InputValidator.validatePhone(activity, input))
				return;
		} else { // email
			if (!InputValidator.validateEmail(activity, input))
				return;
		}
		// ignore clicks while the countdown is still running
		if (activity.countdown > 0) {
			// When countdown is above zero, nothing is sent and the button is made unclickable.
			activity.sendCodeButton.setClickable(false);
		} else {
			activity.sendCodeButton.setClickable(true);
			if (!activity.isPhone) { // email
				// The email path always passes 2, whatever isModify is.
				UserManager.getInstance().sendEmailAction(input, 2,
					activity.emailCodeCallback);
			} else {
				// For phone numbers, modify mode passes 2 and registration passes 1.
				if (activity.isModify)
					UserManager.getInstance()
							.sendPhoneAction(input, 2, activity.phoneCodeCallback);
				else
					UserManager.getInstance()
							.sendPhoneAction(input, 1, activity.phoneCodeCallback);
			}
			// Started right after the request is issued, not when the reply arrives, so a failed
			// send still locks the button for the countdown.
			activity.startCountdown();
		}
	}
}
