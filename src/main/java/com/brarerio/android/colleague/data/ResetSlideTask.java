/*
 * Delayed task that restores busy and then issues a detail request, which changeState would
 * otherwise drop.
 */
package com.brarerio.android.colleague.data;

class ResetSlideTask implements Runnable {
	final JobSpaceSlideController host;
	
	ResetSlideTask (JobSpaceSlideController instance) {
		host = instance;
	}
	@Override
	public void run() {
		host.busy = true;
		host.changeState(host.stateDetail);
	}
}
