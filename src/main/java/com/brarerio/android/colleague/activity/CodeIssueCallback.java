/*
 * Receives the reply to a code request from ActivityRegNew. Unless the activity is finishing, it
 * posts CodeIssuedToast on success or CodeIssueFailToast with the server message on failure.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CodeIssueCallback implements ResultListener {
	final ActivityRegNew activity;
	CodeIssueCallback(ActivityRegNew activity) {this.activity= activity;}
	@Override
	public void onSuccess(Object t) {
		if(!activity.isFinishing()) activity.handler.post(new CodeIssuedToast(this));
	}
	@Override
	public void onFailure(Object msg) {
		if(!activity.isFinishing())
		{
			// msg must be a String or the cast throws.
			String message = (String) msg;
			activity.handler.post(new CodeIssueFailToast(this, message));
		}
	}

}
