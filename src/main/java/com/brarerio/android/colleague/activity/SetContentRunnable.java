/*
 * Runnable that sets the Shoucang layout as the activity's content view when it runs.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;

class SetContentRunnable implements Runnable {
	final ActivityShoucang activity;
	SetContentRunnable(ActivityShoucang activity){
		this.activity =activity;
	}
	@Override
	public void run() {
		activity.setContentView(R.layout.activity_shoucang);
	}
}
