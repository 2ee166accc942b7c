/*
 * Dismisses the ProfileTabsFragment popup window on click; when no popup has been created, the
 * click does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	DismissClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if (fragment.popupWindow != null)
		{
			fragment.popupWindow.dismiss();
		}
	}
}
