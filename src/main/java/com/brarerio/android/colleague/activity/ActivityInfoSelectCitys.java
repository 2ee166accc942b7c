/*
 * Single-choice picker over either the region tree or a flat dictionary list. onCreate reads the
 * extras, keeps the starting choice and shows level 0. loadChildren and updateTitle build each
 * level from level and pendingSelection. back follows each level change with loadChildren,
 * notifyDataSetChanged and updateTitle, in that order. Saving is left to the listeners, with
 * CitysSaveCallback receiving the result.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value from a list. With is_location the list is the region tree (province, city,
 * district), otherwise the dictionary named by the field. Opened with extras title,
 * input_field_name, default_input and is_location; a tap on a leaf row saves it
 * (CityItemClickListener) and returns it.
 */
public class ActivityInfoSelectCitys extends BaseActivity {
	/** Rows of the current level; key is the code, value the name. */
	List<CodeName> items = new ArrayList<CodeName>();
	/** True for the region tree. */
	boolean hierarchical;
	/** 0 provinces, 1 cities, 2 districts. */
	int level;
	/** The chosen code. */
	String selectedValue;
	/** The region descended into; CitysConfirmListener can adopt it as the choice. */
	String pendingSelection;
	/** Name of the chosen row, for fields saved with their name. */
	String selectedName;
	String fieldName;
	String title;
	CitysAdapter adapter;
	ResultListener callback = new CitysSaveCallback(this);
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_selection);

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		if (fieldName == null) {
			fieldName = "";
		}
		hierarchical = intent.getBooleanExtra("is_location", false);
		String defaultInput = intent.getStringExtra("default_input");

		if (hierarchical) {
			// A stored location is the region code followed by its name; only the code is kept.
			if (defaultInput != null && defaultInput.length() >= 6) {
				// For example, a stored "123456Name" keeps "123456"; a value shorter than six
				// characters leaves selectedValue null.
				selectedValue = defaultInput.substring(0, 6);
			}
			if (SchoolRegionLookup.provinces == null) {
				// run() is called directly, so the region data is loaded on this thread before
				// loadChildren reads the provinces.
				new SchoolXmlLoader(this, null).run();
			}
		} else {
			// A flat list keeps the whole default input as the chosen code.
			selectedValue = defaultInput;
		}
		// Always starts at the top level, even when a default region is known.
		level = 0;
		loadChildren();

		titleView = (TextView) findViewById(R.id.top_title);
		updateTitle();
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new CitysAdapter(this);
		listView.setAdapter(adapter);

		findViewById(R.id.back).setOnClickListener(new CitysBackListener(this));
		findViewById(R.id.top_right).setOnClickListener(new CitysConfirmListener(this));
	}

	/**
	 * Fills items for the current level: provinces, the cities of pendingSelection or its
	 * districts. A flat list takes the field's dictionary.
	 */
	void loadChildren() {
		// At levels 1 and 2 the lookup depends on pendingSelection, which must already hold the
		// province or city code.
		List<CodeName> children = null;
		if (hierarchical) {
			if (level == 0) {
				children = SchoolRegionLookup.provinces;
			} else if (level == 1) {
				children = SchoolRegionLookup.getCities(pendingSelection);
			} else {
				children = SchoolRegionLookup.getDistricts(pendingSelection);
			}
		} else {
			Dictionary dictionary = DictionaryManager.getInstance().getDictionaryByKey(fieldName);
			if (dictionary != null) {
				children = dictionary.getItems(null, null);
			}
		}
		// A missing list becomes an empty one, so items is never null after this call.
		items = children != null ? children : new ArrayList<CodeName>();
	}

	/**
	 * The title shows the region descended into, or the screen title at the top level.
	 */
	void updateTitle() {
		String text = title;
		if (hierarchical && level == 1) {
			text = SchoolRegionLookup.getProvinceName(pendingSelection);
		} else if (hierarchical && level == 2) {
			text = SchoolRegionLookup.getCityName(pendingSelection);
		}
		titleView.setText(text);
	}

	/**
	 * Goes up one level of the region tree, or closes the screen at the top.
	 */
	void back() {
		if (hierarchical && level > 0) {
			level--;
			if (level == 1) {
				// Back to the cities of the province the district list belonged to.
				pendingSelection = pendingSelection.substring(0, 2) + "0000";
			} else {
				// Going from the city level up to provinces clears the region descended into.
				pendingSelection = null;
			}
			loadChildren();
			// Notified after items is replaced, so the list redraws with the new level.
			adapter.notifyDataSetChanged();
			updateTitle();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}
}
