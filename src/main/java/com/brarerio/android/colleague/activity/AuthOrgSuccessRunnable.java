/*
 * Runs on the UI thread after a successful submit: shows a short success toast, then finishes the
 * owning ActivityAuthOrg.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class AuthOrgSuccessRunnable implements Runnable {

	final AuthOrgCallback authCallback;

	AuthOrgSuccessRunnable(AuthOrgCallback callback) {
		authCallback = callback;
	}

	@Override
	public void run() {
		Toast.makeText(authCallback.orgActivity, "提交成功！", Toast.LENGTH_SHORT).show();
		authCallback.orgActivity.finish();
	}

}
