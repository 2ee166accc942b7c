/*
 * Caches one greeting row's views so a recycled row reuses them instead of repeating the lookups
 * by id.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SayHelloViewHolder {
	RelativeLayout container;
	ImageView avatar;
	TextView title;
	TextView nick;
	ImageView sexIcon;
	TextView firstTag;
	TextView status;
	TextView secondTag;
	TextView extra;
	TextView location;
	TextView description;
	TextView label;
	final SayHelloAdapter owner;

	SayHelloViewHolder(SayHelloAdapter owner) {
		this.owner = owner;
	}
}
