/*
 * Asks where a share post is published. Three option rows and the back button are all served by
 * one ShareSfrmClickListener, which decides per view what happens. The activity keeps only view
 * references and no draft state; values reach the draft through the listener and the screens it
 * leads to.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * @Description 发一发选择发布到哪里
 */
public class ActivityTeacherShareSfrm extends Activity {

	/**
	 * Option one goes on to the kind of post, option two closes with "_sfrm" "22", option three
	 * opens the sector list.
	 */
	View optionOneView, optionTwoView, optionThreeView;
	View backView;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("发布到");
		optionOneView = findViewById(R.id.share_sfrm_item_one);
		optionTwoView = findViewById(R.id.share_sfrm_item_two);
		optionThreeView = findViewById(R.id.share_sfrm_item_three);
		backView = findViewById(R.id.backButton);
		// One listener serves the three rows and the back button, told apart by view id.
		ShareSfrmClickListener listener = new ShareSfrmClickListener(this);
		optionOneView.setOnClickListener(listener);
		optionTwoView.setOnClickListener(listener);
		optionThreeView.setOnClickListener(listener);
		backView.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_sfrm);
		initViews();
	}
}
