/*
 * Share SDK listener for ActivityColleagueHtml5: cancel and error are ignored, and a completed
 * share is reported through requestComments.
 */
package com.brarerio.android.colleague.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarerio.android.colleague.model.ShareModel;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener {

    final ActivityColleagueHtml5 htmlActivity;
    private ShareModel shareModel;

    public SharePlatformListener(ActivityColleagueHtml5 activity, ShareModel shareModel) {
        this.htmlActivity = activity;
        this.shareModel = shareModel;
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // buildPraiseParams runs first because the two puts below write into the praiseParams it
        // prepares for newsId; same-named keys are overwritten with "03" and "00".
        htmlActivity.buildPraiseParams(htmlActivity.newsId);
        htmlActivity.praiseParams.put("type", "03");
        htmlActivity.praiseParams.put("upflg", "00");
        htmlActivity.requestComments(htmlActivity.praiseParams);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
    }
}
