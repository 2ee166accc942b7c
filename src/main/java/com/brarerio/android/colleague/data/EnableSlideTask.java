/*
 * Delayed task that sets the controller's busy flag to true, letting changeState accept the next
 * request.
 */
package com.brarerio.android.colleague.data;

class EnableSlideTask implements Runnable {
	final JobSpaceSlideController host;
	
	EnableSlideTask (JobSpaceSlideController instance) {
		host = instance;
	}
	
	@Override
	public void run() {
		host.busy = true;
	}
}
