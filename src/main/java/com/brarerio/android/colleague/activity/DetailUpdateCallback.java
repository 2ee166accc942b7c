/*
 * On success, saves the update state for the current user and news item through
 * AppConfig.saveUpdateState, using the constructor's flag. Only a true flag also sends the
 * updateCnt command. Failures show the result text in a long toast while the activity is still
 * alive.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Detail page data update callback.
 */
class DetailUpdateCallback implements ResultListener {
    final ActivityMainInfoDetailAll activity;
    private final boolean flag;

    DetailUpdateCallback(ActivityMainInfoDetailAll activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        if (flag) {
            AppConfig.saveUpdateState(activity, activity.userId, activity.newsId, true);
            // 消息计数更新信号
            CommonUtils.sendCommand(activity.userId, "updateCnt");
        } else {
            AppConfig.saveUpdateState(activity, activity.userId, activity.newsId, false);
        }
    }

    @Override
    public void onFailure(Object result) {
        // Failure checks whether the activity has finished before touching the UI. The success
        // path runs regardless, since it only saves state and sends a command.
        if (!CommonUtils.isActivityFinished(activity))
            Toast.makeText(activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
