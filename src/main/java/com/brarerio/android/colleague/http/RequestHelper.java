/*
 * Hands url, params and a JsonResponseHandler wrapping the listener to a new a_2 instance in one
 * static call.
 */
package com.brarerio.android.colleague.http;

import android.app.Activity;

import com.b.a.a.a_2;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.ResultListener;

public class RequestHelper extends Activity {
    
    public static void sendRequest(String url, RequestParams params, ResultListener listener){
	new a_2().a(url, params, new JsonResponseHandler(listener));
    }

}
