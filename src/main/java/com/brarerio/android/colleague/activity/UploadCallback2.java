/*
 * Handles a picture upload's result. Success reads the uploaded URLs, stores them under the cutPic
 * key and on the current user, then calls uploadCutPic. Failure hides loading and shows a toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback2 implements ResultListener {
    final ActivityShareFragmentPicInfo2 activity;
    UploadCallback2(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onSuccess(Object result) {
        JSONObject urlJson = (JSONObject) result;
        // If the result has no urls key, get throws JSONException, which is only printed, so
        // neither storing nor uploadCutPic happens.
        try {
            String urls = (String) urlJson.get("urls");
            AppConfig.saveString(activity, "cutPic", urls);
            CurrentUser.getInstance().getUser().setNapicurl(urls);
            activity.uploadCutPic();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object result) {
        CommonUtils.dismissLoading();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_LONG).show();
    }
}
