package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Opens ActivityJobSpace with is_self false and no uid extra.
 */
class JobSpaceClickListener implements View.OnClickListener {

	private final Fragment fragment;
	JobSpaceClickListener(Fragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		// getActivity() is null once the fragment is detached, and fragment.startActivity would
		// then throw.
		if ( activity == null ) {
			return;
		}
		if ( activity.isFinishing() ) {
		} else {
			// jump to ActivityJobSpace
			Intent intent = new Intent(activity, ActivityJobSpace.class);
			intent.putExtra( "is_self", false );
			fragment.startActivity(intent);
		}
	}

}
