/*
 * Lists the current user's school exchange sectors for the share flow. onCreate reads jiaoliuList
 * from the user's mSchoolInfo before initViews, so the adapter created there finds items already
 * filled. A row tap goes through ShareCommunicateItemClickListener to selectItem, which passes the
 * chosen sector id and "_sfrm" "23" to ShareNavigator under screen number 15.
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

import java.util.List;

/**
 * @Description 发一发选择交流版块
 */
public class ActivityTeacherShareCommunicate extends Activity {

	/** 本校的交流版块 */
	List<User.SchInfo.Sector> items;
	private ListView listView;
	ShareCommunicateAdapter adapter;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("交流版块");
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ShareCommunicateAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShareCommunicateItemClickListener(this));
		// Back goes to the where-to-publish screen again.
		findViewById(R.id.backButton).setOnClickListener(new ShareCommunicateClickListener(this));
	}

	/**
	 * Keeps the tapped sector as "_sid" with "_sfrm" "23" and closes the screen.
	 */
	void selectItem(int position) {
		Bundle value = new Bundle();
		value.putString("_sfrm", "23");
		// position indexes items directly, so the list has to be in the same order the adapter
		// shows.
		value.putString("_sid", items.get(position).sectorid);
		ShareNavigator.getInstance().openScreen(15, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_communicate);
		// Read once; the list is not refreshed while the screen stays open.
		items = UserManager.getInstance().getUser().mSchoolInfo.jiaoliuList;
		initViews();
	}
}
