/*
 * Routes clicks on the ActivityTeacherShareMain screen by view id. Two views open navigator
 * screens 1 and 12 through the activity's navigator, one starts image picking, one publishes and
 * one finishes the activity. showlevView is matched but does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareMainClickListener implements View.OnClickListener
{
	final ActivityTeacherShareMain activity;
	ShareMainClickListener(ActivityTeacherShareMain activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		
		if(viewId == activity.communicateView.getId()) 
		{
			ShareNavigator nav = activity.navigator;
			nav.openScreen(1, activity, null);
		}
		
		else if(viewId == activity.noticeView.getId())
		{
			ShareNavigator nav = activity.navigator;
			nav.openScreen(12, activity, null);
		}
		
		else if(viewId == activity.showlevView.getId())
		{
			// no action for this view
		}
		
		else if(viewId == activity.pickImageView.getId()) 
		{
			activity.pickImage();
		}
		
		else if(viewId == 2131165463)
		{
			activity.publish();
		}
		
		else if(viewId == activity.backView.getId()) 
		{
			activity.finish();
		}
	}
}
