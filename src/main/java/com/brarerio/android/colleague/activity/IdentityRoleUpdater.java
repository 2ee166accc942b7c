/*
 * Runnable, reached through the AuthOrgCallback5 holder, that sets up the picture screen's
 * controls from the current user's school identity code. It returns at once if the activity is
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;

class IdentityRoleUpdater implements Runnable {
	final AuthOrgCallback5 holder;
	IdentityRoleUpdater(AuthOrgCallback5 holder){
		this.holder =holder;
	}
	@Override
	public void run() {
		if (holder.activity.isFinishing()) {
			return;
		}
		// Code "00" gets a delete option, shows the news name and hides the user name and favorite
		// button; any other code gets a report option, shows favorite and user name and hides the
		// news name.
		if (UserManager.getInstance().getUser().mSchoolInfo.identy
				.equals("00")) {
			// The bottomBar flag picks the dotted variant of the option text.
			if(holder.activity.bottomBar) {
				holder.activity.optionsButton.setText(R.string.delete_dot);
			}else {
				holder.activity.optionsButton.setText(R.string.delete);
			}
			holder.activity.optionsButton.setVisibility(View.VISIBLE);
			holder.activity.newsName.setVisibility(View.VISIBLE);
			holder.activity.userName.setVisibility(View.GONE);
			holder.activity.favoriteButton.setVisibility(View.GONE);
		} else {
			if(holder.activity.bottomBar) {
				holder.activity.optionsButton.setText(R.string.report_dot);
			}else {
				holder.activity.optionsButton.setText(R.string.report);
			}
			holder.activity.optionsButton.setVisibility(View.VISIBLE);
			holder.activity.favoriteButton.setVisibility(View.VISIBLE);
			holder.activity.userName.setVisibility(View.VISIBLE);
			holder.activity.newsName.setVisibility(View.GONE);
		}
	}
}
