/*
 * Click handler for the ActivityTeacherShareStype screen. It maps the position, activity and
 * notice layouts to navigator screens 3, 5 and 21, each opened with no arguments, and finishes the
 * activity on the back button.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareStypeClickListener implements View.OnClickListener
{
	final ActivityTeacherShareStype activity;
	ShareStypeClickListener(ActivityTeacherShareStype activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		ShareNavigator nav = ShareNavigator.getInstance();
		if(viewId == activity.positionLayout.getId()) 
		{
			nav.openScreen(3, activity, null);
		}
		
		else if(viewId == activity.activityLayout.getId())
		{
			nav.openScreen(5, activity, null);
		}
		
		else if(viewId == activity.noticeLayout.getId())
		{
			nav.openScreen(21, activity, null);
		}
		
		else if(viewId == activity.backButton.getId()) 
		{
			activity.finish();
		}
	}
}
