/*
 * Completes a message send. Both outcomes dismiss the loading indicator, show a toast and log the
 * result text. Success also clears the input and reloads the board through loadMessages, so the
 * new message can appear in the list.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback for send message result.
 */
class MessageBoardSendCallback implements ResultListener {
    final ActivityMessageBoard activity;

    MessageBoardSendCallback(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonUtils.dismissLoading();
        ToastUtil.showToast(activity, "发送成功");
        activity.messageInput.setText("");
        activity.loadMessages();
        Logger.log("提交评论返回结果", "成功" + result.toString());
    }

    @Override
    public void onFailure(Object result) {
        CommonUtils.dismissLoading();
        ToastUtil.showToast(activity, "发送失败");
        Logger.log("提交评论返回结果", "失败" + result.toString());
    }
}
