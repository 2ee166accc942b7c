/*
 * Handles the server reply for a share. On success, while the activity is alive, it shows a toast,
 * sends updateCnt for the user and adds one to the local repost count. On failure, it toasts the
 * result text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Callback for share completion.
 */
class DetailShareCallback implements ResultListener {
    final ActivityMainInfoDetailAll activity;

    DetailShareCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!CommonUtils.isActivityFinished(activity)) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            CommonUtils.sendCommand(activity.userId, "updateCnt");
            // Only the in-memory counter changes; nothing in this method refreshes a view with it.
            activity.repostCount++;
        }
    }

    @Override
    public void onFailure(Object result) {
        if (!CommonUtils.isActivityFinished(activity))
            Toast.makeText(activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
