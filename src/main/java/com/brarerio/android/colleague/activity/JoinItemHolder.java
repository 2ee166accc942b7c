/*
 * Caches the views of one general join row so a recycled row skips repeated findViewById lookups.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class JoinItemHolder {
	ImageView thumbView;
	TextView titleView;
	TextView addressView;
	TextView timeView;
	TextView categoryView;
	TextView extraView;
	RelativeLayout contentLayout;
}
