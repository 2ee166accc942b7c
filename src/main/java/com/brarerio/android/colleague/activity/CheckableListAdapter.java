/*
 * List adapter over two parallel arrays, titles and selection flags. Row i shows items[i] and
 * marks its text view selected when selection[i] is true. toggleItem flips one flag in the
 * caller's own array, and the caller then calls notifyDataSetChanged to redraw.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class CheckableListAdapter extends BaseAdapter
{
	final ProfileTabsFragment fragment;

	String[] items;
	boolean[] selection;

	public CheckableListAdapter(ProfileTabsFragment fragment, String[] items,
			boolean[] selection)
	{
		this.fragment = fragment;

		this.items = items;
		this.selection = selection;
	}

	public void toggleItem(int i)
	{
		// Out-of-range positions, such as -1 or selection.length, are ignored.
		if ((i < 0) || (i >= selection.length))
		{
		}
		else
		{
			selection[i] = !selection[i];
		}
	}

	public String getTitle(int i)
	{
		return items[i];
	}

	@Override
	public int getCount()
	{
		return items.length;
	}

	@Override
	public Object getItem(int i)
	{
		return getTitle(i);
	}

	@Override
	public long getItemId(int i)
	{
		// A row's id is its position, so ids change if items are reordered.
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup vg)
	{
		if (v == null)
		{
			// A recycled row is reused as it is; only a null convertView inflates a new row.
			v = fragment.getLayoutInflater(null).inflate(R.layout.checkable_list_item,
					null);
		}
		// A row past the end of either array keeps whatever text and selection a recycled view
		// already had.
		if ((i < 0) || (i >= items.length) || (i >= selection.length))
		{
		}
		else
		{
			TextView sv = (TextView) v.findViewById(R.id.choice);
			sv.setText(items[i]);
			sv.setSelected(selection[i]);
		}
		return v;
	}
}
