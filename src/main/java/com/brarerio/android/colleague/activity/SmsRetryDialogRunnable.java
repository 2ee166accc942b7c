package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Posted after an SMS check fails. When run while ActivitySMS is not finishing, it shows a confirm
 * dialog titled str_return with text str_return_hint1, and SmsRetryDialogCallback handles the
 * confirm action.
 */
class SmsRetryDialogRunnable implements Runnable {
	final SmsCallback parent;
	SmsRetryDialogRunnable(SmsCallback parent) {this.parent = parent;}
	@Override
	public void run() {
		if(!parent.activity.isFinishing()) {
			// The last argument is passed as null.
			CommonUtils.showConfirmDialog(parent.activity, R.string.str_return,
					R.string.str_return_hint1, new SmsRetryDialogCallback(this), null);
		}
	}
}
