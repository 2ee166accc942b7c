/*
 * Feeds the school drop-down of ActivityInfoSelectSchool with CodeName entries. The filter from
 * getFilter narrows allItems into displayedItems, from which every count, item and row is read.
 * Each row shows one entry's value and carries a click listener for its position, which fills the
 * activity's school input.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SchoolSuggestAdapter extends BaseAdapter implements Filterable {

	/**
	 * Full candidate list given to the constructor; the filter copies or scans it but does not
	 * modify it.
	 */
	ArrayList<CodeName> allItems;
	/**
	 * Assigned only by the filter's publishResults; getCount, getItem and getView all read this
	 * list.
	 */
	List<CodeName> displayedItems;
	/**
	 * Maximum number of matches kept for a non-empty query; zero or less means no cap.
	 */
	int limit = 10;

	private SchoolSuggestFilter cachedFilter;
	final ActivityInfoSelectSchool activity;
	/**
	 * Held while the filter copies allItems for an empty query.
	 */
	final Object lock = new Object();

	public SchoolSuggestAdapter(ActivityInfoSelectSchool activity, Context context, ArrayList<CodeName> items, int limit) {
		super();
		this.activity = activity;
		allItems = items;
		this.limit = limit;
	}

	@Override
	public int getCount() {
		return displayedItems.size();
	}

	@Override
	public Filter getFilter() {
		if (cachedFilter == null) {
			cachedFilter = new SchoolSuggestFilter(this);
		}
		return cachedFilter;
	}

	@Override
	public Object getItem(int position) {
		return displayedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SchoolViewHolder holder;

		// A row is inflated only when none is recycled, and its holder is kept in the tag so
		// reused rows skip findViewById.
		if (convertView == null) {
			holder = new SchoolViewHolder(this);

			convertView = this.activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, null);
			holder.label = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (SchoolViewHolder) convertView.getTag();
		}

		holder.label.setText(displayedItems.get(position).value);
		// A new listener is set on every bind, so a recycled row acts on the position it now
		// shows.
		holder.label.setOnClickListener(new SchoolItemClickListener(this, position));
		return convertView;
	}

}
