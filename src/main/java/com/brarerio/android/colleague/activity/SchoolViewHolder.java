/*
 * Holds the label of one recycled school row, kept in its tag by SchoolSuggestAdapter.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class SchoolViewHolder {
	TextView label;

	final SchoolSuggestAdapter adapter;

	SchoolViewHolder(SchoolSuggestAdapter adapter) {
		this.adapter = adapter;
	}
}
