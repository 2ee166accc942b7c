/*
 * Copies a news item's updated counts from the intent it was built with into the first fragment of
 * ActivityColleagueSpace.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.feed.ColleagueNewsFragment;
import com.brarerio.android.colleague.util.DataCallback;

class SpaceNewsRefreshCallback implements DataCallback {

	final ActivityColleagueSpace spaceActivity;
	private final Intent intent;

	SpaceNewsRefreshCallback(ActivityColleagueSpace activity, Intent intent) {
		spaceActivity = activity;
		this.intent = intent;
	}

	@Override
	public void onResult(Object obj) {
		// Missing extras default to 0 for both counts and -1 for isPrise; fragments[0] must be a
		// ColleagueNewsFragment or the cast throws.
		String newsid = intent.getStringExtra("newsid");
		int repostCnt = intent.getIntExtra("repostCnt", 0);
		int commentCnt = intent.getIntExtra("commentcnt", 0);
		int isPrise = intent.getIntExtra("isPrise", -1);
		((ColleagueNewsFragment) spaceActivity.fragments[0]).updateNewsStatus(newsid,
				repostCnt, commentCnt, isPrise, 2);
	}

}
