/*
 * Click handler for the add button on the viewer's own wall. It opens ActivityPhotoWall with the
 * current photo list and waits for a result under request code 250.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

 class OpenPhotoWallClickListener  implements View.OnClickListener {

	final PhotoWallFragment fragment ;

	OpenPhotoWallClickListener(PhotoWallFragment photoWallFragment) {
		super();
		fragment = photoWallFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				ActivityPhotoWall.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("photo", (Serializable) fragment.photos);
		intent.putExtras(bundle);
		fragment.startActivityForResult(intent, 250);
	}
}
