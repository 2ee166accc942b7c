/*
 * Runs on the UI thread after a successful request: it clears the form first, then refreshes the
 * list.
 */
package com.brarerio.android.colleague.activity;

class ShareMainSuccessRunnable implements Runnable
{
	final ShareMainResultCallback parent;
	ShareMainSuccessRunnable(ShareMainResultCallback parent)
	{
		this.parent = parent;
	}
	@Override
	public void run() 
	{
		parent.activity.clearForm();
		parent.activity.refreshList();
	}
}
