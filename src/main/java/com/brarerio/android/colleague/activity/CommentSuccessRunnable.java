/*
 * After a successful comment, if ActivityComment is alive: dismisses loading, toasts completion,
 * clears and unfocuses the input, hides the soft keyboard, then reloads the comments.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CommentSuccessRunnable implements Runnable {

	final CommentCallback commentCallback;

	CommentSuccessRunnable(CommentCallback callback) {
		commentCallback = callback;
	}

	@Override
	public void run() {
		if (!commentCallback.commentActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(commentCallback.commentActivity, "提交评论完成",
					0).show();
			
			commentCallback.commentActivity.commentInput.setText("");
			commentCallback.commentActivity.commentInput.clearFocus();
			// The keyboard is hidden through the input's window token; HIDE_NOT_ALWAYS leaves it
			// up if the user opened it explicitly.
			InputMethodManager imm = (InputMethodManager) commentCallback.commentActivity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(commentCallback.commentActivity.commentInput
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			// Reload runs last, after the input has been reset.
			commentCallback.commentActivity.refreshComments(true);// 刷新
		}

	}

}
