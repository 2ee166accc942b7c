/*
 * Edits a free text together with a set of codes picked from the dictionary named by field_2.
 * onCreate takes that dictionary's items, leaving the list empty when the dictionary or its items
 * are missing. It then checks each row whose code equals one in value_2, ignoring case.
 * JobItemClickListener calls toggleItem for each tap, JobSaveListener uses the text and
 * collectSelected, and JobCallback handles the reply. items and checkedStates share the row index.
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
import java.util.HashMap;
import java.util.List;

/**
 * Free text plus a multi-select list of type codes, e.g. industry with industrytype or job with
 * jobtype. Opened with extras title, input_field_name, default_input, field_2 (the code field,
 * which also names the dictionary) and value_2 (the checked codes joined with "、").
 */
public class ActivityInputSelJob extends BaseActivity {
	/** Separator of the codes in value_2, the same one InfoItem splits on. */
	static final String SEPARATOR = "、";

	EditText inputView;
	/** Field of the free text; empty when only the codes are saved. */
	String fieldName;
	/** Field of the checked codes (extra field_2). */
	String extraKey;
	/** The text and the codes as saved, set by JobSaveSuccessRunnable. */
	String savedValue;
	String selectedText;
	/**
	 * Starts empty, so a missing dictionary gives a list with no rows rather than null.
	 */
	List<CodeName> items = new ArrayList<CodeName>();
	HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	ResultListener callback = new JobCallback(this);
	JobCheckAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_sel_job);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		savedValue = intent.getStringExtra("default_input");
		extraKey = intent.getStringExtra("field_2");
		selectedText = intent.getStringExtra("value_2");

		Dictionary dictionary = DictionaryManager.getInstance().getDictionaryByKey(extraKey);
		if (dictionary != null && dictionary.getItems(null, null) != null) {
			items = dictionary.getItems(null, null);
		}
		// Codes are compared without trimming. For example, "a、b" checks the rows with keys a and
		// b, while "a、 b" checks only a.
		String[] codes = selectedText == null ? new String[0] : selectedText.split(SEPARATOR);
		for (int i = 0; i < items.size(); i++) {
			boolean checked = false;
			for (int t = 0; t < codes.length; t++) {
				if (items.get(i).key.equalsIgnoreCase(codes[t])) {
					checked = true;
					break;
				}
			}
			checkedStates.put(i, checked);
		}

		((TextView) findViewById(R.id.top_title)).setText(title);
		inputView = (EditText) findViewById(R.id.input);
		if (savedValue != null) {
			inputView.setText(savedValue);
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new JobCheckAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JobItemClickListener(this));

		findViewById(R.id.back).setOnClickListener(new JobCancelListener(this));
		findViewById(R.id.top_right).setOnClickListener(new JobSaveListener(this));
	}

	/**
	 * The checked codes in list order, joined with "、".
	 */
	String collectSelected() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			// Example: rows with keys 01 and 03 checked give "01、03", and no checked rows give "".
			if (checkedStates.get(i)) {
				if (sb.length() > 0) {
					sb.append(SEPARATOR);
				}
				sb.append(items.get(i).key);
			}
		}
		return sb.toString();
	}

	/**
	 * Updates the stored state and the tapped row's checkbox together, so the saved codes match
	 * what is shown.
	 */
	void toggleItem(int position, JobCheckViewHolder holder) {
		boolean checked = !checkedStates.get(position);
		checkedStates.put(position, checked);
		holder.checkBox.setChecked(checked);
	}
}
