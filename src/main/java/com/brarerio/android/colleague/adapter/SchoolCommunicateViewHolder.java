/*
 * Caches one school communication row's views, stored as the row's tag so recycled rows skip the
 * lookups by id.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SchoolCommunicateViewHolder {
	ImageView picture;
	TextView title;
	TextView extra;
	TextView departName;
	TextView time;
	TextView topFlag;
	final SchoolCommunicateAdapter owner;

	SchoolCommunicateViewHolder(SchoolCommunicateAdapter owner) {
		this.owner = owner;
	}
}
