/*
 * Edits the activity-type part of a share draft held in ShareNavigator.shareValues. onCreate reads
 * "_stype" before building the views and "_startdate" after, then shows the chosen option's check.
 * onResume shows "_address" every time the screen comes back to the front. The option, date and
 * address rows share one ShareDetailToggleListener, and the top-right button calls refresh, which
 * writes the kind and the start time back through navigator.openScreen(6, ...).
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

/**
 * @Description 发一发活动类：活动的种类、开始时间和地点
 */
public class ActivityTeacherShareDetailActivity extends Activity {

	/**
	 * Set in onCreate before anything reads it; refresh and onResume both use it.
	 */
	ShareNavigator navigator;
	/**
	 * "10" none chosen, "11" option one, "12" option two.
	 */
	String statusCode = "10";
	/** 完整的开始时间，界面上只显示其中的月日时分 */
	String dateValue = "";
	View optionOneView, optionTwoView, dateButton, actionButton;
	private View checkOneView, checkTwoView;
	TextView dateText;
	private TextView addressText;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("活动类");
		optionOneView = findViewById(R.id.share_activity_item_one);
		optionTwoView = findViewById(R.id.share_activity_item_two);
		checkOneView = findViewById(R.id.share_activity_check_one);
		checkTwoView = findViewById(R.id.share_activity_check_two);
		dateButton = findViewById(R.id.share_activity_date);
		dateText = (TextView) findViewById(R.id.share_activity_date_text);
		actionButton = findViewById(R.id.share_activity_address);
		addressText = (TextView) findViewById(R.id.share_activity_address_text);

		ShareDetailToggleListener listener = new ShareDetailToggleListener(this);
		optionOneView.setOnClickListener(listener);
		optionTwoView.setOnClickListener(listener);
		dateButton.setOnClickListener(listener);
		actionButton.setOnClickListener(listener);
		findViewById(R.id.backButton).setOnClickListener(new ShareDetailClickListener(this));
		findViewById(R.id.top_right).setOnClickListener(new ShareDetailRefreshListener(this));
	}

	/**
	 * Shows the check of the chosen option only.
	 */
	void updateStatus() {
		// INVISIBLE rather than GONE, so a row's layout stays the same whether it is checked or
		// not.
		checkOneView.setVisibility(statusCode.equals("11") ? View.VISIBLE : View.INVISIBLE);
		checkTwoView.setVisibility(statusCode.equals("12") ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Keeps the post as school news ("_sfrm" "21"), the kind as "_stype" and the start time as
	 * "_startdate", then closes the screen.
	 */
	void refresh() {
		Bundle value = new Bundle();
		value.putString("_sfrm", "21");
		// If no option was picked, statusCode is still "10", and "10" is what gets stored.
		value.putString("_stype", statusCode);
		value.putString("_startdate", dateValue);
		navigator.openScreen(6, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_detail_activity);
		navigator = ShareNavigator.getInstance();
		String stype = navigator.shareValues.get("_stype");
		// Any other stored kind leaves statusCode at "10", so neither check shows.
		if (stype.equals("11") || stype.equals("12")) {
			statusCode = stype;
		}
		initViews();
		// Read after initViews because dateText only exists once the views have been found.
		dateValue = navigator.shareValues.get("_startdate");
		// The same 16-character date text ShareDetailDateListener shows from.
		if (dateValue.length() >= 16) {
			// A value shorter than 16 characters leaves the date text as the layout set it.
			dateText.setText(dateValue.substring(5, 16));
		}
		updateStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The address screen stacks on top of this one; its value shows on return.
		addressText.setText(navigator.shareValues.get("_address"));
	}
}
