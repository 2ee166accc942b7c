/*
 * Result listener for the ActivityVG screen that posts each outcome to the activity's handler, but
 * only while the activity is not finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class VgResultCallback implements ResultListener
{
	final ActivityVG activity;
	VgResultCallback(ActivityVG activity)
	{
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object result)
	{
		if(!activity.isFinishing()) 
		{
			activity.handler.post(new SmsCodeSentRunnable(this));
		}
	}
	
	@Override
	public void onFailure(Object result)
	{
		if(!activity.isFinishing())
		{
			// The failure result must be a String, or this cast throws ClassCastException.
			String str = (String)result;
			activity.handler.post(new ToastMessageRunnable(this, str));
		}
	}
	 
}
