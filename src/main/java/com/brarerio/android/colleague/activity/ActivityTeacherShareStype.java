/*
 * Lets the user pick the kind of post to share from three rows, labelled 职位类, 活动类 and 通知类, or go
 * back. onCreate sets the layout and then initViews looks up the rows, writes their labels in
 * code, and attaches one ShareStypeClickListener to all four clickable views.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * @Description 发一发选择种类
 */
public class ActivityTeacherShareStype extends Activity {
	
	/**
	 * Row containers that take the clicks; their labels are set in code, not from the layout.
	 */
	RelativeLayout positionLayout, activityLayout, noticeLayout;
	private TextView positionText, activityText, noticeText;
	ImageView backButton;
	
	private void initViews(){
		positionLayout = (RelativeLayout) this
				.findViewById(R.id.share_style_position);
		activityLayout = (RelativeLayout) this
				.findViewById(R.id.share_style_activity);
		noticeLayout = (RelativeLayout) this
				.findViewById(R.id.share_style_notice);
		positionText = (TextView) this
				.findViewById(R.id.share_style_position_text);
		activityText = (TextView) this
				.findViewById(R.id.share_style_activity_text);
		noticeText = (TextView) this
				.findViewById(R.id.share_style_notice_text);
		backButton = (ImageView) this
				.findViewById(R.id.backButton);
		// Labels are hard-coded here, so changing them in the layout XML has no effect.
		positionText.setText("职位类");
		activityText.setText("活动类");
		noticeText.setText("通知类");
		// One listener serves the three rows and the back button.
		ShareStypeClickListener listener = new ShareStypeClickListener(this);
		positionLayout.setOnClickListener(listener);
		activityLayout.setOnClickListener(listener);
		noticeLayout.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views in it.
		this.setContentView(R.layout.activity_teacher_share_stype);
		initViews();
	}

}
