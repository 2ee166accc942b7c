/*
 * Click handler that finishes its ActivitySubmitSetting screen, unless that screen is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SubmitSettingCloseListener implements View.OnClickListener
{
	final ActivitySubmitSetting setting;
	SubmitSettingCloseListener(ActivitySubmitSetting setting)
	{
		this.setting = setting;
	}
	@Override
	public void onClick(View v) 
	{
		if(!setting.isFinishing())
		{
			setting.finish();
		}
	}
}
