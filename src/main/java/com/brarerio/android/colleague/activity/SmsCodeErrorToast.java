package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * When run, re-enables ActivitySMS's submitButton and shows a fixed short toast that the SMS code
 * was wrong, unless the activity is finishing.
 */
class SmsCodeErrorToast implements Runnable {
	final SmsSendCallback parent;
	SmsCodeErrorToast(SmsSendCallback parent) {this.parent = parent;}
	@Override
	public void run() {
		if(!parent.activity.isFinishing()) {
			parent.activity.submitButton.setEnabled(true);
			Toast.makeText(parent.activity, "短信验证码错误，请重新输入后重试！", Toast.LENGTH_SHORT).show();
		}
	}
}
