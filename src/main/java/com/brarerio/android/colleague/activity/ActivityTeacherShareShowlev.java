/*
 * Picks who can see a share post. loadDepartments builds parallel lists before initViews attaches
 * ShareShowlevAdapter: options for the rows, departments, and the checked flags, which start from
 * the stored "_sdid". selectDepartment flips one flag and marks the draft as limited to chosen
 * departments. refresh joins the checked ids back into "_sdid" through openScreen(11, ...).
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 可见范围：全选（"_showlev" "01"）或选定的院系（"02"，院系id在"_sdid"）
 */
public class ActivityTeacherShareShowlev extends Activity {

	/**
	 * Row 0 is the select-all String, then one entry per department.
	 */
	List<Object> options = new ArrayList<Object>();
	/** 院系，department为名称，sdid为id */
	List<User.Teacher> departments = new ArrayList<User.Teacher>();
	/** checked.get(i)为departments.get(i)是否选中 */
	List<Boolean> checked = new ArrayList<Boolean>();
	ShareShowlevAdapter adapter;
	private ListView listView;

	private void loadDepartments() {
		User user = UserManager.getInstance().getUser();
		// Only the current user's own mTeacher entry is added, so the list holds at most one
		// department.
		if (user != null && user.mTeacher != null) {
			departments.add(user.mTeacher);
		}
		String sdids = ShareNavigator.getInstance().shareValues.get("_sdid");
		options.add("全选");
		for (User.Teacher d : departments) {
			options.add(d);
			// A department whose sdid is null always starts unchecked. Otherwise it counts as
			// checked when the stored "_sdid" text contains its id.
			checked.add(Boolean.valueOf(d.sdid != null && sdids.contains(d.sdid)));
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("可见范围");
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ShareShowlevAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShareShowlevItemClickListener(this));
		findViewById(R.id.backButton).setOnClickListener(new ShareShowlevBackListener(this));
		TextView submitButton = (TextView) findViewById(R.id.top_right);
		submitButton.setText("确定");
		submitButton.setOnClickListener(new ShareShowlevRefreshListener(this));
	}

	/**
	 * Toggles one department. Choosing departments turns select-all off.
	 */
	void selectDepartment(int i) {
		checked.set(i, Boolean.valueOf(!checked.get(i).booleanValue()));
		// "_showlev" is written straight into the draft rather than through openScreen, so it
		// stays "02" even if the screen is left with back.
		ShareNavigator.getInstance().shareValues.put("_showlev", "02");
		adapter.notifyDataSetChanged();
	}

	/**
	 * Keeps the checked departments' ids as "_sdid" (joined by commas) and closes the screen.
	 */
	void refresh() {
		StringBuilder sdids = new StringBuilder();
		for (int i = 0; i < departments.size(); i++) {
			if (checked.get(i).booleanValue()) {
				// Commas go only between ids: two checked ids a and b give "a,b", and none checked
				// gives "".
				if (sdids.length() > 0) {
					sdids.append(",");
				}
				sdids.append(departments.get(i).sdid);
			}
		}
		Bundle value = new Bundle();
		value.putString("_sdid", sdids.toString());
		ShareNavigator.getInstance().openScreen(11, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_showlev);
		// Must run before initViews, so the adapter's lists are already filled when the ListView
		// first asks for rows.
		loadDepartments();
		initViews();
	}
}
