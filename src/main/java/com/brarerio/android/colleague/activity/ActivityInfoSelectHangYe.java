/*
 * Multi-select picker over one dictionary. onCreate takes the codes from the dictionary named by
 * field_2, marks each position checked when its code appears in value_2, and fills the title, the
 * input box and the list. Item taps go to HangYeItemClickListener, and saving goes to
 * HangYeSaveListener. checkStates is keyed by list position, so buildSelection and toggleItem
 * depend on every position having an entry.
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
 * Multi-select of preferred industries ("eindustry") or job types ("expjob"). Opened with extras
 * title, input_field_name, default_input, field_2 (the selection type, which also names the
 * dictionary), value_2 (the checked codes joined with ",") and uid; HangYeSaveListener saves the
 * checked codes.
 */
public class ActivityInfoSelectHangYe extends BaseActivity {
	/** Separator of the preference codes. */
	static final String SEPARATOR = ",";

	List<CodeName> items = new ArrayList<CodeName>();
	/**
	 * Key is the position in items and the value is whether that row is checked; onCreate gives
	 * every position an entry.
	 */
	HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
	EditText inputView;
	/** "eindustry" or "expjob" (extra field_2). */
	String selectionType;
	/** Extra input_field_name; when set, the selection belongs to a field and is not saved here. */
	String existingId;
	/** uid the preferences are saved for on the server; empty keeps them local. */
	String recordId;
	/** The checked codes joined with ",". */
	String selectionText;
	ResultListener callback = new HangYeSaveCallback(this);
	HangYeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_select_hang_ye);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		existingId = intent.getStringExtra("input_field_name");
		String defaultInput = intent.getStringExtra("default_input");
		selectionType = intent.getStringExtra("field_2");
		if (selectionType == null) {
			selectionType = "";
		}
		selectionText = intent.getStringExtra("value_2");
		recordId = intent.getStringExtra("uid");

		Dictionary dictionary = DictionaryManager.getInstance().getDictionaryByKey(selectionType);
		// Without a dictionary, or without its items, the list stays empty and nothing can be
		// checked.
		if (dictionary != null && dictionary.getItems(null, null) != null) {
			items = dictionary.getItems(null, null);
		}
		// Codes are compared trimmed and case-insensitively: value_2 "a, B" checks the rows with
		// keys "A" and "b".
		String[] codes = selectionText == null ? new String[0] : selectionText.split(SEPARATOR);
		for (int i = 0; i < items.size(); i++) {
			boolean checked = false;
			for (int t = 0; t < codes.length; t++) {
				if (items.get(i).key.equalsIgnoreCase(codes[t].trim())) {
					checked = true;
					break;
				}
			}
			checkStates.put(i, checked);
		}

		((TextView) findViewById(R.id.top_title)).setText(title);
		inputView = (EditText) findViewById(R.id.input);
		if (defaultInput != null) {
			inputView.setText(defaultInput);
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new HangYeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HangYeItemClickListener(this));

		findViewById(R.id.back).setOnClickListener(new HangYeBackListener(this));
		findViewById(R.id.top_right).setOnClickListener(new HangYeSaveListener(this));
	}

	/**
	 * The checked codes in list order, joined with ",".
	 */
	String buildSelection() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			// Unboxing the stored Boolean means every position must have an entry.
			if (checkStates.get(i)) {
				if (sb.length() > 0) {
					sb.append(SEPARATOR);
				}
				// For example, rows k1, k2 and k3 with k1 and k3 checked give "k1,k3", in list
				// order rather than tap order.
				sb.append(items.get(i).key);
			}
		}
		return sb.toString();
	}

	/**
	 * Flips the position's state and sets the given row's check box directly, so the visible row
	 * matches without a list redraw.
	 */
	void toggleItem(int position, HangYeViewHolder holder) {
		boolean checked = !checkStates.get(position);
		checkStates.put(position, checked);
		holder.checkBox.setChecked(checked);
	}
}
