/*
 * Handles a login reply. It decrypts the "data" field, saves any authId, fills the user and
 * reports the fillUserFromJson result. If autoLogin is set it then starts register-status loading
 * and pushes device tokens when extraInfo exists; otherwise it calls reset on the manager right
 * after reporting. A failure with the wrong-credentials message clears the stored auto-login
 * preferences before it is forwarded.
 */
package com.brarerio.android.colleague.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class LoginCallback2 implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;
    /**
     * When true, login goes on to the register-status and token steps; when false, the manager is
     * reset after success.
     */
    private final boolean autoLogin;

    LoginCallback2(UserManager userManager, ResultListener resultListener, boolean z) {
        this.manager = userManager;
        this.callback = resultListener;
        this.autoLogin = z;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            // A non-null reply without "data" does nothing at all: the listener hears neither
            // success nor failure.
            if (jSONObject != null) {
                if (jSONObject.has("data")) {
                    String data = MyApplication.getInstance().decrypt(jSONObject.getString("data"));
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("authId")) {
                        AppConfig.saveAuthId(jsonObject.getString("authId"));
                    }
                    data = this.manager.fillUserFromJson(jsonObject);
                    if (this.callback != null) {
                        // The listener is told of success before the autoLogin branch. With
                        // autoLogin it may also be called again through loadRegisterStatus.
                        this.callback.onSuccess(data);
                    }
                    Log.e("login", "登录环信" + this.autoLogin);
                    if (this.autoLogin) {
                        this.manager.loadRegisterStatus(data, this.callback);
                        if (MyApplication.getInstance().extraInfo != null) {
                            UserManager.getInstance().updateDeviceTokens(MyApplication.getInstance().extraInfo, null);
                            return;
                        }
                        return;
                    }
                    // Runs only when autoLogin is false.
                    this.manager.reset();
                }
            } else if (this.callback != null) {
                this.callback.onFailure("返回值为空");
            }
        } catch (Exception e) {
            // The exception is not printed; only its text reaches the listener.
            if (this.callback != null) {
                this.callback.onFailure(e.toString());
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        // Exact string match against the wrong-credentials message, so any other failure keeps the
        // saved auto-login name and password.
        if (obj.equals("用户名或者密码错误")) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
            edit.putBoolean("auto_login", false);
            edit.putString("auto_login_name", null);
            edit.putString("auto_login_pw", null);
            edit.commit();
        }
        if (this.callback != null) {
            this.callback.onFailure(obj.toString());
        }
    }
}
