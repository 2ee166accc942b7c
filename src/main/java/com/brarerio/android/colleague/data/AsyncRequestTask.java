/*
 * Copies a list of name/value pairs into a form, posts it with ApiClient and reports the JSON
 * reply through one callback. A reply with "status" 0 goes to onSuccess as the whole JSONObject. A
 * non-zero status goes to onFailure with "errmsg" or a fixed fallback message. A null reply, a
 * missing "status" or any exception also reports failure, and every call is skipped when the
 * listener is null.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.brarerio.android.colleague.http.ApiClient;

class AsyncRequestTask implements Runnable {
    private final ArrayList params;
    private final String url;
    private final ResultListener callback;

    AsyncRequestTask(ArrayList params, String url, ResultListener callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    public void run() {
        JSONObject response = null;
        try {
            System.currentTimeMillis();
            Vector form = new Vector();
            int i;
            // Rebuilds every element as a BasicNameValuePair; an element of another type throws
            // and is reported through the catch.
            for (i = 0; i < params.size(); ++i) {
                form.add(new BasicNameValuePair(((NameValuePair)params.get
                        (i)).getName(), ((NameValuePair)params.get(i)).getValue()));
            }

            response = new ApiClient().postForm(this.url, form).getData();
            // A null response or one without "status" reports failure.
            if (response == null) {
                if (this.callback != null) {
                    this.callback.onFailure("未知错误");
                }
                return;
            }
            String errKey = "errmsg";
            if (!response.has("status")) {
                if (this.callback != null) {
                    this.callback.onFailure("未知错误");
                }
                return;
            }
            // Callers read their payload out of the full reply passed here, whereas AsyncPostTask
            // passes only "0".
            if (response.getInt("status") == 0) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(response);
            } else {
                if (this.callback == null) {
                    return;
                }
                // Fallback when the server sent a non-zero status without an "errmsg" key.
                String errorMsg = "未知错误";
                if (response.has(errKey)) {
                    errorMsg = response.getString(errKey);
                }

                this.callback.onFailure(errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback == null) {
                return;
            }

            // Reports the exception's class name, such as "class org.json.JSONException", not its
            // message.
            this.callback.onFailure(e.getClass().toString());
        }

    }
}
