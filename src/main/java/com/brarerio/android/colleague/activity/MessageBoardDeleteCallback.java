/*
 * Completes a message deletion. Both outcomes dismiss the loading indicator, show a toast and log
 * the result text. Success also clears the input field and reloads the board through loadMessages.
 * Neither path checks whether the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback for delete message result.
 */
class MessageBoardDeleteCallback implements ResultListener {
    final ActivityMessageBoard activity;

    MessageBoardDeleteCallback(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonUtils.dismissLoading();
        ToastUtil.showToast(activity, "\u522a\u9664\u6210\u529f");
        activity.messageInput.setText("");
        activity.loadMessages();
        // Logging comes last, so the input is cleared and the reload is requested even if building
        // the log text throws.
        Logger.log("提交评论返回结果", "成功" + result.toString());
    }

    @Override
    public void onFailure(Object result) {
        CommonUtils.dismissLoading();
        ToastUtil.showToast(activity, "\u522a\u9664\u5931\u8d25");
        Logger.log("提交评论返回结果", "失败" + result.toString());
    }
}
