/*
 * Shows the about screen: onCreate inflates the layout, then calls the empty initData and
 * initViews, which titles the shared header and makes its back button finish the activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 该类为 "关于" 界面。
 * 
 */
public class ActivityAbout extends BaseActivity {
	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText(R.string.setup_about);
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(new FinishClickListener(ActivityAbout.this));
	}
	
	private void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById only finds ids in the
		// inflated content.
		setContentView(R.layout.activity_about);

		initData();
		initViews();
	}
}
