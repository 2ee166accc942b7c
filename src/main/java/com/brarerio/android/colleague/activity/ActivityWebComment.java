/*
 * Hosts a WebCommentFragment for one news item and reports back when the user leaves. onCreate
 * reads the launch extras into fields and, on a fresh start only, adds the fragment to
 * id_comment_layout with those values. On back, the news id and comment count go back to the
 * caller. The result code is 88 when the "fromWhere" extra equals ActivityShareFragmentPicInfo2,
 * and 101 otherwise.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.WebCommentFragment;

public class ActivityWebComment extends BaseActivity {
	private String newId;
	public String userId;
	public String lid;
	private String type;
	public String name;
	/**
	 * Filled from the "commentcnt" extra, 0 when absent. It is public, so other code can change it
	 * before back returns it under the same key.
	 */
	public int addCommentFragment;
	public String newsName;
	public String newsUserId;
	public String napicUrl;
	public String url;
	public String contentText;
	public String disType;
	public boolean worklistFlag;
	private String fromWhere;

	/**
	 * Reads the fields set by readIntentExtras, so it must run after that method.
	 */
	private void showCommentFragment() {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		WebCommentFragment commentFragment = WebCommentFragment.newInstance(newId, type,
				userId, newsName, newsUserId, napicUrl, url, contentText,
				addCommentFragment, disType);

		transaction.add(R.id.id_comment_layout, commentFragment);
		transaction.commit();
	}

	private void readIntentExtras() {
		Intent start = getIntent();
		newId = start.getStringExtra("newid");
		userId = start.getStringExtra("userid");
		lid = start.getStringExtra("lid");
		type = start.getStringExtra("type");
		name = start.getStringExtra("name");
		addCommentFragment = start.getIntExtra("commentcnt", 0);
		newsName = start.getStringExtra("news_name");
		newsUserId = start.getStringExtra("news_userid");
		napicUrl = start.getStringExtra("napicurl");
		url = start.getStringExtra("url");
		contentText = start.getStringExtra("contenttext");
		disType = start.getStringExtra("distype");
		worklistFlag = start.getBooleanExtra("worklistflag", false);
		fromWhere = start.getStringExtra("fromWhere");
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("newsid", newId);
		intent.putExtra("commentcnt", addCommentFragment);
		// Example: fromWhere "ActivityShareFragmentPicInfo2" gives result code 88; null or any
		// other value gives 101.
		if ("ActivityShareFragmentPicInfo2".equals(fromWhere)) {
			setResult(88, intent);
		} else {
			this.setResult(101, intent);
		}

		// setResult is called first because the result must be set before the activity finishes,
		// or the caller receives none.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_communication_main);
		this.readIntentExtras();
		// After recreation the fragment manager restores the fragment itself, and adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			this.showCommentFragment();
		}
	}

}
