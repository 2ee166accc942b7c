/*
 * Parses the photo wall response for ColleagueSpaceListFragment. Each entry of the "data" array is
 * bound to a Data marked as user-selected and appended to photos. The header is then re-attached
 * and the grid rebuilt. An empty array updates the empty view and detaches the header. Replies
 * that arrive after the activity has finished are ignored, and a failure shows the message as a
 * toast.
 */
package com.brarerio.android.colleague.feed;

import android.widget.Toast;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoListCallback implements ResultListener {
	final ColleagueSpaceListFragment fragment;

	PhotoListCallback(ColleagueSpaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			try {
				// The reply's text must hold a JSON object with a "data" array; a parse failure
				// only prints the stack trace and leaves the screen unchanged.
				JSONObject responseJson = new JSONObject(result.toString());
				JSONArray dataJson = responseJson.getJSONArray("data");
				int dataLen = dataJson.length();
				if (dataLen > 0) {
					for (int i = 0; i < dataLen; i++) {
						Data data = JsonModelBinder.bindFields(new Data(),
								dataJson.getJSONObject(i));
						data.isUserSelectedPic = true;
						((ColleagueSpaceListFragment) this.fragment).photos
								.add(data);
					}
					// Removing before adding keeps a single copy of the header when photos are
					// reloaded.
					fragment.listView
							.removeHeaderView(((ColleagueSpaceListFragment) this.fragment).headerView);
					fragment.listView.addHeaderView(
							((ColleagueSpaceListFragment) this.fragment).headerView,
							null, false);
					fragment.setupPhotoGrid();
				} else {
					// No photos: the header is dropped so only the list, or the empty view, is
					// shown.
					fragment.updateEmptyView();
					fragment.listView
							.removeHeaderView(((ColleagueSpaceListFragment) this.fragment).headerView);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Object result) {
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), result.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
