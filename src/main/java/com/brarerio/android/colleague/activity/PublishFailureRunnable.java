/*
 * Runs on the UI thread after a failed publish: it hides the shared loading indicator, then shows
 * a short "publish failed" toast on the publishing activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PublishFailureRunnable implements Runnable
{
	final ShareMainPublishCallback parent;
	PublishFailureRunnable(ShareMainPublishCallback parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() {
		CommonUtils.dismissLoading();
		Toast.makeText(parent.activity, "发布失败", Toast.LENGTH_SHORT).show();
	}
}
