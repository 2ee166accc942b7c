package com.brarerio.android.colleague.activity;

import android.content.Context;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Shows a loading indicator with fixed text on ActivitySMS, unless it is finishing. It is posted
 * by SmsSendCallback when a send succeeds.
 */
class SmsRegisterProgressRunnable implements Runnable {
	final SmsSendCallback parent;
	SmsRegisterProgressRunnable(SmsSendCallback parent) {this.parent = parent;}
	@Override
	public void run() {
		// Nothing here hides the indicator again; that is left to later steps.
		if(!parent.activity.isFinishing())
			CommonUtils.showLoading((Context) parent.activity, "注册中...");
	}
}
