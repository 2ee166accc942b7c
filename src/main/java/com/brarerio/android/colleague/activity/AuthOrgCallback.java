/*
 * Moves the submit result of ActivityAuthOrg onto its UI thread; success and failure each hand off
 * to a runnable, and the result object is ignored.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AuthOrgCallback implements ResultListener{
	final ActivityAuthOrg orgActivity;
	AuthOrgCallback(ActivityAuthOrg activity){
		orgActivity=activity;
	}
	@Override
	public void onSuccess(Object obj) {
		orgActivity.runOnUiThread(new AuthOrgSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object obj) {
		orgActivity.runOnUiThread(new RequestFailedToastTask(this));
	}

}
