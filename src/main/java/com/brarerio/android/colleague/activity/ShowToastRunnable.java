package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Holds an AuthOrgCallback3 and a message. When run while host's activity is not finishing, it
 * hides the loading indicator and shows the message as a short toast.
 */
class ShowToastRunnable implements Runnable {
	final AuthOrgCallback3 host;
	private final String message;

	ShowToastRunnable(AuthOrgCallback3 host, String message) {
		this.host = host;
		this.message = message;
	}

	@Override
	public void run() {
		if (!host.activity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(host.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
