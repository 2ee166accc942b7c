/*
 * Holds the three text views of one school row, reused through the view tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class SchoolViewHolder2 {

	TextView actionView;
	TextView nameView;
	TextView valueView;

	SchoolViewHolder2() {
	}
}
