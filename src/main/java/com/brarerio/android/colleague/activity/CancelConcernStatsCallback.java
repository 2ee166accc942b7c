/*
 * Reads the counts reply requested after a cancel-concern. It copies the accesscnt, concernscnt,
 * funscnt and friendscnt values onto the job space activity and saves the friends, access and fans
 * counts through AppConfig.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;

class CancelConcernStatsCallback implements ResultListener {
    final CancelConcernSuccessTask owner;

    CancelConcernStatsCallback(CancelConcernSuccessTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            JSONObject jsonObject1 = (JSONObject) o;
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            // A missing key throws JSONException, which is printed. The fields assigned earlier
            // keep their new values, and the save never runs.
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
     * Failed count requests are ignored.
     */
    @Override
    public void onFailure(Object o) {

    }
}
