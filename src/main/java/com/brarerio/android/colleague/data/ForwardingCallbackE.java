/*
 * Passes results and errors straight through to the wrapped listener, ignoring them when it is
 * null; the UserManager field is assigned but never read here.
 */
package com.brarerio.android.colleague.data;

class ForwardingCallbackE implements ResultListener {
	final UserManager owner;
	private final ResultListener callback;


	ForwardingCallbackE(UserManager owner, ResultListener cb) {
		this.owner = owner;

		this.callback = cb;
	}

	public void onSuccess(Object result) {
		if (this.callback != null) {
			this.callback.onSuccess(result);

		}
	}

	public void onFailure(Object errMsg) {
		if (this.callback != null) {
			this.callback.onFailure(errMsg);

		}
	}
}
