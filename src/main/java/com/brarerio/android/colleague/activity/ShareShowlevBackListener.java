/*
 * Click handler that finishes its ActivityTeacherShareShowlev screen, whichever view it is
 * attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareShowlevBackListener implements View.OnClickListener
{
	final ActivityTeacherShareShowlev activity;
	ShareShowlevBackListener(ActivityTeacherShareShowlev activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
