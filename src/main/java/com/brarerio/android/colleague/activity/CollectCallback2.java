/*
 * Result listener for a collect request from the picture-info activity. On success it records the
 * new collect state for the activity's user and news item. On failure it shows the failure text,
 * unless the activity is gone.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class CollectCallback2 implements ResultListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final boolean collectFlag;
    CollectCallback2(ActivityShareFragmentPicInfo2 activity,boolean collectFlag){
        this.activity =activity;
        this.collectFlag =collectFlag;
    }
    @Override
    public void onSuccess(Object result) {
        // The flag set at construction picks the stored state; the two branches differ only in
        // passing true or false.
        if(collectFlag) {
            AppConfig.updateCollectState(activity,  activity.userId, activity.newsId, true);
        } else {
            AppConfig.updateCollectState(activity,  activity.userId, activity.newsId, false);
        }
    }

    @Override
    public void onFailure(Object result) {
        if(CommonUtils.isActivityFinished(activity)){
            return;
        }
        Toast.makeText(activity,result.toString(), Toast.LENGTH_SHORT).show();
    }
}
