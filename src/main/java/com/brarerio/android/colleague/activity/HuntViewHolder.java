/*
 * Caches one hunt row's child views so that rebinding a recycled row skips findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HuntViewHolder {
	ImageView logo;
	TextView badge;
	TextView companyText;
	TextView locationText;
	TextView descText;
	TextView rewardText;
	TextView daysText;
	
}
