package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher for the new-password field that enables the confirm button only while the typed
 * length is from 6 to 16.
 */
class NewPasswordWatcher implements TextWatcher {

	final ActivityInstructionLoginFindPwdStepThree owner;
	
	NewPasswordWatcher(
			ActivityInstructionLoginFindPwdStepThree activityInstructionLoginFindPwdStepThree) {
		owner = activityInstructionLoginFindPwdStepThree;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both bounds are inclusive. For example, 5 characters disable the button, 6 or 16 enable
		// it, and 17 disable it again.
		if (s.length() >= 6 && s.length() <= 16) {
			// The two raw resource ids pick the background for the enabled state and the disabled
			// state.
			owner.confirmButton.setBackgroundResource(2130837536);
			owner.confirmButton.setEnabled(true);
		} else {
			owner.confirmButton.setBackgroundResource(2130837535);
			owner.confirmButton.setEnabled(false);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
