/*
 * Second stage of publishing with a picture. After the image upload succeeds, it takes the
 * uploaded URL from the JSON result's urls field, stores it as photoPath and submits the share.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShareImageUploadCallback implements ResultListener {

    final ShareSubmitClickListener clickListener;
    ShareImageUploadCallback(ShareSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object result) {
        if(!CommonUtils.isActivityFinished(clickListener.activity)){
            JSONObject json = (JSONObject) result;
            try {
                // photoPath is assigned first and submit is called only afterwards. A missing urls
                // field throws JSONException, which is printed, and submit is skipped.
                clickListener.activity.photoPath = json.getString("urls");
                clickListener.activity.submit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            CommonUtils.dismissLoading();
        }
    }

    @Override
    public void onFailure(Object error) {
        CommonUtils.dismissLoading();
        // Failure clears loading and shows a toast whatever the activity's state.
        Toast.makeText(clickListener.activity, "资讯图片上传失败", Toast.LENGTH_SHORT)
                .show();
    }
}
