/*
 * Handles the result of a message board request. Both outcomes dismiss the loading indicator and
 * end the list's pull-to-refresh. On success the JSON reply becomes a fresh adapter for the list.
 */
package com.brarerio.android.colleague.activity;

import android.os.Message;

import com.brarerio.android.colleague.adapter.MessageBoardAdapter;
import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageBoardCallback implements ResultListener {
	final ActivityMessageBoard activity;

	MessageBoardCallback(ActivityMessageBoard activityMessageBoard) {
		activity = activityMessageBoard;
	}

	@Override
	public void onSuccess(Object obj) {
		CommonUtils.dismissLoading();
		activity.messageListView.onRefreshComplete();
		List<MessageBoardData> list = new ArrayList<>();
		// Any JSONException, such as a missing "data" array, is only printed; the old adapter
		// stays and handler2 gets no message. An empty array gives an adapter over an empty list.
		try {
			JSONObject jsonObj = new JSONObject(obj.toString());
			JSONArray arr = jsonObj.getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				// Each element is bound into a clone of a new MessageBoardData, so
				// activity.messageBoardData ends up holding the last element bound.
				activity.messageBoardData = new MessageBoardData();
				JSONObject jsonObj2 = arr.getJSONObject(i);
				Logger.log("提交评论返回结果", jsonObj2.toString());
				activity.messageBoardData = (MessageBoardData) JsonModelBinder.bindFields(activity.messageBoardData.clone(), jsonObj2);
				list.add(activity.messageBoardData);
			}
			activity.messageAdapter = new MessageBoardAdapter(activity,
					list, activity.messageListAdapter);
			Message msg = activity.handler2.obtainMessage();
			msg.what = 0;
			activity.handler2.sendMessage(msg);
			activity.messageListView.setAdapter(activity.messageAdapter);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object obj) {
		CommonUtils.dismissLoading();
		activity.messageListView.onRefreshComplete();
		Logger.log("提交评论返回结果", "失败" + obj.toString());
	}

}
