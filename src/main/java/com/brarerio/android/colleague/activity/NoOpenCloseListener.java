/*
 * Closes ActivityNoOpen on click; unlike the other close listeners here, it calls finish without
 * checking isFinishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class NoOpenCloseListener implements View.OnClickListener {
	final ActivityNoOpen activity;

	NoOpenCloseListener(ActivityNoOpen activityNoOpen) {
		activity = activityNoOpen;
	}

	@Override
	public void onClick(View arg0) {
		// 返回有组织没有被开通的页面
		activity.finish();
	}
}
