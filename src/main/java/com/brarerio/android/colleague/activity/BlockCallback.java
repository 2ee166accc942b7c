/*
 * Receives the block request result and moves it to the UI thread of ActivityJobSpace, where a
 * success task or a failure task shows the outcome.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class BlockCallback implements ResultListener {

	final ActivityJobSpace space;

	BlockCallback(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onSuccess(Object result) {
		this.space.runOnUiThread(new BlockSuccessTask(this));
	}

	@Override
	public void onFailure(Object result) {
		this.space.runOnUiThread(new BlockFailureTask(this));
	}
}
