package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;

import java.util.List;

 class PhotoWallCallback  implements ResultListener{

	final PhotoWallFragment fragment;

	PhotoWallCallback(PhotoWallFragment photoWallFragment) {
        fragment = photoWallFragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object obj) {
		// Replaces the list, swaps the loading image for the content, then builds the views from
		// rootView.
		fragment.photos = (List)obj;
		fragment.loadingView.setVisibility(View.GONE);
		fragment.contentLayout.setVisibility(View.VISIBLE);
		fragment.initViews (fragment.rootView );
	}

	@Override
	public void onFailure(Object obj) {
		// On failure the loading image stays shown and the content stays hidden.
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.contentLayout.setVisibility(View.GONE);
	}
}
