/*
 * Opens ActivityJobSpace for the poster of a Join. Its extras tell the target screen whether that
 * poster is the signed-in user and whether the session is active. Clicks are dropped when the
 * fragment is detached or its activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Join;
import com.brarerio.android.colleague.model.User;

class JoinItemClickListener implements View.OnClickListener {

	private final Fragment fragment;
	private final Join join;
	JoinItemClickListener(Fragment f, Join j) {
		fragment = f;
		join = j;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		if ( activity == null ) {
			return;
		}
		if ( activity.isFinishing() ) {
		} else {
			// check user status
			boolean loginStatus = UserManager.getInstance().isStatusActive();
			User myuser = UserManager.getInstance().getUser();
			// jump to ActivityJobSpace
			Intent intent = new Intent(activity, ActivityJobSpace.class);
			// With no user there is nothing to compare, so is_self is false. Otherwise the uids
			// are compared; for example, a join.uid of 42 and a user uid of 42 give true.
			if ( myuser != null ) {
				intent.putExtra( "is_self", join.uid == myuser.uid ? true : false );
			} else {
				intent.putExtra("is_self", false );
			}
			intent.putExtra( "uid", join.uid );
			intent.putExtra( "is_userlogined", loginStatus );
			fragment.startActivity(intent);
		}
	}

}
