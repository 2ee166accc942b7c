// Stand-in name: thin hand-on to android-async-http's JsonHttpResponseHandler, under the shortened name the app's code uses.
// The served callbacks are passed on to the short-named methods, so an app subclass's overrides run;
// the short-named methods in turn hand on to the served default behaviour.
package com.b.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class q extends JsonHttpResponseHandler {

    public q() {
        super();
    }

    /** onSuccess(int, Header[], JSONObject) */
    public void a(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
    }

    /** onFailure(int, Header[], Throwable, JSONObject) */
    public void a(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    /** onFailure(int, Header[], String, Throwable) */
    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        a(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        a(statusCode, headers, responseString, throwable);
    }
}
