/*
 * Completes a comment submission in the detail activity. Success dismisses the loading indicator,
 * adds one to the local comment count and shows it, then clears and unfocuses the input and hides
 * the soft keyboard. Failure dismisses the indicator and shows a toast. Neither path runs while
 * the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Callback for comment submit success.
 */
class DetailCommentSubmitCallback implements ResultListener {
    final ActivityMainInfoDetailAll activity;

    DetailCommentSubmitCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        CommonUtils.dismissLoading();
        Toast.makeText(activity, "提交评论完成", Toast.LENGTH_SHORT).show();
        // The count is kept in memory and grows by one per success, e.g. 4 becomes 5 and the view
        // shows "5"; this method does not refetch it.
        activity.commentCount++;
        // A count view that is GONE is made visible first, so the new number can be seen.
        if (activity.commentCountView.getVisibility() == View.GONE) {
            activity.commentCountView.setVisibility(View.VISIBLE);
        }
        activity.commentCountView.setText(String.valueOf(activity.commentCount));
        activity.commentInput.setText("");
        activity.commentInput.clearFocus();
        // The keyboard is hidden through the input's window token. HIDE_NOT_ALWAYS leaves it open
        // if the user explicitly forced it open.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
