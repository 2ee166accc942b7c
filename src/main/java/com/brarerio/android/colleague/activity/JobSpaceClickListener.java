/*
 * Stores the uid of the bound row. On a click it starts ActivityJobSpace for that uid, provided
 * the fragment is still attached to an activity that is not finishing.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Opens the candidate's ActivityJobSpace (uid), with is_self false.
 */
class JobSpaceClickListener implements View.OnClickListener {

	private final Fragment fragment;
	private final int uid;
	JobSpaceClickListener(Fragment f, int uid) {
		fragment = f;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		// A detached fragment has no activity, so the click is dropped before an Intent is built
		// with a null context.
		if ( activity == null ) {
			return;
		}
		// A finishing activity does not start a new screen.
		if ( activity.isFinishing() ) {
		} else {
			// jump to ActivityJobSpace
			Intent intent = new Intent(activity, ActivityJobSpace.class);
			intent.putExtra( "is_self", false );
			intent.putExtra( "uid", uid );
			fragment.startActivity(intent);
		}
	}

}
