/*
 * Data holder with no behaviour for one job card row. The owning adapter is fixed at construction,
 * and every view field starts null until it is assigned from outside.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Child views of a chance_job_card row; the three labels hold the first three tags.
 */
class ChanceJobHolder {
	final ChanceListAdapter adapter;
	RelativeLayout layout_job_con;
	ImageView imageView;
	TextView tv_write;
	TextView tv_title;
	TextView tv_hrflg;
	ImageView img_sexflg;
	TextView tv_job_label1;
	TextView tv_job_label2;
	TextView tv_job_label3;
	TextView tv_place;
	TextView tv_content;
	TextView tv_time;

	ChanceJobHolder(ChanceListAdapter adapter) {
		this.adapter = adapter;
	}
}
