/*
 * Click handler that finishes the ActivityAuthOrg screen it was built with, and skips the call if
 * that screen is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AuthOrgBackListener implements View.OnClickListener
{
	final ActivityAuthOrg activity;
	AuthOrgBackListener(ActivityAuthOrg activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		if(!activity.isFinishing()) 
		{
			activity.finish();
		}
	}
}
