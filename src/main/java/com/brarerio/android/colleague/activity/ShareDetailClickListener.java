/*
 * Click handler for the ActivityTeacherShareDetailActivity screen that opens navigator screen 2
 * through the ShareNavigator singleton, with no arguments and whichever view fired.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareDetailClickListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailActivity activity;
	ShareDetailClickListener(ActivityTeacherShareDetailActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		ShareNavigator nav = ShareNavigator.getInstance();
		nav.openScreen(2, activity, null);
	}
}
