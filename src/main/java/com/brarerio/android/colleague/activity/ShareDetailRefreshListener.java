/*
 * Click handler that only calls refresh on its ActivityTeacherShareDetailActivity, whichever view
 * was clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareDetailRefreshListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailActivity activity;
	ShareDetailRefreshListener(ActivityTeacherShareDetailActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.refresh();
	}
}
