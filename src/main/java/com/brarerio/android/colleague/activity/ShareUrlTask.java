/*
 * Takes the upload result on the UI thread, reads its urls string and passes it to submitText. If
 * the activity is finishing, it only dismisses loading.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShareUrlTask implements Runnable {

    private final Object result;
    final ShareUploadCallback callback;

    ShareUrlTask(ShareUploadCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if(!CommonUtils.isActivityFinished(callback.activity)){
            // The cast requires a JSONObject result. A missing urls field throws JSONException,
            // which is printed and leaves submitText uncalled.
            JSONObject json = (JSONObject) result;
            try {
                String urls = json.getString("urls");
                callback.activity.submitText(urls);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            CommonUtils.dismissLoading();
        }
    }
}
