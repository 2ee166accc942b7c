/*
 * Groups the views of a generic list row (icons, avatar, text fields, badge, footer, content
 * layout and arrow) so an adapter finds them once and reuses them.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListItemHolder {
	ImageView iconView;
	ImageView avatarView;
	TextView nameView;
	TextView contentView;
	TextView titleView;
	TextView timeView;
	TextView dateView;
	TextView infoView;
	TextView countView;
	TextView subtitleView;
	TextView statusView;
	ImageView badgeView;
	LinearLayout footerLayout;
	RelativeLayout contentLayout;
	ImageView arrowView;
	TextView placeView;
}
