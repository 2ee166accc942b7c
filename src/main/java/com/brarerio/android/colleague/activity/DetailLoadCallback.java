/*
 * On success, records the load state for the current user and news item through
 * AppConfig.saveLoadState, using the boolean passed to the constructor. On failure, it toasts the
 * result's text unless the activity has finished.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Detail page data loaded callback.
 */
class DetailLoadCallback implements ResultListener {
    final ActivityMainInfoDetailAll activity;
    private final boolean flag;

    DetailLoadCallback(ActivityMainInfoDetailAll activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // Both branches store the same value as flag, so the saved state always equals the
        // constructor argument.
        if (flag) {
            AppConfig.saveLoadState(activity, activity.userId, activity.newsId, true);
        } else {
            AppConfig.saveLoadState(activity, activity.userId, activity.newsId, false);
        }
    }

    @Override
    public void onFailure(Object result) {
        // The failure text comes from result.toString(), so a null payload would throw here.
        if (!CommonUtils.isActivityFinished(activity))
            Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
    }
}
