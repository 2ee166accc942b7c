/*
 * Click handler that calls refresh on its ActivityTeacherShareShowlev screen, whichever view was
 * clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareShowlevRefreshListener implements View.OnClickListener
{
	final ActivityTeacherShareShowlev activity;
	ShareShowlevRefreshListener(ActivityTeacherShareShowlev activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.refresh();
	}
}
