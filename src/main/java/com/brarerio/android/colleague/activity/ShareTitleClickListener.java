/*
 * Click handler that calls submitTitle on its ActivityTeacherShareTitle screen, whichever view was
 * clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareTitleClickListener implements View.OnClickListener
{
	final ActivityTeacherShareTitle activity;
	ShareTitleClickListener(ActivityTeacherShareTitle activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.submitTitle();
	}
	
}
