/*
 * Result listener for the main share activity's request. On the UI thread, success runs
 * ShareMainSuccessRunnable and failure runs ShareMainFailureRunnable, which gets the failure
 * result for its toast text.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class ShareMainResultCallback implements ResultListener
{
	final ActivityTeacherShareMain activity;
    
    ShareMainResultCallback(ActivityTeacherShareMain activity)
    {
    	this.activity = activity;
    }
	@Override
	public void onSuccess(Object result)
	{
		activity.runOnUiThread(new ShareMainSuccessRunnable(this));
	}
	
	@Override
	public void onFailure(Object result)
    {
		activity.runOnUiThread(new ShareMainFailureRunnable(this, result));
	}
}
