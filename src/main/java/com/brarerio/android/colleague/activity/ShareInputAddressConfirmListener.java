/*
 * Click handler that calls confirmAddress on its ActivityTeacherShareDetailInputAddress, whichever
 * view was clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareInputAddressConfirmListener implements View.OnClickListener
{
	final ActivityTeacherShareDetailInputAddress activity;
	
	ShareInputAddressConfirmListener(ActivityTeacherShareDetailInputAddress activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.confirmAddress();
	}
	
}
