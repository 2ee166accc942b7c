/*
 * Handles the comment submit result in ActivityColleagueHtml5 on the calling thread and does
 * nothing once the activity is finishing. Success bumps the local comment count, shows the
 * counter, resets the input and keyboard, then reloads the praise state. Failure shows the error
 * text and a failure toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

class HtmlCommentSubmitCallback implements ResultListener {

	final ActivityColleagueHtml5 htmlActivity;

	HtmlCommentSubmitCallback(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		if (!htmlActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(htmlActivity, "提交评论完成", Toast.LENGTH_SHORT).show();
			// The count is raised locally rather than fetched again, e.g. 4 becomes 5 and the view
			// shows "5".
			htmlActivity.commentCount++;
			// A counter left GONE is made visible so the new count appears.
			if (htmlActivity.commentCountView.getVisibility() == View.GONE) {
				htmlActivity.commentCountView.setVisibility(View.VISIBLE);
			}
			htmlActivity.commentCountView
					.setText(new StringBuilder(String
							.valueOf(htmlActivity.commentCount)).toString());

			htmlActivity.commentInput.setText("");
			htmlActivity.commentInput.clearFocus();
			InputMethodManager imm = (InputMethodManager) htmlActivity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(htmlActivity.commentInput
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			htmlActivity.loadPraiseState();
		}
	}

	@Override
	public void onFailure(Object obj) {
		if (!htmlActivity.isFinishing()) {
			Toast.makeText(htmlActivity, obj.toString(), Toast.LENGTH_SHORT).show();
			CommonUtils.dismissLoading();
			ToastUtil.showToast(htmlActivity, "提交评论失败");
		}
	}

}
