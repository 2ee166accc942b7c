/*
 * Collects the five visibility switches from switchStates and sends them, with the user's space
 * flag, to UserManager.updateHiddenFlag; the result goes to saveCallback. Nothing happens when
 * there is no current user.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class PrivacySaveClickListener implements View.OnClickListener {
	final ActivityPrivace activity;

	PrivacySaveClickListener(ActivityPrivace activityPrivace) {
		activity = activityPrivace;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			User currentUser = UserManager.getInstance().getUser();
			if (currentUser != null) {
				// Each flag starts as true and changes only when its slot is non-null: 0
				// university, 1 company, 2 work site, 3 industry, 4 identity. switchStates needs
				// at least five entries. Example: slots [false, null, ...] send university false
				// and company true.
				Boolean pUniversity=true;
				Boolean pWorkSite=true;
				Boolean pCompany=true,pIndustry=true;
				Boolean pIdentity=true;

				if(activity.switchStates.get(0)!=null)
					pUniversity=activity.switchStates.get(0);
				if(activity.switchStates.get(1)!=null)
					pCompany=activity.switchStates.get(1);
				if(activity.switchStates.get(2)!=null)
					pWorkSite=activity.switchStates.get(2);
				if(activity.switchStates.get(3)!=null)
					pIndustry=activity.switchStates.get(3);
				if(activity.switchStates.get(4)!=null)
					pIdentity=activity.switchStates.get(4);

				UserManager.getInstance().updateHiddenFlag(pCompany, pWorkSite, pIndustry, currentUser.isShowSpace(), pUniversity, pIdentity, activity.saveCallback);
			}
		}
	}

}
