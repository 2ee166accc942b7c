/*
 * Shows every entry of the "expjob" dictionary as a checkable row and keeps each row's checked
 * state by index. onCreate reads the current codes from value_2, or from ActivityMain.jobTypes
 * when the extra is absent. It checks each row whose code matches one of them, ignoring case and
 * surrounding spaces. Row taps go through OccTypeItemClickListener to toggleItem, and
 * buildSelection turns the states back into a code string for the save listener. items, codes and
 * checkStates share one index, so they are filled together in one loop.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select of preferred job types, listed by name from the "expjob" dictionary. Opened with
 * extras title, value_2 (the checked codes joined with ",") and uid; OccTypeSaveListener saves the
 * checked codes.
 */
public class ActivityInfoSelectOcctype extends BaseActivity {
	static final String SEPARATOR = ",";

	/** Names shown in the rows. */
	List<String> items = new ArrayList<String>();
	/** Codes of the rows, in the same order as items. */
	List<String> codes = new ArrayList<String>();
	/**
	 * Holds an entry for every row from onCreate on; buildSelection and toggleItem unbox the
	 * stored value, so each index must be present.
	 */
	HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
	/** uid the preferences are saved for on the server; empty keeps them local. */
	String recordId;
	/** The checked codes joined with ",". */
	String selectionText;
	ResultListener callback = new OccTypeSaveCallback(this);
	OccTypeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_select_occ_type);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		selectionText = intent.getStringExtra("value_2");
		if (selectionText == null) {
			selectionText = ActivityMain.jobTypes;
		}
		recordId = intent.getStringExtra("uid");

		List<CodeName> types = DictionaryManager.getInstance().getDictionaryByKey("expjob").getItems(null, null);
		// A null selection yields no codes, so every row starts unchecked. Example: " 12, 34"
		// splits into " 12" and " 34", and the trim below lets them match codes 12 and 34.
		String[] checkedCodes = selectionText == null ? new String[0] : selectionText.split(SEPARATOR);
		for (int i = 0; i < types.size(); i++) {
			items.add(types.get(i).value);
			codes.add(types.get(i).key);
			boolean checked = false;
			for (int t = 0; t < checkedCodes.length; t++) {
				if (types.get(i).key.equalsIgnoreCase(checkedCodes[t].trim())) {
					checked = true;
					break;
				}
			}
			checkStates.put(i, checked);
		}

		((TextView) findViewById(R.id.top_title)).setText(title);
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new OccTypeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OccTypeItemClickListener(this));

		findViewById(R.id.back).setOnClickListener(new OccTypeBackListener(this));
		findViewById(R.id.top_right).setOnClickListener(new OccTypeSaveListener(this));
	}

	/**
	 * Joins the codes of checked rows in list order, with a separator only between codes. For
	 * example, rows 0 and 2 checked with codes A, B, C give "A,C", and no checked rows give "".
	 */
	String buildSelection() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < codes.size(); i++) {
			if (checkStates.get(i)) {
				if (sb.length() > 0) {
					sb.append(SEPARATOR);
				}
				sb.append(codes.get(i));
			}
		}
		return sb.toString();
	}

	/**
	 * Updates the stored state and the visible checkbox of the tapped row together, so the saved
	 * codes match what is shown; holder must belong to that row.
	 */
	void toggleItem(int position, OccTypeViewHolder holder) {
		boolean checked = !checkStates.get(position);
		checkStates.put(position, checked);
		holder.checkBox.setChecked(checked);
	}
}
