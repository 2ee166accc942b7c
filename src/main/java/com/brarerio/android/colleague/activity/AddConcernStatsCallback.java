/*
 * Reads the counts reply requested after an add-concern with status 01. It copies four counts from
 * the reply's data object onto the job space activity and saves three of them through AppConfig;
 * the concerns count is not saved.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;

class AddConcernStatsCallback implements ResultListener {
    final AddConcernSuccessTask owner;

    AddConcernStatsCallback(AddConcernSuccessTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            JSONObject jsonObject1 = (JSONObject) o;
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            // Every key must be present. A missing key throws JSONException, which is only
            // printed, so the fields set before it stay and the save is skipped.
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
     * A failed request is ignored, and the activity keeps its previous counts.
     */
    @Override
    public void onFailure(Object o) {

    }
}
