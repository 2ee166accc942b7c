/*
 * Click handler that opens ActivityMyInfo from the business-card fragment that owns it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {

	final BusinessCardFragment owner;

	ProfileClickListener(BusinessCardFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), ActivityMyInfo.class);
		// Launched through the fragment, so the fragment's getActivity() must be non-null when the
		// click happens.
		owner.startActivity(intent);
	}

}
