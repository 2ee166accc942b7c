/*
 * Turns a click on a row into a toggle of that position's flag in the shared CheckableListAdapter
 * and then refreshes the list so the new state is drawn.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ItemToggleListener implements OnItemClickListener
{
	private final CheckableListAdapter adapter;
	final ProfileTabsFragment fragment;

	ItemToggleListener(ProfileTabsFragment fragment, CheckableListAdapter adapter)
	{
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		adapter.toggleItem(position);
		// The toggle changes only the array, so this notification is what makes the row redraw.
		adapter.notifyDataSetChanged();
	}
}
