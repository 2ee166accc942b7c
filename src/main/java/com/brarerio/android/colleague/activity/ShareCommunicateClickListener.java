/*
 * Click handler that asks the ShareNavigator singleton to open screen 24 from the
 * ActivityTeacherShareCommunicate screen, with no arguments; it ignores which view was clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareCommunicateClickListener implements View.OnClickListener 
{
	final ActivityTeacherShareCommunicate activity;
	ShareCommunicateClickListener(ActivityTeacherShareCommunicate activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		ShareNavigator nav = ShareNavigator.getInstance();
		nav.openScreen(24, activity, null);
	}
}
