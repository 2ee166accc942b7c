/*
 * Copies a list of name/value pairs into a form, posts it to a URL with ApiClient on whatever
 * thread runs this task, and turns the JSON reply into a single callback. A reply whose "status"
 * is 0 yields onSuccess with the string "0" rather than the reply itself. Any other reply yields
 * onFailure with the server's "errmsg", a fixed fallback message or the exception's class name.
 * Each callback call is skipped when the listener is null.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.brarerio.android.colleague.http.ApiClient;

class AsyncPostTask implements Runnable {
    private final ArrayList params;
    private final String url;
    private final ResultListener callback;

    AsyncPostTask(ArrayList params, String url, ResultListener callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    public void run() {
        try {
            System.currentTimeMillis();
            Vector form = new Vector();

            int i;
            // Each pair is rebuilt as a BasicNameValuePair; an element that is not a NameValuePair
            // throws ClassCastException, which the catch below turns into onFailure with that
            // class name.
            for (i = 0; i < this.params.size(); ++i) {
                form.add(new BasicNameValuePair(((NameValuePair)params.get(i)).getName(),
                        ((NameValuePair)params.get(i)).getValue()));
            }

            JSONObject data = new ApiClient().postForm(this.url, form).getData();
            // Null response or no "status" key reports failure.
            if (data == null) {
                if (this.callback != null) {
                    this.callback.onFailure("未知错误");
                }
                return;
            }
            if (!data.has("status")) {
                if (this.callback != null) {
                    this.callback.onFailure("未知错误");
                }
                return;
            }
            // getInt throws when "status" is not numeric, and that case also ends in the catch.
            if (data.getInt("status") == 0) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess("0");
            } else {
                if (this.callback == null) {
                    return;
                }

                // Used when the status is non-zero but the reply has no "errmsg" key.
                String errorMsg = "未知错误";
                if (data.has("errmsg")) {
                    errorMsg = data.getString("errmsg");
                }
                this.callback.onFailure(errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback == null) {
                return;
            }

            // The failure text is Class.toString, for example "class org.json.JSONException".
            this.callback.onFailure(e.getClass().toString());
        }

    }
}
