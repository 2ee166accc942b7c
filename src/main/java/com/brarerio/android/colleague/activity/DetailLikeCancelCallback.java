package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DataCallback;

/**
 * Callback for like cancellation.
 */
class DetailLikeCancelCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;

    DetailLikeCancelCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // A praise made in this visit and taken back leaves the count as it was.
        activity.praiseState = activity.praiseState == 1 ? 0 : 2;
        activity.praiseButton.setImageResource(
                R.drawable.icon_info_zan_sel);
        Toast.makeText(activity, "取消点赞", Toast.LENGTH_LONG).show();

        // The fields are put after buildPraiseRequest, so they replace any same-named values it
        // set.
        activity.buildPraiseRequest(activity.newsId);
        activity.commentRequest.put("upflg", "01");
        activity.commentRequest.put("touid", "");
        // The list is reloaded with the rebuilt request.
        activity.loadCommentList(activity.commentRequest, false);
    }
}
