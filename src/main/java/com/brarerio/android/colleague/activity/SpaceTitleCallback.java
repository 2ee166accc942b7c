/*
 * Sets the ActivityColleagueSpace title: onShowName shows the viewed user's name from userInfo,
 * onShowDefault the fixed "同事空间" text.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.TitleChangeListener;

class SpaceTitleCallback implements TitleChangeListener {

	final ActivityColleagueSpace spaceActivity;

	SpaceTitleCallback(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onShowName() {
		spaceActivity.titleView.setText(spaceActivity.userInfo.getName());
	}

	@Override
	public void onShowDefault() {
		spaceActivity.titleView.setText("同事空间");
	}

}
