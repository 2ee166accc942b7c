/*
 * Picks which of four job kinds a share post is for; any number of kinds can be checked. initViews
 * turns the stored "_jobtype" flags into optionChecked, draws the checks, and gives every option
 * row plus the submit and back buttons to one ShareDetailJobClickListener. refreshOptions redraws
 * the checks from optionChecked, and submit turns them back into a four-character flag string for
 * ShareNavigator.openScreen(4, ...).
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

/**
 * @Description 发一发职位类：选择职位的类型（可多选）
 */
public class ActivityTeacherShareDetailJob extends Activity {

	/**
	 * Four job kinds. optionChecked[i] is the state of optionViews[i]; checkViews[i] shows it.
	 */
	View[] optionViews = new View[4];
	boolean[] optionChecked = new boolean[4];
	private View[] checkViews = new View[4];
	View submitButton, navButton;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("职位类");
		optionViews[0] = findViewById(R.id.share_job_item_one);
		optionViews[1] = findViewById(R.id.share_job_item_two);
		optionViews[2] = findViewById(R.id.share_job_item_three);
		optionViews[3] = findViewById(R.id.share_job_item_four);
		checkViews[0] = findViewById(R.id.share_job_check_one);
		checkViews[1] = findViewById(R.id.share_job_check_two);
		checkViews[2] = findViewById(R.id.share_job_check_three);
		checkViews[3] = findViewById(R.id.share_job_check_four);
		submitButton = findViewById(R.id.top_right);
		navButton = findViewById(R.id.backButton);

		// The stored "_jobtype" (one flag a kind, "1010" style) sets the starting checks.
		String jobType = ShareNavigator.getInstance().shareValues.get("_jobtype");
		for (int i = 0; i < optionChecked.length; i++) {
			// A null or short value counts the missing positions as unchecked. For example, "10"
			// checks only the first kind, and null checks none.
			optionChecked[i] = jobType != null && jobType.length() > i && jobType.charAt(i) == '1';
		}
		refreshOptions();

		ShareDetailJobClickListener listener = new ShareDetailJobClickListener(this);
		for (View v : optionViews) {
			v.setOnClickListener(listener);
		}
		submitButton.setOnClickListener(listener);
		navButton.setOnClickListener(listener);
	}

	void refreshOptions() {
		for (int i = 0; i < optionChecked.length; i++) {
			// Walks every slot of optionChecked, so checkViews must be at least as long.
			checkViews[i].setVisibility(optionChecked[i] ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Keeps the post as a school news position ("_sfrm" "21", "_stype" "01") and the checked
	 * kinds as "_jobtype", one flag a kind in the order 社招, 校招, 实习, 兼职 (e.g. "1010"), and
	 * closes the screen.
	 */
	void submit() {
		StringBuilder jobType = new StringBuilder();
		// With no kind checked the result is "0000", and that is stored as it is.
		for (boolean checked : optionChecked) {
			jobType.append(checked ? '1' : '0');
		}
		Bundle value = new Bundle();
		value.putString("_sfrm", "21");
		value.putString("_stype", "01");
		value.putString("_jobtype", jobType.toString());
		ShareNavigator.getInstance().openScreen(4, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_detail_job);
		initViews();
	}
}
