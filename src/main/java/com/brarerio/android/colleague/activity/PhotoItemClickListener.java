/*
 * Click handler for a gallery photo that repeats PhotoChangeListener's display steps for index i
 * and then opens ActivityResumeShowImage on that photo.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.widget.OnPhotoClickListener;

import java.io.Serializable;

 class PhotoItemClickListener implements OnPhotoClickListener{
	final PhotoWallFragment fragment;
	
	PhotoItemClickListener(PhotoWallFragment photoWallFragment) {
		fragment = photoWallFragment;
	}

	/**
	 * Called when a photo in the gallery is clicked: shows it and opens the image viewer.
	 */
	@Override
	public void onPhotoClick(View view, int i) {
		// These fields are shared: ToggleControlsClickListener reads controlsVisible and
		// descriptionLayout, and PhotoChangeListener overwrites the same fields when the gallery
		// changes.
		fragment.descriptionView.setText(((PhotoWall)fragment.photos.get(i)).photodescription);
		fragment.currentUrl = ((PhotoWall)fragment.photos.get(i)).photosurl;
		ImageLoader.getInstance().displayImage(fragment.currentUrl,
				fragment.bigImage, MyApplication.getInstance().roundedOptions);
		// Each overlay is looked up inside the clicked item view, so the fragment ends up holding
		// the overlays of the last clicked or shown item.
		fragment.overlay1 = view.findViewById(R.id.img_select_1);
		fragment.overlay2 = view.findViewById(R.id.img_select_2);
		fragment.overlay3 = view.findViewById(R.id.img_select_3);
		fragment.overlay4 = view.findViewById(R.id.img_select_4);
		fragment.overlay1.setVisibility(View.VISIBLE);
		fragment.overlay2.setVisibility(View.VISIBLE);
		fragment.overlay3.setVisibility(View.VISIBLE);
		fragment.overlay4.setVisibility(View.VISIBLE);
		// Position i = 0 in a wall of 4 photos gives "1/4".
		fragment.pageIndicator.setText((new StringBuilder())
						.append(i + 1).append("/").append(fragment.photos.size()).toString());
		fragment.descriptionLayout.setVisibility(View.VISIBLE);
		fragment.controlsVisible = true;

		Intent intent = new Intent(fragment.getActivity(),
				ActivityResumeShowImage.class);
		Bundle bundle = new Bundle();
		// The viewer gets the whole list and the zero-based position, not just the URL.
		bundle.putSerializable("photo", (Serializable) fragment.photos);
		bundle.putInt("position", i);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}

}
