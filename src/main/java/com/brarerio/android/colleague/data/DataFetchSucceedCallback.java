/*
 * Decrypts "data", fills the user, pushes device tokens when extraInfo is set, refreshes the user
 * and starts register-status loading, much like DataFetchCallback but without saving authId. A
 * reply without "data" still counts as success, and the listener receives the string "succeed".
 * Exceptions become onFailure with their text.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class DataFetchSucceedCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    DataFetchSucceedCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            if (jSONObject.has("data")) {
                String data = jSONObject.getString("data");
                data = MyApplication.getInstance().decrypt(data);
                jSONObject = new JSONObject(data);
                String fillUserFromJson = this.manager.fillUserFromJson(jSONObject);
                if (MyApplication.getInstance().extraInfo != null) {
                    UserManager.getInstance().updateDeviceTokens(MyApplication.getInstance().extraInfo, null);
                }
                this.manager.refreshUser();
                this.manager.loadRegisterStatus(fillUserFromJson, this.callback);
                if (this.callback != null) {
                    this.callback.onSuccess(fillUserFromJson);
                    // Both returns end the method, so the "succeed" report below runs only for
                    // replies without data.
                    return;
                }
                return;
            }
            // For example, a reply with no "data" key gives onSuccess("succeed"), while one with
            // "data" gives onSuccess with the fillUserFromJson result.
            if (this.callback != null) {
                this.callback.onSuccess("succeed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(e.toString());
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj.toString());
        }
    }
}
