/*
 * Builds a User from a profile reply and hands it on in a map with keys "user" and "attstate". The
 * user is created from "UserHomeBean" plus the first of "TecherBean", "StudentBean" or "Userzone"
 * found, or from "UserHomeBean" alone. "privacylevel" is copied when present.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.User;

import java.util.HashMap;

import org.json.JSONObject;

class UserInfoCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    UserInfoCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject json = (JSONObject) data;
            // A missing "attentionstate" leaves attState as an empty string.
            String attState = "";
            if (json.has("attentionstate")) {
                attState = json.getString("attentionstate");
            }
            User user;
            // Order matters: a reply with both TecherBean and StudentBean uses TecherBean.
            if (json.has("TecherBean")) {
                user = User.createFromJSON(json.getJSONObject("UserHomeBean"), json.getJSONObject("TecherBean"));
            } else if (json.has("StudentBean")) {
                user = User.createFromJSON(json.getJSONObject("UserHomeBean"), json.getJSONObject("StudentBean"));
            } else if (json.has("Userzone")) {
                user = User.createFromJSON(json.getJSONObject("UserHomeBean"), json.getJSONObject("Userzone"));
            } else {
                // "UserHomeBean" is required in every branch. If it is missing, getJSONObject
                // throws and the listener gets onFailure.
                user = User.createFromJSON(json.getJSONObject("UserHomeBean"));
            }
            if (json.has("privacylevel")) {
                user.privacylevel = json.getString("privacylevel");
            }
            // With no listener, the user is built and then dropped.
            if (this.callback != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("user", user);
                hashMap.put("attstate", attState);
                this.callback.onSuccess(hashMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                // On error the listener gets the original reply object, not the exception.
                this.callback.onFailure(data);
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
