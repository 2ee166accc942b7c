/*
 * Click handler shared by the detail activity's two status options, its date button and its action
 * button. The options toggle the activity's statusCode and then redraw through updateStatus. The
 * date button opens a list dialog, and ShareDetailDateListener writes the result back to the
 * activity. The action button opens navigator screen 18 through the activity's own navigator.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;
import com.brarerio.android.colleague.util.CommonUtils;

class ShareDetailToggleListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailActivity activity;
	ShareDetailToggleListener(ActivityTeacherShareDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		int vid = v.getId();
		if(vid==activity.optionOneView.getId()) 
		{
			// Option one toggles against "10": "11" becomes "10", while "10" or "12" becomes "11".
			// Option two does the same with "12". statusCode must not be null.
			if(activity.statusCode.equals("11")) 
			{
				activity.statusCode = "10";
			} 
			else 
			{
				activity.statusCode = "11";
			}
			activity.updateStatus();
		}
		if(vid==activity.optionTwoView.getId()) 
		{
			if(activity.statusCode.equals("12"))
			{
				activity.statusCode ="10";
			} 
			else 
			{
				activity.statusCode ="12";
			}
			activity.updateStatus();
		}
		if(vid==activity.dateButton.getId()) 
		{
			CommonUtils.showListDialog(activity, true, new ShareDetailDateListener(this));
		}
		if(vid==activity.actionButton.getId()) 
		{
			ShareNavigator nav = activity.navigator;
			nav.openScreen(18, activity, null);
		}
	}
}
