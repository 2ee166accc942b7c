/*
 * Subclass of the async HTTP library's JSON handler whose two overrides only call the superclass,
 * so responses get the library's default handling; the stored UserManager is not read here.
 */
package com.brarerio.android.colleague.data;

import org.apache.http.Header;
import org.json.JSONObject;

class JsonResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    final UserManager api;

    JsonResponseHandler(UserManager ds) {
        super();
        api = ds;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
        super.onSuccess(statusCode, headers, data);
    }
}
