/*
 * Photo-tap callback for the picture viewer that finishes the viewer activity on every tap, with
 * no other checks.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.feed.PhotoTapCallback;

class BackClickListener3 implements PhotoTapCallback {
	final ActivityShowPic activity;
	BackClickListener3(ActivityShowPic activity){
		this.activity =activity;
	}
	@Override
	public void onPhotoTap(View view) {
		activity.finish();
	}
}
