/*
 * Holds one job row's views. jobTypeViews has four slots, filled from the left with whichever
 * job-type labels apply.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class JobItemHolder {
	ImageView imageView;
	TextView titleView;
	TextView companyView;
	TextView jobTypeViews[] = new TextView[4];
	LinearLayout contentLayout;
	TextView tagView;
	TextView addressView;
	TextView dateView;
	TextView statusView;

}
