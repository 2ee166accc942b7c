/*
 * Narrows the school adapter's candidates to the typed text. performFiltering builds the result
 * list, and publishResults installs it as displayedItems and notifies the view.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SchoolSuggestFilter extends Filter {
	final SchoolSuggestAdapter adapter;

	SchoolSuggestFilter(SchoolSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Filter.FilterResults performFiltering(CharSequence chars) {
		FilterResults results = new FilterResults();
		// A null or empty query yields a copy of every candidate, taken under the adapter's lock,
		// with no limit applied.
		if (chars == null || chars.length() == 0) {
			synchronized (adapter.lock) {
				ArrayList<CodeName> list = new ArrayList<CodeName>(adapter.allItems);
				results.values = list;
				results.count = list.size();
			}
		} else {
			// A candidate matches if the lower-cased query appears anywhere in its lower-cased
			// value.
			String prefixString = chars.toString().toLowerCase();
			int count = adapter.allItems.size();
			ArrayList<CodeName> newValues = new ArrayList<CodeName>(count);
			for (int i = 0; i < count; i++) {
				if (adapter.allItems.get(i).value.toLowerCase().contains(prefixString)) {
					newValues.add(adapter.allItems.get(i));
				}
				// Stops once the list holds limit entries; with limit 10 the loop breaks right
				// after the tenth match, and zero or less never stops early.
				if (adapter.limit > 0 && newValues.size() > (adapter.limit - 1)) {
					break;
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence chars, Filter.FilterResults results) {
		adapter.displayedItems = (List<CodeName>) results.values;
		// An empty result invalidates the data set instead of only reporting a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
