/*
 * Builds one tappable row per entry in JOIN_TYPES inside the layout's linear container, and every
 * type starts selected. selectedStates and rows are parallel lists that share an index, and
 * refreshSelection copies each state onto its row's check view, so any change to selectedStates
 * needs a call to it before the rows show it.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of join types, each switched on or off by a tap (ToggleClickListener).
 */
public class ActivityJoinSelect extends BaseActivity {
	static final String[] JOIN_TYPES = new String[] { "职位类", "活动类", "通知类" };

	/** One state per join type, true when selected. */
	List<Boolean> selectedStates = new ArrayList<Boolean>();
	List<View> rows = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_select);

		LinearLayout container = (LinearLayout) findViewById(R.id.linear);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < JOIN_TYPES.length; i++) {
			// The state is added before the row's listener is given index i, so that index is
			// already valid in selectedStates.
			selectedStates.add(true);
			View row = inflater.inflate(R.layout.list_item_join_1, null);
			((TextView) row.findViewById(R.id.title)).setText(JOIN_TYPES[i]);
			row.setOnClickListener(new ToggleClickListener(this, i));
			container.addView(row);
			rows.add(row);
		}
		refreshSelection();
	}

	/**
	 * Marks each row as selected or not.
	 */
	void refreshSelection() {
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).findViewById(R.id.check).setSelected(selectedStates.get(i));
		}
	}
}
