/*
 * Opens the create-share screen when the header text of the share list is tapped, starting
 * ActivityJBCreateShare for a result with request code 1.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class CreateShareClick implements View.OnClickListener {
	CreateShareClick(final ShareListFragment owner) {
		this.owner = owner;
	}

	final ShareListFragment owner;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),
				ActivityJBCreateShare.class);
		// The request goes through the host activity rather than the fragment, so the result comes
		// back to the activity's onActivityResult with code 1.
		owner.getActivity().startActivityForResult(intent, 1);
	}
}
