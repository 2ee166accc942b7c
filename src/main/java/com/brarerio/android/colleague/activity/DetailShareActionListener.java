/*
 * Reacts to a share action finishing. On completion, it rebuilds the activity's praise request for
 * the current news item, sets type "03", upflg "00" and the user as touid, then sends it through
 * the activity. Cancel and error are ignored.
 */
package com.brarerio.android.colleague.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

/**
 * Share action listener for the detail page.
 */
class DetailShareActionListener implements PlatformActionListener {
    final ActivityMainInfoDetailAll activity;
    private ShareModel shareModel;

    public DetailShareActionListener(ActivityMainInfoDetailAll activity, ShareModel shareModel) {
        this.activity = activity;
        this.shareModel = shareModel;
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The three puts follow buildPraiseRequest, so they are the last writes to
        // activity.commentRequest before that same map is sent.
        activity.buildPraiseRequest(activity.newsId);
        activity.commentRequest.put("type", "03");
        activity.commentRequest.put("upflg", "00");
        activity.commentRequest.put("touid", activity.userId);
        activity.sendRequest(activity.commentRequest);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }
}
