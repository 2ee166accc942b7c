/*
 * Turns one page of comment JSON into CommentBean objects, appends them to the activity's
 * commentList, advances the page counter, then has the activity rebuild its rows through
 * applyComments. Parse exceptions and request failures are each handed to a Runnable on the UI
 * thread, which ends the refresh animation and shows a toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.CommentBean;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentLoadCallback implements ResultListener {
	/**
	 * True when the load came from pulling at the start of the list; passed unchanged to
	 * applyComments.
	 */
	private final boolean refresh;
	final ActivityComment activity;
	CommentLoadCallback(ActivityComment activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	@Override
	public void onSuccess(Object o) {
		if (activity.isFinishing()) {
			return;
		}
		JSONObject jsonObject = (JSONObject) o;
		try {
			// A response without "data" ends here, so this callback neither calls applyComments
			// nor posts a task, and dataLoaded stays as it was.
			if(!jsonObject.has("data")) {
				return;
			}
			JSONArray array = jsonObject.getJSONArray("data");
			// load new comments
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CommentBean c = new CommentBean();
				JsonModelBinder.bindFields(c, obj);
				activity.commentList.add(c);
			}
			if(jsonObject.has("pager")) {
				JSONObject pager = jsonObject.getJSONObject("pager");
				if(pager.has("totalPages")) {
					activity.totalPages = pager.getInt("totalPages");
					// The page advances only while currentPage is at most totalPages: with
					// totalPages 3, pages 1, 2 and 3 each bump it, it ends at 4, and later loads
					// leave it at 4.
					if(activity.currentPage <= activity.totalPages) {
						activity.currentPage++;
					}
				}
			}
			activity.dataLoaded = true;
			activity.loadFinished = true;
			ActivityComment.applyComments(activity, 0, refresh);
		} catch (Exception e) {
			// JSON error
			activity.runOnUiThread(new CommentParseErrorTask(this, e));
		}
	}
	@Override
	public void onFailure(Object o) {
		activity.runOnUiThread(new CommentLoadErrorTask(this, o));
	}
}
