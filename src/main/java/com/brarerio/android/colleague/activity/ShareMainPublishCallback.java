/*
 * Result listener for a publish request. It hands both outcomes to the activity's UI thread
 * through runOnUiThread, where PublishSuccessRunnable or PublishFailureRunnable does the work; the
 * result object is ignored.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class ShareMainPublishCallback implements ResultListener
{
	final ActivityTeacherShareMain activity;
	ShareMainPublishCallback(ActivityTeacherShareMain activity)
	{
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object result) 
	{
		activity.runOnUiThread(new PublishSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object result) 
	{
		activity.runOnUiThread(new PublishFailureRunnable(this));
	}
	
	
}
