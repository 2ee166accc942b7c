package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of a chance_second_body row bound as a fans card; ishelper is the helper block,
 * notIshelper the card block.
 */
class ChanceFansHolder {
	final ChanceListAdapter adapter;
	ImageView imageview;
	LinearLayout ishelper;
	TextView text_funscnt;
	TextView text_cardnum;
	TextView text_name;
	TextView text_position;
	LinearLayout notIshelper;
	TextView text_title;
	TextView text_summary;
	TextView text_btn;
	TextView text_detail;
	TextView text_helpernum;
	TextView text_help;

	ChanceFansHolder(ChanceListAdapter adapter) {
		this.adapter = adapter;
	}
}
