/*
 * Holds the label of one recycled drop-down row, kept in the row view's tag by
 * AutoCompleteAdapter.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class AutoCompleteViewHolder {
	TextView label;

	final AutoCompleteAdapter adapter;

	AutoCompleteViewHolder(AutoCompleteAdapter autoCompleteAdapter) {
		this.adapter = autoCompleteAdapter;
	}
}
