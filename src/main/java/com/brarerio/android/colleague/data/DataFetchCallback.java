/*
 * Follows the same decrypt, fill and refresh path as DataCallback, but a reply without "data"
 * gives onFailure with a fixed message. With data present it also pushes device tokens when
 * MyApplication holds extraInfo. This happens after the user is filled and before refreshUser and
 * register-status loading, and the fillUserFromJson result is then reported.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class DataFetchCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    DataFetchCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null reply passes this cast, then fails at has() inside the try and reaches onFailure.
        // A reply of another type throws here, outside the try, to the caller.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            if (jSONObject.has("data")) {
                String data = jSONObject.getString("data");
                data = MyApplication.getInstance().decrypt(data);
                jSONObject = new JSONObject(data);
                if (jSONObject.has("authId")) {
                    AppConfig.saveAuthId(jSONObject.getString("authId"));
                }
                data = this.manager.fillUserFromJson(jSONObject);
                // Token update runs only when extraInfo is set, and always after fillUserFromJson.
                if (MyApplication.getInstance().extraInfo != null) {
                    UserManager.getInstance().updateDeviceTokens(MyApplication.getInstance().extraInfo, null);
                }
                this.manager.refreshUser();
                this.manager.loadRegisterStatus(data, this.callback);
                if (this.callback != null) {
                    this.callback.onSuccess(data);
                }
            } else if (this.callback != null) {
                // Reached only when "data" is absent and a listener exists; the message text is
                // fixed.
                this.callback.onFailure("获取数据为空");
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
