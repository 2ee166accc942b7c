/*
 * Completes a logout. If the reply has "data", it decrypts it, saves any authId and clears
 * manager.user. It then always resets the manager, turns off auto-login, clears the saved name and
 * password, and reports success with null. Any error is printed, and the Exception object itself
 * goes to onFailure.
 */
package com.brarerio.android.colleague.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class LogoutCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    LogoutCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            if (jSONObject.has("data")) {
                String data = MyApplication.getInstance().decrypt(jSONObject.getString("data"));
                jSONObject = new JSONObject(data);
                if (jSONObject.has("authId")) {
                    AppConfig.saveAuthId(jSONObject.getString("authId"));
                }
                // user is cleared only when the reply had "data". A reply without it still resets
                // the manager and clears the preferences.
                this.manager.user = null;
            }
            this.manager.reset();
            // An exception before this point skips the preference clearing, so auto-login stays
            // on.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
            edit.putBoolean("auto_login", false);
            edit.putString("auto_login_name", null);
            edit.putString("auto_login_pw", null);
            edit.commit();
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                // This path passes the Exception object, while onFailure below passes text.
                this.callback.onFailure(e);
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
