/*
 * Data holder with no behaviour for one card row. The owning ChanceListAdapter is fixed at
 * construction, and every view field starts null until it is assigned from outside.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Child views of a chance_card row (activity cards).
 */
class ChanceCardHolder {
	final ChanceListAdapter adapter;
	ImageView a_image;
	RelativeLayout ln_card_con;
	TextView tv_title;
	TextView tv_place;
	TextView tv_time;
	TextView tv_category;
	TextView tv_corp;

	ChanceCardHolder(ChanceListAdapter adapter) {
		this.adapter = adapter;
	}
}
