/*
 * Click handler for one ChanceModel row of ChanceListAdapter that opens ActivityJobSpace for the
 * row's uid. Nothing happens when the adapter has no context, or when the current user's mUserType
 * is 2, 3 or 5. With no user at all the screen still opens. The extras carry the uid, the login
 * status and is_self, which is true only when a user exists and chance.uid equals that user's uid.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ChanceModel;
import com.brarerio.android.colleague.model.User;

class JobSpaceClickListener implements View.OnClickListener {
	private final ChanceModel chance;
	final ChanceListAdapter host;

	JobSpaceClickListener(ChanceListAdapter rthis, ChanceModel chance) {
		host = rthis;
		this.chance = chance;
	}

	@Override
	public void onClick(View view) {
		if (host.getContext() != null) {
			boolean userlogined = UserManager.getInstance().isStatusActive();
			User user = UserManager.getInstance().getUser();
			if (user == null || (user.mUserType != 2 && user.mUserType != 3 && user.mUserType != 5)) {
				Intent intent = new Intent(host.getContext(), ActivityJobSpace.class);
				if (user != null) {
					intent.putExtra("is_self", chance.uid == user.uid);
				} else {
					intent.putExtra("is_self", false);
				}
				intent.putExtra("uid", chance.uid);
				intent.putExtra("is_userlogined", userlogined);
				host.getContext().startActivity(intent);
			}
		}
	}

}
