/*
 * Holds the label and check box of one job row, kept in the row's tag so JobItemClickListener can
 * pass it to toggleItem.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class JobCheckViewHolder {
	TextView label;
	CheckBox checkBox;

	final ActivityInputSelJob activity;

	JobCheckViewHolder(ActivityInputSelJob activity) {
		this.activity = activity;
	}
}
