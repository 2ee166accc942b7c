package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holder for one selection row's title and checkbox. SelectionAdapter fills it and stores it as
 * the view tag, so a recycled view is not looked up again.
 */
class ItemViewHolder2 {
	TextView titleView;
	CheckBox checkBox;
	final ActivityInputSelWithCustom owner;
	
	ItemViewHolder2(ActivityInputSelWithCustom activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}
}
