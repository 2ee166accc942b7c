/*
 * Result listener that posts a success or message task to the job space handler, so the outcome is
 * handled on that handler's thread; nothing is posted once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class JobSpaceCallback2 implements ResultListener {

	final ActivityJobSpace space;

	JobSpaceCallback2(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onSuccess(Object result) {
		if (!space.isFinishing()) {
			space.handler.post(new JobSpaceSuccessTask(this));
		}
	}

	@Override
	public void onFailure(Object result) {
		if (!space.isFinishing()) {
			// The failure payload is cast to String, so any other type throws a ClassCastException
			// here.
			space.handler.post(new JobSpaceMessageTask(this, (String) result));
		}
	}

}
