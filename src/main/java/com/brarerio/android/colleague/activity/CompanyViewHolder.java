/*
 * Caches one company or article row's child views for both panes, so either pane can be shown on a
 * recycled row without further lookups.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CompanyViewHolder {
	ImageView logo;
	LinearLayout container;
	TextView badge;
	TextView titleText;
	TextView fansText;
	TextView sourceText;
	/**
	 * Parent of the news pane fields below; it is shown in place of container.
	 */
	LinearLayout newsContainer;
	TextView newsTitle;
	TextView newsSummary;
	TextView actionLabel;
	TextView newsSource;
	TextView countLabel;
	TextView countValue;
	
}
