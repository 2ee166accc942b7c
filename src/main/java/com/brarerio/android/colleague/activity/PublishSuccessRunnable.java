/*
 * Runs on the UI thread after a successful publish: it hides the loading indicator, shows a short
 * success toast, then finishes the publishing activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PublishSuccessRunnable implements Runnable
{
	final ShareMainPublishCallback parent;
	PublishSuccessRunnable(ShareMainPublishCallback parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() 
	{
		CommonUtils.dismissLoading();
		Toast.makeText(parent.activity, "发布成功", Toast.LENGTH_SHORT).show();
		parent.activity.finish();
	}
}
