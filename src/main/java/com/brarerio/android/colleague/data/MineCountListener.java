/*
 * Forwards a successful user-info reply to MineCountManager.onResponse. Failures are dropped, so
 * listeners keep their last counts.
 */
package com.brarerio.android.colleague.data;

class MineCountListener implements ResultListener {

	final MineCountManager owner;

	MineCountListener(MineCountManager mineCountManager) {
		this.owner = mineCountManager;
	}

	@Override
	public void onSuccess(Object result) {
		owner.onResponse(result);
	}

	@Override
	public void onFailure(Object error) {
		
	}

}
