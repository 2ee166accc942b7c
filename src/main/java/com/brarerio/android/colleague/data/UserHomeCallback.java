/*
 * Builds a User from a user home response and gives the listener a map holding "user" and, when
 * present and non-empty, "attstate". The profile object is chosen in the order TecherBean,
 * StudentBean, Userzone, and otherwise UserHomeBean is used alone; privacylevel is copied when
 * present. Any parse error, such as a missing UserHomeBean, fails with the exception.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.User;

import java.util.HashMap;

import org.json.JSONObject;

class UserHomeCallback implements ResultListener {
    final UserManager api;
    private final ResultListener callback;

    UserHomeCallback(UserManager ds, ResultListener cb) {
        api = ds;
        callback = cb;
    }

    @Override
    public void onSuccess(Object rspData) {
        try {
            JSONObject obj = (JSONObject) rspData;
            // A missing attentionstate becomes "", which the map step below leaves out.
            String attstate = obj.has("attentionstate") ? obj.getString("attentionstate") : "";
            User user;
            // Checked before StudentBean, so a response with both uses TecherBean.
            if (obj.has("TecherBean")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("TecherBean"));
            } else if (obj.has("StudentBean")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("StudentBean"));
            } else if (obj.has("Userzone")) {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"), obj.getJSONObject("Userzone"));
            } else {
                user = User.createFromJSON(obj.getJSONObject("UserHomeBean"));
            }
            if (obj.has("privacylevel"))
                user.privacylevel = obj.getString("privacylevel");

            if (callback != null) {
                HashMap<String, Object> result = new HashMap<>();
                result.put("user", user);
                // Example: attentionstate "1" gives a map with both keys, while "" gives a map
                // with only user.
                if (attstate != null && !attstate.isEmpty())
                    result.put("attstate", attstate);
                callback.onSuccess(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailure(ex);
            }
        }
    }

    @Override
    public void onFailure(Object rspData) {
        if (callback != null) {
            callback.onFailure(rspData.toString());
        }
    }
}
