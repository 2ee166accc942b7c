/*
 * Back button handler that releases the job space's resources first and then finishes the
 * activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class JobSpaceBackListener implements View.OnClickListener {

	final ActivityJobSpace space;

	JobSpaceBackListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View arg0) {
		space.releaseResources();
		space.finish();
	}

}
