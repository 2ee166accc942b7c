/*
 * Narrows a JSON reply to its "companynick" string before handing it to the wrapped listener;
 * failures are forwarded unchanged.
 */
package com.brarerio.android.colleague.data;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyNickCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    CompanyNickCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // With no listener, the reply is not even read.
        if (this.callback != null) {
            try {
                // Only the string goes on. If the key is missing, the JSONException is printed and
                // the listener gets neither onSuccess nor onFailure.
                this.callback.onSuccess(((JSONObject) obj).getString("companynick"));
            } catch (JSONException e) {
                e.printStackTrace();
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
