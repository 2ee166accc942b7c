/*
 * Click handler that finishes its ActivityTeacherShareTitle screen, whichever view it is attached
 * to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareTitleBackListener implements View.OnClickListener
{
	final ActivityTeacherShareTitle activity;
	ShareTitleBackListener(ActivityTeacherShareTitle activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
