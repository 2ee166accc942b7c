/*
 * Handles taps on the hunt list's banner subtitle. It reaches the hosting activity through the
 * adapter's owner fragment and treats it as ActivityMain only when the activity is present, is not
 * finishing and is of that type.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.view.View;

class HuntHeaderClickListener implements View.OnClickListener {
	
	final HuntListAdapter adapter;
	HuntHeaderClickListener(HuntListAdapter a1) {
		adapter = a1;
	}

	@Override
	public void onClick(View v) {
		Activity activity = adapter.owner5.getActivity();
		if ( activity == null || activity.isFinishing() ) {
		} else if ( activity instanceof ActivityMain ) {
			ActivityMain main = (ActivityMain) activity;
		}
		
	}

}
