/*
 * Handles a user home response like UserHomeCallback, but the map's "attstate" is the value
 * supplied by the caller, even when null, not the one in the response. If attentionstate or
 * UserHomeBean is absent, or any parse step throws, the raw response is logged and passed to
 * onFailure.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

import com.brarerio.android.colleague.model.User;

import java.util.HashMap;

import org.json.JSONObject;

// Parses a user home response and passes the user on together with the attention state given at creation
class UserInfoCallback2 implements ResultListener {
    final UserManager api;
    private final ResultListener callback;
    private final String attentionState;

    UserInfoCallback2(UserManager ds, ResultListener cb, String attenState) {
        api = ds;
        callback = cb;
        attentionState = attenState;
    }

    @Override
    public void onSuccess(Object rspData) {
        try {
            JSONObject obj = (JSONObject) rspData;
            // Logs the whole response at info level on every success call.
            Log.i("TAG123---", obj + "  ");
            // fails the response when the key is missing
            obj.getString("attentionstate");
            User user;
            // StudentBean is checked before TecherBean here, the reverse of UserHomeCallback, so a
            // response with both picks StudentBean.
            if (obj.has("StudentBean")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("StudentBean"));
            } else if (obj.has("TecherBean")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("TecherBean"));
            } else if (obj.has("Userzone")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("Userzone"));
            } else {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"));
            }
            if (obj.has("privacylevel"))
                user.privacylevel = obj.getString("privacylevel");

            if (callback != null) {
                HashMap<String, Object> result1 = new HashMap<>();
                result1.put("user", user);
                result1.put("attstate", attentionState);
                callback.onSuccess(result1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                Log.e("TAG", (rspData + ""));
                // The failure carries the original response object rather than the exception.
                callback.onFailure(rspData);
            }
        }
    }

    @Override
    public void onFailure(Object rspData) {
        if (callback != null) {
            callback.onFailure(rspData);
        }
    }
}
