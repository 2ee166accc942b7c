/*
 * Runs one captcha verification as a pool task: it builds form fields, signs the captcha and
 * phone, posts them, and maps the reply's numeric state onto the listener. State 0 means success.
 * Any other state, a missing state, a null reply or any exception means failure with a null
 * payload. Callbacks run on the pool thread.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.util.SignatureUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class CaptchaVerifyTask implements Runnable {
    final CaptchaSender sender;
    private final ResultListener callback;
    private final String captcha;
    private final String phone;

    CaptchaVerifyTask(CaptchaSender cs, String cap, String ph, ResultListener cb) {
        sender = cs;
        captcha = cap;
        phone = ph;
        callback = cb;
    }

    @Override
    public void run() {
        try {
            ArrayList<NameValuePair> params = new ArrayList<>();
            // Lets the sender add its own fields ahead of the ones below;
            // CaptchaSender.prepareParams adds none.
            sender.prepareParams(params);
            params.add(new BasicNameValuePair("captcha", captcha));
            params.add(new BasicNameValuePair("phone", phone));
            // token is a signature over "test:" + captcha + phone
            String sig = SignatureUtil.sign("test" + ":" + captcha + phone,
                    AppConfig.tokenKey);
            params.add(new BasicNameValuePair("clientVersion", sender.clientVersion));
            params.add(new BasicNameValuePair("userId", "test"));
            params.add(new BasicNameValuePair("token", sig));
            ApiClient apiClient = new ApiClient();
            String urlStr = "http://server.example/app/index.php/captcha/verify";
            JSONObject respObj = apiClient.postForm(urlStr, params, false, false).getData();

            // A null response or one without "state" reports failure.
            if (respObj != null && respObj.has("state")) {
                // getInt throws JSONException for a non-numeric state, which lands in the catch
                // and reports failure.
                int state = respObj.getInt("state");
                // For example state 0 gives onSuccess(null) while state 3 gives onFailure(null);
                // neither passes reply data back.
                if (state == 0) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else if (callback != null) {
                    callback.onFailure(null);
                }
            } else if (callback != null) {
                callback.onFailure(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }
}
