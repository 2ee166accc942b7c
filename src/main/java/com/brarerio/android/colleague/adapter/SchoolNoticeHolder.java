/*
 * Caches a notice card's views, including the notice label and the description container that is
 * resized on each bind.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SchoolNoticeHolder{
	ImageView image;
	TextView title;
	TextView department;
	TextView noticeLabel;
	TextView placeholder;
	TextView date;
	TextView topFlag;
	LinearLayout container;
}
