package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

/**
 * Text watcher for the login password field. It sets the activity's passwordEntered flag, which it
 * shares with PhoneTextWatcher, and turns the login button on or off.
 */
class PasswordTextWatcher implements TextWatcher {

	final ActivityInstructionLogin owner;
	
	PasswordTextWatcher(ActivityInstructionLogin activityInstructionLogin) {
		owner = activityInstructionLogin;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The button becomes active only when both fields are non-empty. For example, a password
		// typed while the phone field is still empty leaves it disabled until PhoneTextWatcher
		// sees a phone number.
		if (s.length() > 0) {
			owner.passwordEntered = true;
			if (owner.passwordEntered && owner.phoneEntered) {
				owner.loginButton.setBackgroundResource(R.drawable.bg_btn_blue_big_selector);
				owner.loginButton.setEnabled(true);
			}
		} else if (s.length() == 0) {
			// Clearing the password always disables the button, whatever the phone field holds.
			owner.passwordEntered = false;
			if (!owner.passwordEntered || !owner.phoneEntered) {
				owner.loginButton.setBackgroundResource(R.drawable.bg_btn_big_selector);
				owner.loginButton.setEnabled(false);
			}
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
