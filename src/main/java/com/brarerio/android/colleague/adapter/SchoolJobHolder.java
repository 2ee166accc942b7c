/*
 * Caches a news card's views; the constructor allocates four job-type label slots, one per
 * job-type flag position.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SchoolJobHolder {
	ImageView image;
	TextView title;
	TextView department;
	TextView jobTypes[];
	TextView extra;
	TextView date;
	TextView topFlag;
	LinearLayout container;
	
	public SchoolJobHolder() {
		super();
		jobTypes = new TextView[4];
		
	}
}
