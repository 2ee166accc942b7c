/*
 * Builds a screen with a text input, a hidden hint and content area, and three buttons. Its title
 * comes from R.string.pull_down_btn. onCreate sets the layout, reads the launching intent, then
 * wires the views. Each button gets its own listener holding this activity, and the back button
 * gets a FinishClickListener6.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

public class ActivityVG extends BaseActivity {

	EditText inputField;
	TextView hintText, countText;
	LinearLayout contentLayout;
	Button buttonOne, buttonTwo, buttonThree;

	boolean loaded = true;

	/**
	 * Created along with the activity, so the callback holds this instance from construction on.
	 */
	private ResultListener uploadCallback = new VgResultCallback(this);

	private void readIntentExtras() {
		Intent startIntent = getIntent();
		if (startIntent != null) {
			startIntent.getExtras();
		}
	}

	/**
	 * Runs after setContentView in onCreate; every lookup below depends on that layout.
	 */
	private void initViews() {
		((TextView) this.findViewById(R.id.top_title)).setText(R.string.pull_down_btn);

		inputField = (EditText) this.findViewById(R.id.common_input_edit);
		hintText = (TextView) this.findViewById(R.id.warning);
		contentLayout = (LinearLayout) this.findViewById(R.id.content);
		countText = (TextView) this.findViewById(R.id.number);

		// The hint and content area start hidden; anything that shows them must do so later.
		hintText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);

		ImageButton backButton = (ImageButton) this.findViewById(R.id.backButton);
		backButton.setOnClickListener(new FinishClickListener6(this));

		buttonOne = (Button) this.findViewById(R.id.btn_one);
		// Each listener receives this activity, so it can reach the package-private views above.
		buttonOne.setOnClickListener(new ToggleTextClickListener(this));
		buttonTwo = (Button) this.findViewById(R.id.btn_two);
		buttonTwo.setOnClickListener(new IdleClickListener(this));
		buttonThree = (Button) this.findViewById(R.id.btn_three);
		buttonThree.setOnClickListener(new IdleClickListener2(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first because initViews reads views from it.
		this.setContentView(R.layout.activity_vg);
		this.readIntentExtras();
		this.initViews();
	}

}
