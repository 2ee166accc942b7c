/*
 * Caches one event card's views, including its label, pinned flag and resizable description
 * container.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SchoolEventHolder{
	ImageView image;
	TextView label;
	TextView title;
	TextView address;
	TextView time;
	TextView date;
	LinearLayout container;
	TextView topFlag;
}
