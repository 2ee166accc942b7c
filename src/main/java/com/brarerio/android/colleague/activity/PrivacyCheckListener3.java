/*
 * Copies one checkbox's state into slot 3 of ActivityPrivace's switchStates each time it changes,
 * unless the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class PrivacyCheckListener3 implements CompoundButton.OnCheckedChangeListener {
	final ActivityPrivace activity;
	private final CheckBox checkBox;

	PrivacyCheckListener3(ActivityPrivace activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!activity.isFinishing()) {
			// Reads the stored checkBox, not the isChecked argument; slot 3 belongs to this
			// listener alone among the four.
			activity.switchStates.set(3, new Boolean(checkBox.isChecked()));
		}
	}
}
