/*
 * Caches one notice row's views so a recycled row skips the lookups by id; picture stays null for
 * rows inflated from the plain layout.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NoticeViewHolder {
	ImageView picture;
	TextView title;
	TextView type;
	TextView time;
	TextView commentCount;
	TextView department;
	RelativeLayout itemArea;
	RelativeLayout categoryArea;
	ImageView readIndicator;
	final NoticeAdapter adapter;

	NoticeViewHolder(NoticeAdapter adapter) {
		this.adapter = adapter;
	}
}
