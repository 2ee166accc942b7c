/*
 * Turns the async HTTP library's JSON callbacks into ResultListener calls. A transport failure
 * reports the app's network error message. A reply is routed by its status field: status 1 goes to
 * onFailure with errmsg, and every other status, 0 included, goes to onSuccess with the whole
 * reply. Both overrides call the superclass after notifying the listener.
 */
package com.brarerio.android.colleague.http;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.ResultListener;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler {

    private final ResultListener listener;

    JsonResponseHandler(ResultListener listener) {
	super();
	this.listener = listener;
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject errorResponse) {
	if (listener != null) {
	    listener.onFailure(MyApplication.networkErrorMessage);
	}
	super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
	    JSONObject response) {
	try {
	    // A reply without an integer status throws here, and the listener gets the exception text
	    // as a failure.
	    int status = response.getInt("status");
	    // Stays empty when errmsg is absent, so a status 1 failure can carry an empty message.
	    String errmsg = "";
	    if (response.has("errmsg")) {
		errmsg = response.getString("errmsg");
	    }
	    if (status == 0) {
		if (listener != null) {
		    listener.onSuccess(response);
		}
	    } else if (status == 1) {
		if (listener != null) {
		    listener.onFailure(errmsg);
		}
	    } else {
		if (listener != null) {
		    listener.onSuccess(response);
		}
	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	    if (listener != null) {
		listener.onFailure(e.toString());
	    }
	}
	super.onSuccess(statusCode, headers, response);
    }
}
