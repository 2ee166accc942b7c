/*
 * Click handler that finishes the activity hosting the given fragment, so one tap closes the whole
 * screen.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseFragment owner;

	BackClickListener(BaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getActivity().finish();
	}

}
