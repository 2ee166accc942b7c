/*
 * Filters a SuggestAdapter's filteredItems by a case-insensitive substring match on each
 * CodeName's value. It publishes the result by replacing the adapter's items and notifying the
 * adapter.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SearchFilter extends Filter {
	final SuggestAdapter adapter;
	SearchFilter(SuggestAdapter adapter1) {
		adapter = adapter1;
	}
	@Override
	protected FilterResults performFiltering(CharSequence cs) {
		FilterResults results = new FilterResults();
		// An empty or null query copies every entry, taken under the adapter's lock.
		if(cs == null || cs.length()==0) {
			synchronized(adapter.lock) {
				ArrayList arraylist = new ArrayList(adapter.filteredItems);
				results.values = arraylist;
				results.count = arraylist.size();
			}
		} else {
			String s = cs.toString().toLowerCase();
			int i = adapter.filteredItems.size();
			ArrayList arraylist1 = new ArrayList(i);
			for(int j = 0; j < i; j++) {
				if(((CodeName)adapter.filteredItems.get(j)).value.toLowerCase().contains(s))
					arraylist1.add((CodeName)adapter.filteredItems.get(j));
				// Stops once limit matches are collected, so with a limit of 5 the loop breaks
				// after the fifth. A limit of 0 or less means there is no cap.
				if(adapter.limit > 0 && arraylist1.size() > -1 + adapter.limit)
					break;
			}

			results.values = arraylist1;
			results.count = arraylist1.size();
		}
		return results;
	}
	
	@Override
	protected void publishResults(CharSequence charsequence, FilterResults filterresults) {
		adapter.items = (List) filterresults.values;
		// An empty result invalidates the list instead of only reporting a change.
		if(filterresults.count > 0)
			adapter.notifyDataSetChanged();
		else
			adapter.notifyDataSetInvalidated();
	}
}
