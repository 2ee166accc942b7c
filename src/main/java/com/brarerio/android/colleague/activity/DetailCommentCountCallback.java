/*
 * On success, sends the updateCnt command for the user, parses the reply as JSON, stores its
 * integer "data" field in activity.listId and calls loadNewsState. On failure, it dismisses the
 * loading indicator and shows a failure toast. Neither path runs while the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback that stores the returned "data" value and reloads the news state.
 */
class DetailCommentCountCallback implements ResultListener {
    final ActivityMainInfoDetailAll activity;

    DetailCommentCountCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            // The command is sent before parsing, so it goes out even when the reply is not valid
            // JSON.
            CommonUtils.sendCommand(activity.userId, "updateCnt");
            JSONObject jsonObject = new JSONObject(result.toString());
            activity.listId = jsonObject.getInt("data");
            activity.loadNewsState();
        } catch (JSONException e) {
            // A malformed reply, or one whose "data" is missing or not an integer, leaves listId
            // unchanged and skips loadNewsState; the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        CommonUtils.dismissLoading();
        ToastUtil.showToast(activity, "提交评论失败");
    }
}
