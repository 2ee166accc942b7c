/*
 * Result listener for a share request. Success records the share state for the user and news item.
 * Failure logs the text and, while the activity is still present, shows it in a toast.
 */
package com.brarerio.android.colleague.activity;

import android.util.Log;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class ShareCallback implements ResultListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final boolean shareFlag;
    ShareCallback(ActivityShareFragmentPicInfo2 activity,boolean shareFlag){
        this.activity =activity;
        this.shareFlag =shareFlag;
    }
    @Override
    public void onSuccess(Object result) {
        // Only a true flag also sends the updateCnt command for the user; a false flag just stores
        // the false state.
        if(shareFlag){
            AppConfig.updateShareState(activity, activity.userId, activity.newsId, true);
            CommonUtils.sendCommand(activity.userId, "updateCnt");
        } else {
            AppConfig.updateShareState(activity, activity.userId, activity.newsId, false);
        }
    }

    @Override
    public void onFailure(Object result) {
        Log.i("Tag123", result.toString());
        if (CommonUtils.isActivityFinished(activity)) {
            return;
        }
        Toast.makeText(activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
