/*
 * Toasts a fixed request-failed message on the AuthOrgCallback's orgActivity, without checking
 * whether that screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class RequestFailedToastTask implements Runnable {
	final AuthOrgCallback request;
	RequestFailedToastTask(AuthOrgCallback request) {
		this.request = request;
	}
	public void run() {
		Toast.makeText(request.orgActivity, "请求失败！",
				Toast.LENGTH_SHORT).show();
	}
}
