/*
 * Click handler on the empty photo wall layout. It opens ActivityShowPortrait and passes a "type"
 * extra with the value written below.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

 class PortraitClickListener implements View.OnClickListener {
	final PhotoWallFragment fragment ;

	PortraitClickListener(PhotoWallFragment photoWallFragment) {
		super();
		fragment = photoWallFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				ActivityShowPortrait.class);
		intent.putExtra("type", "defualt");
		fragment.startActivity(intent);
	}
}
