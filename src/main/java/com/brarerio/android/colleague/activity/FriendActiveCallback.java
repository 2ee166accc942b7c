package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.FriendActive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Receives the friend-active result, appends parsed rows to activity.friendActives and refreshes
 * the list on the UI thread.
 */
class FriendActiveCallback implements ResultListener {
    final ActivityFriendActive activity;

    FriendActiveCallback(ActivityFriendActive act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        // A finishing activity gets nothing, not even dismissLoading.
        if (activity.isFinishing()) {
            return;
        }

        CommonUtils.dismissLoading();

        JSONObject jobj = (JSONObject) data;
        try {
            // A response without "data" returns without refreshing the adapter.
            if (!jobj.has("data")) {
                return;
            }

            JSONArray jarr = jobj.getJSONArray("data");
            for (int i = 0; i < jarr.length(); i++) {
                JSONObject jo = jarr.getJSONObject(i);
                FriendActive item = JsonModelBinder.bindFields(new FriendActive().clone(), jo);

                // Rows are appended, so earlier entries stay and repeated loads accumulate.
                activity.friendActives.add(item);
            }

            activity.runOnUiThread(new FriendActiveNotifyTask(this));

        } catch (JSONException e) {
            // A parse error partway through keeps the rows already added.
            activity.runOnUiThread(new FriendActiveParseErrorTask(this, e));
        }
    }

    @Override
    public void onFailure(Object data) {
        // Unlike onSuccess, this dismisses loading even while the activity is finishing.
        CommonUtils.dismissLoading();

        activity.runOnUiThread(new FriendActiveLoadErrorTask(this, data));
    }
}
