/*
 * Toggles a praise on the viewed profile. Unless the profile user's rid is 05, 06, 07, 09 or 10,
 * the shown count changes at once. For a logged-in user, a praise request is then sent with a flag
 * that says whether to add or withdraw the praise.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.data.UserManager;

class PraiseClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	PraiseClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// fragment.user and its rid must be non-null here, or the click throws
		// NullPointerException.
		if(!fragment.user.rid.equals("05")&&!fragment.user.rid.equals("06")&&!fragment.user.rid.equals("07")&&!fragment.user.rid.equals("09")&&!fragment.user.rid.equals("10")){
			String flag = null;
			if(fragment.followed)
			{
				// Already praised: the flag is 01 and the count drops before the server answers,
				// e.g. 5 shows as 4.
				flag = "01";
				fragment.pendingCount = fragment.pendingCount-1;
				fragment.jobSpace.praiseCountView.setText(fragment.pendingCount+"");
				}else{
				// Not yet praised: the flag is 00 and the count rises, e.g. 5 shows as 6.
				flag = "00";
				fragment.pendingCount = fragment.pendingCount+1;
				fragment.jobSpace.praiseCountView.setText(fragment.pendingCount+"");
			}
	
			// The count shown has already changed, even when this check fails and no request is
			// sent.
			if (UserManager.getInstance().isStatusActive())
			{
				
				UserManager.getInstance().praiseUser(
						fragment.uid,
						UserManager.getInstance().getUser().uid + "",flag, fragment.refreshListener);
			}
		}

	}
}
