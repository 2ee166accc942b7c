/*
 * Caches the child views of one row in ShareListAdapter so a reused row can be refilled without
 * repeated lookups. The row includes title and info texts, a photo grid, icons for comments,
 * likes, a badge and sharing, four tag labels, and an ExpandableTextToggle.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.widget.MyGridView;

class ShareViewHolder {
	final ShareListAdapter adapter;
	LinearLayout layout;
	RelativeLayout container;
	ImageView photo;
	TextView titleText;
	TextView infoText;
	TextView addressText;
	TextView timeText;
	MyGridView gridView;
	ImageView commentIcon;
	ImageView likeIcon;
	ImageView badgeIcon;
	TextView numberText;
	TextView labelText;
	TextView countText;
	ImageView shareIcon;
	TextView tagOne;
	TextView tagTwo;
	TextView tagThree;
	TextView tagFour;
	
	ExpandableTextToggle imageAdapter;

	ShareViewHolder(ShareListAdapter adapter) {
		this.adapter = adapter;
	}
}
