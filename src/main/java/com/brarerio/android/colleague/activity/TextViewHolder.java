/*
 * Holds the single TextView of one plain text row in the comment list.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class TextViewHolder {
	final ActivityComment activity;
	TextViewHolder(ActivityComment activity) {
		this.activity = activity;
	}
	TextView textView;
}
