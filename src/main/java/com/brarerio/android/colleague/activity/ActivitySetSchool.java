/*
 * Lists the HR user's related-school slots. The user can link a school to a slot or make a linked
 * school the default. onCreate reads the permission flag, makes sure dictionary 0 has items,
 * copies Relatedschs into schools and binds SchoolListAdapter with a closing footer. Linking goes
 * to the school picker and comes back through onActivityResult into UserManager.changeSchool.
 * Setting the default goes through selectSchool.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The HR user's related-school slots. An empty slot can be linked to a school (with edit
 * permission, extra status_type 1), and a linked one can be made the default school.
 */
public class ActivitySetSchool extends BaseActivity {
	/** Request code of the school picker opened by SchoolItemClickListener2. */
	static final int REQUEST_PICK_SCHOOL = 1;
	/** Result code the picker answers with for "关联院校". */
	static final int RESULT_SCHOOL_PICKED = 111;

	/** One school id per slot; "" marks an empty slot. */
	List<String> schools = new ArrayList<String>();
	/** The user's related schools, the source of schools. */
	Vector relatedSchools;
	/** Slot being linked and the school chosen for it. */
	int selectedPosition;
	String selectedSchoolId;
	/** 1 lets empty slots be linked, 0 only shows a notice. */
	int editPermission;
	Dictionary schoolLookup;
	SchoolListAdapter schoolAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_setschool);

		editPermission = getIntent().getIntExtra("status_type", 0);
		schoolLookup = DictionaryManager.getInstance().getDictionary(0);
		// A dictionary without items is loaded here. run() is called directly rather than started
		// on a new thread.
		if (schoolLookup.items == null) {
			new DictionaryLoader(schoolLookup, this, null).run();
		}
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			relatedSchools = user.Relatedschs;
		}
		updateSchoolList();

		ListView listView = (ListView) findViewById(R.id.listview);
		View footer = LayoutInflater.from(this).inflate(R.layout.setschool_footer, null);
		footer.findViewById(R.id.btn).setOnClickListener(new CloseSchoolClickListener(this));
		listView.addFooterView(footer);
		schoolAdapter = new SchoolListAdapter(this);
		listView.setAdapter(schoolAdapter);
		findViewById(R.id.back).setOnClickListener(new CloseSchoolClickListener(this));
	}

	/**
	 * Appends one entry per related school to schools, "" for an unset slot.
	 */
	void updateSchoolList() {
		// Example: related schools [A, null, B] give ["A", "", "B"], where the middle slot shows
		// as empty. schools is never cleared, so a second call would append the slots again.
		if (relatedSchools != null) {
			for (int i = 0; i < relatedSchools.size(); i++) {
				Object schid = relatedSchools.get(i);
				schools.add(schid == null ? "" : schid.toString());
			}
		}
	}

	/**
	 * Makes the school the HR user's default school.
	 */
	void selectSchool(String schid) {
		// Both null and "" mean an empty slot, so the user is told to link a school first and
		// nothing is sent.
		if (schid == null || schid.isEmpty()) {
			Toast.makeText(this, "请先关联院校", Toast.LENGTH_SHORT).show();
			return;
		}
		UserManager.getInstance().updateDefaultSchid(schid, new SetSchoolDefaultCallback(this, schid));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker returns the slot and the chosen school; the slot is linked on the server
		// and SchoolSelectCallback fills it in.
		if (requestCode == REQUEST_PICK_SCHOOL && resultCode == RESULT_SCHOOL_PICKED && data != null) {
			User user = UserManager.getInstance().getUser();
			selectedPosition = data.getIntExtra("position", 0);
			selectedSchoolId = data.getStringExtra("school_id");
			// The position comes from another screen, so it is range-checked before get. A missing
			// HR record or an out-of-range position sends nothing. The slot's current entry,
			// possibly "", is sent along with the new id.
			if (user != null && user.mHR != null && selectedPosition >= 0 && selectedPosition < schools.size()) {
				UserManager.getInstance().changeSchool(user.mHR.corpid + "", selectedSchoolId,
						schools.get(selectedPosition), new SchoolSelectCallback(this));
			}
		}
	}
}
