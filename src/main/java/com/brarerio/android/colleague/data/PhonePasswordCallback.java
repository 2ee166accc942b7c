package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

/**
 * Handles the reply to a password change by phone like a registration reply: the encrypted "data"
 * holds the user, who is stored and logged in; the listener gets the school name.
 */
class PhonePasswordCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    PhonePasswordCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            String data = ((JSONObject) obj).getString("data");
            data = MyApplication.getInstance().decrypt(data);
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("authId")) {
                AppConfig.saveAuthId(jsonObject.getString("authId"));
            }
            data = this.manager.fillUserFromJson(jsonObject);
            this.manager.refreshUser();
            this.manager.loadRegisterStatus(data, this.callback);
            if (this.callback != null) {
                this.callback.onSuccess(data);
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
