package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.R;

/**
 * Counts down the get-code label of ActivitySMS, one step per message with what 1. At zero it
 * cancels the timer and restores the str_iget text.
 */
class SmsCountdownHandler extends Handler {
	final ActivitySMS activity;
	SmsCountdownHandler(ActivitySMS activity) {this.activity = activity;}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Example: countdown 60 becomes 59 and shows "59" followed by the str_countdown text.
			// At 0 the else branch runs and the count is not decremented.
			if (activity.countdown > 0) {
				activity.countdown--;
				activity.getCodeText.setText(activity.countdown
						+ activity.getString(R.string.str_countdown));
			} else {
				activity.timer.cancel();
				activity.getCodeText.setText(activity.getString(R.string.str_iget));
			}
			break;
		}
	}
}
