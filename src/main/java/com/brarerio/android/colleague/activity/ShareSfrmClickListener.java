/*
 * Click handler for the ActivityTeacherShareSfrm screen. Option one opens navigator screen 2,
 * option two opens screen 9 with "_sfrm" set to "22", and option three opens screen 14. The back
 * view finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareSfrmClickListener implements View.OnClickListener
{
	final ActivityTeacherShareSfrm activity;
	ShareSfrmClickListener(ActivityTeacherShareSfrm activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		ShareNavigator nav = ShareNavigator.getInstance();
		
		if(viewId == activity.optionOneView.getId()) 
		{
			nav.openScreen(2, activity, null);
		}
		
		else if(viewId == activity.optionTwoView.getId())
		{
			// Only this branch passes arguments; the others pass null.
			Bundle args = new Bundle();
			args.putString("_sfrm", "22");
			nav.openScreen(9, activity, args);
		}
		
		else if(viewId == activity.optionThreeView.getId())
		{
			nav.openScreen(14, activity, null);
		}
		
		else if(viewId == activity.backView.getId())
		{
			activity.finish();
		}
	}
	
}
