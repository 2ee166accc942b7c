package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * Shows a generic request-failure toast on the AuthOrgCallback2's activity, when the company
 * lookup fails.
 */
class RequestFailRunnable implements Runnable {
	final AuthOrgCallback2 request;
	RequestFailRunnable(AuthOrgCallback2 request) {
		this.request = request;
	}
	public void run() {
		Toast.makeText(request.activity, "请求失败！",
				Toast.LENGTH_SHORT).show();
	}
}
