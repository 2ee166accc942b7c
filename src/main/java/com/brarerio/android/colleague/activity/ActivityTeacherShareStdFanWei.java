/*
 * Shows a screen titled 可见范围 with two selectable rows and a back button. onCreate inflates the
 * layout before initViews runs, because every findViewById lookup there needs that layout in
 * place. One ShareStdFanWeiClickListener, built with this activity, receives clicks from both rows
 * and the back button, so any difference between them is decided inside that listener.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityTeacherShareStdFanWei extends Activity {

	/**
	 * Package-private, so other classes in this package, such as a listener holding this activity,
	 * can reach these views.
	 */
	RelativeLayout itemLayoutOne, itemLayoutTwo;
	ImageView backButton, arrowIconOne, arrowIconTwo;
	TextView titleText, scopeValueOne, scopeValueTwo;
	
	private void initViews(){
		itemLayoutOne = (RelativeLayout) this
				.findViewById(R.id.share_std_fanwei_item_one);
		itemLayoutTwo = (RelativeLayout) this
				.findViewById(R.id.share_std_fanwei_item_two);
		scopeValueOne = (TextView) this
				.findViewById(R.id.share_std_fanwei_item_value_one);
		scopeValueTwo = (TextView) this
				.findViewById(R.id.share_std_fanwei_item_value_two);
		titleText = (TextView) this.findViewById(R.id.top_title);
		titleText.setText("可见范围");
		arrowIconOne = (ImageView) this.findViewById(R.id.share_std_fanwei_item_arrow_one);
		arrowIconTwo = (ImageView) this.findViewById(R.id.share_std_fanwei_item_arrow_two);
		backButton = (ImageView) this
				.findViewById(R.id.backButton);

		// A single listener instance is shared by all three clickable views.
		ShareStdFanWeiClickListener listener = new ShareStdFanWeiClickListener(this);
		itemLayoutOne.setOnClickListener(listener);
		itemLayoutTwo.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initViews, which looks the views up in this layout.
		this.setContentView(R.layout.activity_teacher_share_std_fanwei);
		this.initViews();
	}

}
