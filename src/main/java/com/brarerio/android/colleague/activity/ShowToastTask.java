/*
 * Runs on the fragment's handler when UserCallback reports a failure. It hides the loading
 * indicator, then shows the message as a short toast unless the fragment has no activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ShowToastTask implements Runnable
{
	private final String message;
	final UserCallback parent;

	ShowToastTask(UserCallback parent0, String message0)
	{
		parent = parent0;
		message = message0;
	}

	@Override
	public void run()
	{
		CommonUtils.dismissLoading();
		// A fragment without an activity has no Context for a Toast, so the task returns after
		// hiding the indicator.
		if (parent.fragment.getActivity() == null)
		{
			return;
		}
		Toast.makeText(parent.fragment.getActivity(), message, Toast.LENGTH_SHORT)
				.show();
	}
}
