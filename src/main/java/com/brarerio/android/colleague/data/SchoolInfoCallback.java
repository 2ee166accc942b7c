/*
 * Parses school info from the reply into one of two places. With a signed-in user, a User.SchInfo
 * goes into that user's mSchoolInfo; otherwise a WLSchoolInfo.SchInfo goes into the static
 * WLSchoolInfo.mSchoolInfo. Success then reports null.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.model.WLSchoolInfo;

import org.json.JSONObject;

class SchoolInfoCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    SchoolInfoCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            // manager.user is read when the reply arrives, so a sign-out before then sends the
            // data to the static holder.
            if (this.manager.user != null) {
                User.SchInfo createFromJSON = User.SchInfo.createFromJSON(jSONObject);
                this.manager.user.mSchoolInfo = createFromJSON;
            } else {
                WLSchoolInfo.SchInfo createFromJSON2 = WLSchoolInfo.SchInfo.createFromJSON(jSONObject);
                WLSchoolInfo.mSchoolInfo = createFromJSON2;
            }
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        } catch (Exception e) {
            // Parse errors are printed, and the Exception object is forwarded.
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj);
        }
    }
}
