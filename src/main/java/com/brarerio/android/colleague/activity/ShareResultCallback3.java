/*
 * Handles a share request's result for the picture-info activity. Success shows a toast, sends the
 * updateCnt command and raises the local repost count by one. Failure shows the error text in a
 * long toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Share result handler. Both paths stop once isActivityFinished reports the activity gone.
 */
class ShareResultCallback3 implements ResultListener {
    final ActivityShareFragmentPicInfo2 activity;
    ShareResultCallback3(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onSuccess(Object result) {
        if (CommonUtils.isActivityFinished(activity)) {
            return;
        }
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        CommonUtils.sendCommand(activity.userId, "updateCnt");
        // Only the in-memory counter changes, so 7 becomes 8; no label is updated in this method.
        activity.repostNum++;
    }

    @Override
    public void onFailure(Object result) {
        if (CommonUtils.isActivityFinished(activity)) {
            return;
        }
        Toast.makeText(activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
