/*
 * Drives the resend-code button of ActivityRegNew, one tick per message with what 1. Each tick
 * lowers the activity's countdown and relabels the button. At zero it stops the activity's timer
 * and restores the original label and background.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.R;

class CountdownHandler extends Handler {
	final ActivityRegNew activity;
	CountdownHandler(ActivityRegNew activity) {this.activity = activity;}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Example: with countdown 2, one tick shows 1 in the actreg_text14 format and the next
			// shows 0. The tick after that takes the else branch, cancels the timer and restores
			// actreg_text13.
			if (activity.countdown > 0) {
				activity.countdown--;
				String ss = String.format(
						activity.getString(R.string.actreg_text14), activity.countdown);
				activity.sendCodeButton.setText(ss);
				activity.sendCodeButton.setBackgroundResource(R.drawable.code_bg2);
			} else {
				activity.timer.cancel();
				activity.sendCodeButton.setText(activity.getString(R.string.actreg_text13));
				activity.sendCodeButton.setBackgroundResource(R.drawable.code_bg);
			}
			break;
		}
	}
}
