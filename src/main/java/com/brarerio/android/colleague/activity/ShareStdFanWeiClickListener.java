/*
 * Click handler for the ActivityTeacherShareStdFanWei screen. Each of the two items shows its own
 * arrow icon, hides the other one, and opens navigator screen 26 with "_showlev" set to "01" for
 * the first item or "02" for the second. The back button finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

class ShareStdFanWeiClickListener implements View.OnClickListener
{
	final ActivityTeacherShareStdFanWei activity;
	
	ShareStdFanWeiClickListener(ActivityTeacherShareStdFanWei activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{ 
		// A switch on R.id values needs them to be compile-time constants, as they are in an
		// application module. Clicks on views with any other id reach default and do nothing.
		switch (v.getId()) {
		case R.id.share_std_fanwei_item_one:
			activity.arrowIconOne.setVisibility(View.VISIBLE);
			activity.arrowIconTwo.setVisibility(View.INVISIBLE);
			Bundle arg = new Bundle();
			arg.putString("_showlev", "01");
			ShareNavigator nav = ShareNavigator.getInstance();
			nav.openScreen(26, activity, arg);
			break;
		case R.id.share_std_fanwei_item_two:
			activity.arrowIconTwo.setVisibility(View.VISIBLE);
			activity.arrowIconOne.setVisibility(View.INVISIBLE);
			Bundle args = new Bundle();
			args.putString("_showlev", "02");
			ShareNavigator navs = ShareNavigator.getInstance();
			navs.openScreen(26, activity, args);
			break;
		case R.id.backButton:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
