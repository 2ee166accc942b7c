package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Text watcher for the login phone field. It shows or hides the clear icon, sets the phoneEntered
 * flag shared with PasswordTextWatcher, and switches the login button together with that watcher.
 */
class PhoneTextWatcher implements TextWatcher {

	final ActivityInstructionLogin owner;
	
	PhoneTextWatcher(ActivityInstructionLogin activityInstructionLogin) {
		owner = activityInstructionLogin;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			owner.phoneClearView.setVisibility(View.VISIBLE);
			// The button is switched on only when the password was already typed. loginState is
			// set to 2 only on this path, not when the password arrives second.
			owner.phoneEntered = true;
			if (owner.phoneEntered && owner.passwordEntered) {
				owner.loginButton.setBackgroundResource(R.drawable.bg_btn_blue_big_selector);
				owner.loginButton.setEnabled(true);
				owner.loginState = 2;
			}
		} else if (s.length() == 0) {
			// An empty phone field hides the clear icon and always disables login.
			owner.phoneClearView.setVisibility(View.INVISIBLE);
			owner.phoneEntered = false;
			if (!owner.phoneEntered || !owner.passwordEntered) {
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
