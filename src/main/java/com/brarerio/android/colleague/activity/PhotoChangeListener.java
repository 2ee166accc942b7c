/*
 * Called by the gallery when its current image changes to index i, it makes that photo the shown
 * one. It loads the photo's photosurl into the big image, shows its description, makes the item
 * view's four selection overlays visible and updates the page indicator. The overlay views are
 * stored on the fragment, replacing those of the item shown before.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.widget.OnImageChangeListener;

 class PhotoChangeListener  implements OnImageChangeListener {

	final PhotoWallFragment fragment;

	PhotoChangeListener(PhotoWallFragment photoWallFragment) {
		super();
		fragment = photoWallFragment;
	}

	@Override
	public void onImageChanged(int i, View view) {
		fragment.currentUrl = ((PhotoWall)fragment.photos.get(i)).photosurl;
		fragment.descriptionView.setText(((PhotoWall)fragment.photos.get(i)).photodescription);
		ImageLoader.getInstance().displayImage(fragment.currentUrl,
				fragment.bigImage, MyApplication.getInstance().roundedOptions);
		fragment.overlay1 = view.findViewById(R.id.img_select_1);
		fragment.overlay2 = view.findViewById(R.id.img_select_2);
		fragment.overlay3 = view.findViewById(R.id.img_select_3);
		fragment.overlay4 = view.findViewById(R.id.img_select_4);
		fragment.overlay1.setVisibility(View.VISIBLE);
		fragment.overlay2.setVisibility(View.VISIBLE);
		fragment.overlay3.setVisibility(View.VISIBLE);
		fragment.overlay4.setVisibility(View.VISIBLE);
		// Indices are zero-based, so i = 2 in a wall of 5 photos reads "3/5".
		fragment.pageIndicator.setText((new StringBuilder())
						.append(i + 1).append("/").append(fragment.photos.size()).toString());
		fragment.descriptionLayout.setVisibility(View.VISIBLE);
		// controlsVisible is reset together with the description, so the next tap on the big image
		// hides it.
		fragment.controlsVisible = true;
	}
}
