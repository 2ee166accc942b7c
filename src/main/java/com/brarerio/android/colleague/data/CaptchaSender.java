/*
 * Hands captcha checks to the shared thread pool: sendCaptcha wraps the inputs in a
 * CaptchaVerifyTask, which reads clientVersion and calls prepareParams on a worker thread, so
 * results reach the listener off the calling thread.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CaptchaSender {
    String clientVersion;
    private static CaptchaSender instance;
    boolean ready = false;

    private CaptchaSender() {
    }

    public static CaptchaSender getInstance() {
        if (instance == null)
            instance = new CaptchaSender();

        return instance;
    }

    public void sendCaptcha(String captcha, String phone, ResultListener callback) {
        CaptchaVerifyTask task = new CaptchaVerifyTask(this, captcha, phone, callback);
        TaskExecutor.getPool().execute(task);
    }

    void prepareParams(ArrayList<NameValuePair> params) {
    }
}
