/*
 * Click handler on the big image that shows or hides the description layout. It flips
 * controlsVisible in the same step, so the flag matches the layout's visibility.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

 class ToggleControlsClickListener implements View.OnClickListener {
	final PhotoWallFragment fragment;

	ToggleControlsClickListener(PhotoWallFragment photoWallFragment) {
		super();
		fragment = photoWallFragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.controlsVisible) {
			fragment.descriptionLayout.setVisibility(View.GONE);
			fragment.controlsVisible = false;
		} else {
			fragment.descriptionLayout.setVisibility(View.VISIBLE);
			fragment.controlsVisible = true;
		}
	}
}
