/*
 * Merges a fans reply into ActivityFriendFans: every parsed fan is appended to fansNames and
 * allFans, while a copy of the current displayFans is extended and posted to the UI thread to
 * replace it. Placement follows the stored names string: with "null" stored each fan is appended,
 * otherwise fans whose name it contains go to the end and the rest to the front.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.FriendFans;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class FriendFansListCallback implements ResultListener {
    final ActivityFriendFans activity;

    FriendFansListCallback(ActivityFriendFans act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.isFinishing()) {
            return;
        }

        CommonUtils.dismissLoading();

        JSONObject jobj = (JSONObject) data;
        try {
            if (!jobj.has("data")) {
                return;
            }
            JSONArray jarr = jobj.getJSONArray("data");
            // The shown list is built aside and handed to the UI thread, where the adapter reads it.
            Vector<FriendFans> display = new Vector<FriendFans>(activity.displayFans);
            for (int i = 0; i < jarr.length(); i++) {
                JSONObject jo = jarr.getJSONObject(i);
                FriendFans item = JsonModelBinder.bindFields(new FriendFans().clone(), jo);
                activity.fansNames.add(item.name);
                activity.allFans.add(item);

                // Loaded on first need and cached on the activity, where the adapter reads the
                // same value.
                if (activity.storedFansNames == null) {
                    activity.storedFansNames = UserPrefs.getStoredName(activity, "fansName");
                }

                if (activity.storedFansNames.equals("null")) {
                    display.add(item);
                } else {
                    if (activity.storedFansNames.contains(item.name + "")) {
                        display.add(item);
                    } else {
                        // Each unmatched fan goes to index 0, so unmatched fans end in reverse
                        // arrival order: from [X], replies A (unmatched), B (matched), C
                        // (unmatched) give [C, A, X, B].
                        display.insertElementAt(item, 0);
                    }
                }
            }

            activity.runOnUiThread(new FriendFansNotifyTask(this, display));

        } catch (JSONException e) {
            activity.runOnUiThread(new FriendFansParseErrorTask(this, e));
        }
    }

    @Override
    public void onFailure(Object data) {
        CommonUtils.dismissLoading();
        activity.runOnUiThread(new FriendFansLoadErrorTask(this, data));
    }
}
