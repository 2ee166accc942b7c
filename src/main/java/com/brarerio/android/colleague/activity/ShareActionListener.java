/*
 * Share-platform action listener. When a share completes, it builds request parameters for the
 * activity's news item and submits the activity's likeParams. Errors and cancels do nothing.
 */
package com.brarerio.android.colleague.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ActivityShareFragmentPicInfo2 activity;

    private ShareModel shareModel;

    public ShareActionListener(ActivityShareFragmentPicInfo2 activity,ShareModel shareModel) {
        this.activity =activity;
        this.shareModel = shareModel;

    }

    @Override
    public void onComplete(
            Platform platform,
            int action,
            HashMap<String, Object> res) {
        // Parameters are built from newsId before submitRequest reads likeParams on the next line.
        activity.buildCommentParams(activity.newsId);
        activity.submitRequest(activity.likeParams);
    }

    @Override
    public void onError(
            Platform platform,
            int action,
            Throwable t) {
    }

    @Override
    public void onCancel(
            Platform platform,
            int action) {
        //用户取消操作
    }
}
