/*
 * Holds one row's label and check box, and is stored as the row's tag for binding and click
 * handling.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class OccTypeViewHolder {
	final ActivityInfoSelectOcctype activity;
	TextView text;
	CheckBox checkBox;

	OccTypeViewHolder(ActivityInfoSelectOcctype occtype) {
		super();
		activity = occtype;
	}
}
