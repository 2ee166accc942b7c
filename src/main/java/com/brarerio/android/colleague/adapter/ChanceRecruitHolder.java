/*
 * Data holder with no behaviour for one recruit row. Apart from the adapter and the label array,
 * every field starts null and is assigned from outside.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of a chance_list_recruit_item row; tv_rectp_label holds the four job-kind labels.
 */
class ChanceRecruitHolder {
	final ChanceListAdapter adapter;
	ImageView imageView;
	TextView tv_title;
	TextView tv_content;
	TextView[] tv_rectp_label;
	LinearLayout ln_card_con;
	TextView tv_edit_home;
	TextView tv_top_home;
	TextView tv_time;
	TextView tv_hr_flg;

	ChanceRecruitHolder(ChanceListAdapter adapter) {
		this.adapter = adapter;
		// Only the array is created here; its four TextView slots stay null until assigned.
		this.tv_rectp_label = new TextView[4];
	}
}
