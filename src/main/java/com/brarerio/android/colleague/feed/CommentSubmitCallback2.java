/*
 * Handles the server's answer to a comment posted by WebCommentFragment.postComment. Success
 * resets the input box, hides the keyboard, sends an updateCnt command and passes the new reply id
 * from the JSON response to loadReplies. Failure clears the reply prefix and shows the error. Both
 * paths return early once the activity is gone or finishing.
 */
package com.brarerio.android.colleague.feed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback2 implements ResultListener {
    final WebCommentFragment f;

    CommentSubmitCallback2(WebCommentFragment ac) {
        super();
        this.f = ac;
    }

    @Override
    public void onSuccess(Object result) {
        if (f.getActivity() == null || f.getActivity().isFinishing()) {
            return;
        } else {
            CommonUtils.dismissLoading();
            ToastUtil.showToast(f.getActivity(), "提交评论完成");
            f.commentEditText.setText("");
            f.commentEditText.clearFocus();
            // 通知更新条数
            CommonUtils.sendCommand(f.defaultToUid, "updateCnt");
            InputMethodManager imm2 = (InputMethodManager) f.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(f.commentEditText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Clearing the prefix makes the next submission a plain comment, since
            // buildCommentParams branches on it.
            f.replyPrefix = null;
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // The response must hold the new id as an integer under data, e.g. {"data":42}
                // calls loadReplies(42). A missing or non-integer value throws JSONException,
                // which is only printed, so no count refresh happens.
                int replyId = jsonObject.getInt("data");
                f.loadReplies(replyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object errorData) {
        if (f.getActivity() == null || f.getActivity().isFinishing()) {
            return;
        } else {
            f.replyPrefix = null;
            CommonUtils.dismissLoading();
            ToastUtil.showToast(f.getActivity(), "提交评论失败" + errorData);
        }
    }
}
