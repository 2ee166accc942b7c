/*
 * Opens ActivityJobSpace for the user found by a search, once a result exists and a current user
 * is loaded. The found user is passed through the static ActivityJobSpace.spaceUser, while type,
 * is_self, uid and attstate travel as extras. After the screen starts, ConfigHolder stores the
 * user's privacylevel as the first code and attstate as the second.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class SousuoJobSpaceClickListener implements View.OnClickListener {
	final ActivitySousuo searchActivity;

	SousuoJobSpaceClickListener(final ActivitySousuo activity) {
		searchActivity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		User currentUser;

		if (!searchActivity.isFinishing() && searchActivity.user != null) {
			currentUser = UserManager.getInstance().getUser();
			// No screen opens when no current user is loaded or when the found user's rid equals
			// any of the five listed codes. rid must be non-null, because equals is called on it.
			if (currentUser != null && !searchActivity.user.rid.equals("05") && !searchActivity.user.rid.equals("06")
					&& !searchActivity.user.rid.equals("07") && !searchActivity.user.rid.equals("09")
					&& !searchActivity.user.rid.equals("10")) {
				ActivityJobSpace.spaceUser = searchActivity.user;
				Intent intent = new Intent(searchActivity, ActivityJobSpace.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", searchActivity.user.mUserType);
				intent.putExtras(bundle);
				intent.putExtra("is_self", currentUser.uid == searchActivity.user.uid);
				intent.putExtra("uid", searchActivity.user.uid);
				intent.putExtra("attstate", searchActivity.attState);
				searchActivity.startActivity(intent);
				ConfigHolder.getInstance();
				ConfigHolder.setFirstCode(searchActivity.user.privacylevel);
				ConfigHolder.getInstance();
				ConfigHolder.setSecondCode(searchActivity.attState);
			}
		}
	}
}
