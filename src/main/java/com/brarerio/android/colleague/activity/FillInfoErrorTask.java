package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class FillInfoErrorTask implements Runnable {
	private final String message;
	final FillInfoRequestCallback callback;
	FillInfoErrorTask(FillInfoRequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	/**
	 * Dismisses the loading indicator and shows the message, leaving the form as the user filled
	 * it in.
	 */
	public void run() {
		if(callback.activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(callback.activity, this.message,
				Toast.LENGTH_SHORT).show();
	}
}
