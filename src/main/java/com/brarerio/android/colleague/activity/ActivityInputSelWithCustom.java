/*
 * Shows fixed options as a single-choice list whose last row, built by SelectionAdapter, holds an
 * EditText for a custom value. onCreate checks the option equal to default_input, or checks the
 * last row with that text as custom when the value matches no option. ItemClickListener2 calls
 * selectItem, SaveClickListener2 reads getSelectedValue, and CustomSelectCallback handles the
 * reply. customText keeps the typed text across row rebuilds, so it is read back from customInput
 * before each state change or save.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Single choice from fixed options, the last of which lets the user type a value of their own
 * (used for the current status). Opened with extras title, input_field_name and default_input.
 */
public class ActivityInputSelWithCustom extends BaseActivity {
	/** The options; the last one is the add row with its own input. */
	static final String[] OPTIONS = new String[] { "在校学生", "在职", "求职中", "自主创业", "自定义" };

	/**
	 * A mutable copy, so indexOf and the adapter use the same order as OPTIONS.
	 */
	List<String> items = new ArrayList<String>(Arrays.asList(OPTIONS));
	HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	/** Input of the add row, set by SelectionAdapter when it builds that row. */
	EditText customInput;
	/** Text typed into the add row, restored whenever the row is rebuilt. */
	String customText = "";
	String fieldName;
	ResultListener saveListener = new CustomSelectCallback(this);
	SelectionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_sel_with_custom);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		String defaultInput = intent.getStringExtra("default_input");

		// The current value checks its option; any other non-empty value is a custom one.
		int checked = -1;
		// An empty or missing value leaves checked at -1, so no row starts checked.
		if (defaultInput != null && defaultInput.length() > 0) {
			checked = items.indexOf(defaultInput);
			// Example: "在职" checks row 1, while "freelance", or the last option's own label,
			// checks row 4 and becomes customText.
			if (checked < 0 || checked == items.size() - 1) {
				checked = items.size() - 1;
				customText = defaultInput;
			}
		}
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, i == checked);
		}

		((TextView) findViewById(R.id.top_title)).setText(title);
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new SelectionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener2(this));

		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.top_right).setOnClickListener(new SaveClickListener2(this));
	}

	/**
	 * Checks the row at position and unchecks the others. The add row also takes the focus for
	 * typing.
	 */
	void selectItem(int position, ItemViewHolder2 holder) {
		if (customInput != null) {
			// Read before notifyDataSetChanged rebuilds the rows, so the typed text is kept.
			customText = customInput.getText().toString();
		}
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, i == position);
		}
		holder.checkBox.setChecked(true);
		if (position == items.size() - 1 && customInput != null) {
			customInput.requestFocus();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The value to save, taking the text typed into the add row first.
	 */
	String getSelectedValue() {
		if (customInput != null) {
			customText = customInput.getText().toString();
		}
		return collectValue();
	}

	/**
	 * The checked option, or the custom text when the add row is checked; "" with nothing checked.
	 */
	String collectValue() {
		for (int i = 0; i < items.size(); i++) {
			if (checkedStates.get(i)) {
				// Example: row 4 checked with an empty customText returns "", the same as no row
				// checked.
				return i == items.size() - 1 ? customText : items.get(i);
			}
		}
		return "";
	}
}
