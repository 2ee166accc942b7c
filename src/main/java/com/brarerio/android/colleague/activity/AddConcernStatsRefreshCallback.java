/*
 * Reads the counts reply requested after an add-concern with status 02. It copies the four counts
 * from the data object onto the job space activity and then passes the friends, access and fans
 * counts to AppConfig.saveCounts.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;

class AddConcernStatsRefreshCallback implements ResultListener {
    final AddConcernSuccessTask owner;

    AddConcernStatsRefreshCallback(AddConcernSuccessTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            JSONObject jsonObject1 = (JSONObject) o;
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            // Assignment stops at the first missing key: the JSONException is printed, the later
            // fields keep their old values, and nothing is saved.
            owner.owner.activity.accessCount = jsonObject.getString("accesscnt");
            owner.owner.activity.concernsCount = jsonObject.getString("concernscnt");
            owner.owner.activity.fansCount = jsonObject.getString("funscnt");
            owner.owner.activity.friendsCount = jsonObject.getString("friendscnt");

            AppConfig.saveCounts(owner.owner.activity.getApplicationContext(), owner.owner.activity.friendsCount, owner.owner.activity.accessCount,
                    owner.owner.activity.fansCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are dropped; no toast is shown and the counts are left unchanged.
     */
    @Override
    public void onFailure(Object o) {

    }
}
