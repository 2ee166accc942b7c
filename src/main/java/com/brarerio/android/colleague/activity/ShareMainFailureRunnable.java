/*
 * Runs on the UI thread and shows a short toast saying campus information could not be loaded,
 * with the failure result appended.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ShareMainFailureRunnable implements Runnable
{
	final ShareMainResultCallback parent;
	private final Object error;
	
	ShareMainFailureRunnable(ShareMainResultCallback parent, Object error)
	{
		this.parent = parent;
		this.error = error;
	}
	@Override
	public void run() 
	{
		// A null error is appended as the text "null".
		Toast.makeText(parent.activity, "很抱歉，无法获取校园信息，请稍后再试" + error, Toast.LENGTH_SHORT).show();
	}
}
