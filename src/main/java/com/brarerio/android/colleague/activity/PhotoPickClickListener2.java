/*
 * Click handler that, unless the activity is finishing, sets the activity's mode and asks the
 * host's photoPicker for an image, with a PhotoPickCallback receiving the results.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoPickClickListener2 implements View.OnClickListener{
	private final BaseActivity activity;
	final AvatarPicker host;
	PhotoPickClickListener2(AvatarPicker host, BaseActivity activity){
		this.host = host;
		this.activity = activity;
	}
	
	public void onClick(View v){
		if(activity.isFinishing()) return;
		activity.mode = 1;

		host.photoPicker.pickImage(new PhotoPickCallback(this, activity));
	}
}
