/*
 * One click handler for the ActivityTeacherShareDetailJob screen. It compares the clicked view's
 * id with four option views, the submit button and the nav button, then runs the matching action.
 * Tapping an option flips its flag in optionChecked and redraws through refreshOptions, submit
 * calls submit, and nav opens navigator screen 2.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareDetailJobClickListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailJob activity;
	ShareDetailJobClickListener(ActivityTeacherShareDetailJob activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		// These are independent ifs, not else-if, so every check runs. optionViews and
		// optionChecked need at least four entries. For example, tapping optionViews[2] while
		// optionChecked[2] is false sets it to true.
		if(viewId==activity.optionViews[0].getId()) 
		{
			activity.optionChecked[0] = !activity.optionChecked[0];
			activity.refreshOptions();
		}
		if(viewId==activity.optionViews[1].getId()) 
		{
			activity.optionChecked[1] = !activity.optionChecked[1];
			activity.refreshOptions();
		}
		if(viewId==activity.optionViews[2].getId()) 
		{
			activity.optionChecked[2] = !activity.optionChecked[2];
			activity.refreshOptions();
		}
		if(viewId==activity.optionViews[3].getId()) 
		{
			activity.optionChecked[3] = !activity.optionChecked[3];
			activity.refreshOptions();
		}
		if(viewId==activity.submitButton.getId())
		{
			activity.submit();
		}
		if(viewId==activity.navButton.getId())
		{
			ShareNavigator nav = ShareNavigator.getInstance();
			nav.openScreen(2, activity, null);
		}
	}
}
