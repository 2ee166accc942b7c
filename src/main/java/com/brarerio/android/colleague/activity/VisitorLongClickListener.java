/*
 * Long-press handler for visitor rows. It returns false, so the long press is reported to the
 * ListView as not handled.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class VisitorLongClickListener implements OnItemLongClickListener
{
	final VisitorListFragment2 fragment;

	VisitorLongClickListener(VisitorListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		return false;
	}
}
