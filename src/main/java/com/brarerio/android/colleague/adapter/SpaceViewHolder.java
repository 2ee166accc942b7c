/*
 * Plain holder of package-visible references to one space list row's widgets, covering a header
 * and footer, post text and pictures, job-detail fields and a link preview. It also keeps the
 * row's ExpandableTextToggle. It has no behaviour of its own, so whatever binds a row fills and
 * reads these fields directly.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.data.ExpandableTextToggle;
import com.brarerio.android.colleague.widget.MyGridView;

/**
 * 列表项的ViewHolder
 */
class SpaceViewHolder {
	RelativeLayout headerLayout;
	LinearLayout footerLayout;

	ImageView avatarView;
	ImageView photoView;
	MyGridView picGrid;

	TextView nameView;
	TextView dateView;
	TextView statusView;
	TextView contentView;
	TextView replyView;

	TextView titleView;
	TextView jobView;
	TextView timeView;
	TextView companyView;
	TextView locationView;
	TextView salaryView;
	TextView tagView;
	ImageView badgeView;
	ImageView logoView;
	TextView countView;
	RelativeLayout bottomLayout;
	ExpandableTextToggle expandHelper;

	ImageView imageView;
	ImageView linkImageView;
	TextView linkTitleView;
}
