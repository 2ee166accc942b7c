/*
 * Click handler for the notice screen that opens navigator screens through the ShareNavigator
 * singleton. Both type views open screen 22 with "_sfrm" set to "21", and "_stype" set to "20" for
 * the first and "21" for the second. The button_submit_2 view opens screen 23 with no arguments.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

class ShareNoticeClickListener implements View.OnClickListener
{
	final ActivityTeacherShareNotice activity;
	ShareNoticeClickListener(ActivityTeacherShareNotice activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		int viewId = v.getId();
		
		ShareNavigator nav = ShareNavigator.getInstance();
		// Each branch builds its own Bundle, so extras from one tap never carry over into the
		// next.
		Bundle params;
		
		if(viewId == activity.typeOneView.getId()) 
		{
			params = new Bundle();
			params.putString("_sfrm", "21");
			params.putString("_stype", "20");
			nav.openScreen(22, activity, params);
		}
		
		else if(viewId == activity.typeTwoView.getId()) 
		{
			params = new Bundle();
			params.putString("_sfrm", "21");
			params.putString("_stype", "21");
			nav.openScreen(22, activity, params);
		}
		
		else if(viewId == R.id.button_submit_2) 
		{
			nav = ShareNavigator.getInstance();
			nav.openScreen(23, activity, null);
		}
	}
}
