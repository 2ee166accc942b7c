/*
 * On a row click, flips that row's selection flag in the CheckableListAdapter and asks the list to
 * redraw, so the row shows its new selected state.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ItemSelectListener implements OnItemClickListener
{
	private final CheckableListAdapter adapter;

	final ProfileTabsFragment fragment;

	ItemSelectListener(ProfileTabsFragment fragment,  CheckableListAdapter adpater)
	{
		this.fragment = fragment;
		adapter = adpater;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		adapter.toggleItem(position);
		// Without this call, the changed flag would only show when the row is next rebuilt by
		// scrolling.
		adapter.notifyDataSetChanged();
	}
}
