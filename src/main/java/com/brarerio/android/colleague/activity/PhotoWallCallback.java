/*
 * ResultListener for the photo-wall request. On success it builds the photo list from the JSON
 * reply, stores it in fragment.photos, swaps the loading view for the content layout and calls
 * initViews on the saved root view. On failure it keeps the loading view up and the content
 * hidden, and leaves photos as it was.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

 class PhotoWallCallback  implements ResultListener{

	final PhotoWallFragment fragment;

	PhotoWallCallback(PhotoWallFragment photoWallFragment) {
        fragment = photoWallFragment;
	}

	@Override
	public void onSuccess(Object obj) {
		// photos must be set before initViews runs, because initViews returns early while photos
		// is null.
		fragment.photos = parsePhotos(obj);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.contentLayout.setVisibility(View.VISIBLE);
		fragment.initViews (fragment.rootView );
	}

	/**
	 * The reply's "data" array, one PhotoWall per item (lid, photourl, photosurl,
	 * photodescription). A reply without it gives an empty wall.
	 */
	private List<PhotoWall> parsePhotos(Object obj) {
		List<PhotoWall> list = new ArrayList<PhotoWall>();
		JSONArray data = ((JSONObject) obj).optJSONArray("data");
		if (data != null) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				PhotoWall photo = new PhotoWall(item.optString("lid"),
						item.optString("photourl"), item.optString("photosurl"));
				photo.photodescription = item.optString("photodescription");
				list.add(photo);
			}
		}
		return list;
	}

	@Override
	public void onFailure(Object obj) {
		fragment.loadingView.setVisibility(View.VISIBLE);
		fragment.contentLayout.setVisibility(View.GONE);
	}
}
