/*
 * Edits the four job-preference filters. onCreate copies the current filter strings from
 * ActivityMain and marks a row checked when its value is non-empty. It wires each row to its
 * picker and each check to CheckToggleListener. onActivityResult takes the value a picker returns,
 * checks that row and redraws through refreshView, which turns codes into names using the region
 * lookup or a dictionary.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The job preferences: city, industries, job types and school, each opened in its own picker
 * (request codes 3, 1, 2 and 4). Each row has a check that switches it on or off.
 */
public class ActivityInfoSelect extends BaseActivity {
	/** Row order of checkStates and of the row views. */
	static final int ROW_CITY = 0;
	static final int ROW_INDUSTRY = 1;
	static final int ROW_JOB = 2;
	static final int ROW_SCHOOL = 3;

	/**
	 * One entry per row, indexed by the ROW constants; a row starts checked only if its value is
	 * non-null and non-empty.
	 */
	List<Boolean> checkStates = new ArrayList<Boolean>();
	String cityValue;
	String industryValue;
	String jobValue;
	String schoolValue;
	/** uid of the logged-in user, or "" to keep the preferences local. */
	String uid = "";

	/**
	 * Indexed like checkStates, because the id arrays in onCreate list city, industry, job and
	 * school in that order.
	 */
	View[] checkViews = new View[4];
	TextView[] valueViews = new TextView[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_select);

		User user = UserManager.getInstance().getUser();
		if (user != null) {
			uid = user.uid + "";
		}
		cityValue = ActivityMain.locations;
		industryValue = ActivityMain.industryTypes;
		jobValue = ActivityMain.jobTypes;
		schoolValue = ActivityMain.schoolIds;

		String[] values = new String[] { cityValue, industryValue, jobValue, schoolValue };
		for (int i = 0; i < values.length; i++) {
			checkStates.add(values[i] != null && values[i].length() > 0);
		}

		int[] checkIds = new int[] { R.id.check_city, R.id.check_industry, R.id.check_job, R.id.check_school };
		int[] valueIds = new int[] { R.id.value_city, R.id.value_industry, R.id.value_job, R.id.value_school };
		for (int i = 0; i < checkIds.length; i++) {
			checkViews[i] = findViewById(checkIds[i]);
			checkViews[i].setOnClickListener(new CheckToggleListener(this, i));
			valueViews[i] = (TextView) findViewById(valueIds[i]);
		}
		findViewById(R.id.row_city).setOnClickListener(new InfoSelectCityClickListener(this));
		findViewById(R.id.row_industry).setOnClickListener(new InfoSelectIndustryClickListener(this));
		findViewById(R.id.row_job).setOnClickListener(new InfoSelectJobClickListener(this));
		findViewById(R.id.row_school).setOnClickListener(new InfoSelectSchoolClickListener(this));

		// Runs last, after the arrays and states are filled, because it reads all of them.
		refreshView();
	}

	/**
	 * Shows each row's check and the names of its current value.
	 */
	void refreshView() {
		for (int i = 0; i < checkViews.length; i++) {
			checkViews[i].setSelected(checkStates.get(i));
		}
		// Only the first six characters of the city value are looked up, so a value shorter than
		// six characters shows nothing.
		valueViews[ROW_CITY].setText(cityValue != null && cityValue.length() >= 6 ? SchoolRegionLookup.getRegionName(cityValue.substring(0, 6), this, null) : "");
		valueViews[ROW_INDUSTRY].setText(namesOf("eindustry", industryValue));
		valueViews[ROW_JOB].setText(namesOf("expjob", jobValue));
		// A null or empty school shows nothing; otherwise dictionary 0 supplies the name.
		valueViews[ROW_SCHOOL].setText(schoolValue != null && schoolValue.length() > 0 ? DictionaryManager.getInstance().getDictionary(0).getNameByCode(schoolValue, this, null) : "");
	}

	/**
	 * Names of the comma-separated codes in the named dictionary, joined with "、".
	 */
	String namesOf(String dictionaryKey, String codes) {
		// Worked example: codes "a, b, x", with x unknown, split into three parts and are trimmed,
		// giving the name of a, then "、", then the name of b. The separator is added only before a
		// second found name, so unknown codes leave no gaps.
		StringBuilder sb = new StringBuilder();
		// Null or empty codes give "" without touching the dictionary.
		if (codes != null && codes.length() > 0) {
			Dictionary dictionary = DictionaryManager.getInstance().getDictionaryByKey(dictionaryKey);
			String[] list = codes.split(",");
			for (int i = 0; i < list.length; i++) {
				String name = dictionary.getNameByCode(list[i].trim());
				if (name != null) {
					if (sb.length() > 0) {
						sb.append("、");
					}
					sb.append(name);
				}
			}
		}
		return sb.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without data nothing is read and the view is not redrawn.
		if (data == null) {
			return;
		}
		// The pickers answer with their own result codes: 1 industries, 2 job types, RESULT_OK for
		// the city and the school.
		if (requestCode == 1 && resultCode == 1) {
			// Industries and job types come back under value_2, and city and school under
			// saved_value; any returned value switches its row's check on.
			industryValue = data.getStringExtra("value_2");
			checkStates.set(ROW_INDUSTRY, true);
		} else if (requestCode == 2 && resultCode == 2) {
			jobValue = data.getStringExtra("value_2");
			checkStates.set(ROW_JOB, true);
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			cityValue = data.getStringExtra("saved_value");
			checkStates.set(ROW_CITY, true);
		} else if (requestCode == 4 && resultCode == RESULT_OK) {
			schoolValue = data.getStringExtra("saved_value");
			checkStates.set(ROW_SCHOOL, true);
		}
		// Redraws for any result that carries data, even one that matches no branch.
		refreshView();
	}
}
