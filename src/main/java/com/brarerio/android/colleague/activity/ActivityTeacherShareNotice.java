/*
 * Offers the two kinds of notice for a share post. initViews binds both kind rows and the
 * button_submit_2 button to a single ShareNoticeClickListener, which decides what each view does.
 * The activity itself keeps only view references and no draft values.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * @Description 发一发选择通知的种类
 */
public class ActivityTeacherShareNotice extends Activity {

	/**
	 * The two kinds of notice; each closes the screen with "_sfrm" "21" and its own "_stype".
	 */
	View typeOneView, typeTwoView;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("通知类");
		typeOneView = findViewById(R.id.share_notice_item_one);
		typeTwoView = findViewById(R.id.share_notice_item_two);
		// button_submit_2 goes back to the kind-of-post screen.
		ShareNoticeClickListener listener = new ShareNoticeClickListener(this);
		// Both rows share the one listener, so it must tell them apart by the view it is given.
		typeOneView.setOnClickListener(listener);
		typeTwoView.setOnClickListener(listener);
		findViewById(R.id.button_submit_2).setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_notice);
		initViews();
	}
}
