/*
 * Handles the friend-activity reply: on success each element of the JSON "data" array is bound
 * into a FriendActive, and the batch is posted to the UI thread where FriendActiveNotifyTask
 * appends it and refreshes the adapter. Parse and load failures are posted as tasks that refresh
 * the adapter and show a toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.FriendActive;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class FriendActiveCallback implements ResultListener {
    final ActivityFriendActive activity;

    FriendActiveCallback(ActivityFriendActive act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        // A finishing activity is left alone entirely, including the loading indicator.
        if (activity.isFinishing()) {
            return;
        }

        CommonUtils.dismissLoading();

        JSONObject jobj = (JSONObject) data;
        try {
            // A reply without "data" leaves the list and the adapter untouched.
            if (!jobj.has("data")) {
                return;
            }

            JSONArray jarr = jobj.getJSONArray("data");
            List<FriendActive> received = new ArrayList<FriendActive>();
            for (int i = 0; i < jarr.length(); i++) {
                JSONObject jo = jarr.getJSONObject(i);
                FriendActive item = JsonModelBinder.bindFields(new FriendActive().clone(), jo);

                received.add(item);
            }

            // Rows are collected in a local list and added to the shared list only inside the
            // posted task, on the UI thread.
            activity.runOnUiThread(new FriendActiveNotifyTask(this, received));

        } catch (JSONException e) {
            // A parse error partway through adds none of the reply's rows.
            activity.runOnUiThread(new FriendActiveParseErrorTask(this, e));
        }
    }

    @Override
    public void onFailure(Object data) {
        CommonUtils.dismissLoading();

        activity.runOnUiThread(new FriendActiveLoadErrorTask(this, data));
    }
}
