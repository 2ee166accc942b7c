/*
 * Click handler for the address input screen that opens navigator screen 0 through the
 * ShareNavigator singleton, with no arguments. It does not call confirmAddress itself.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ShareNavigator;

class ShareInputAddressSubmitListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailInputAddress activity;
	ShareInputAddressSubmitListener(ActivityTeacherShareDetailInputAddress activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		ShareNavigator nav = ShareNavigator.getInstance();
		nav.openScreen(0, activity, null);
	}
}
