/*
 * Handles the server reply to a new comment, and acts only while the fragment's activity is still
 * alive. On success it hides the loading indicator, clears the input, drops focus and hides the
 * soft keyboard. It then calls sendPraise for the same share, whose callback raises the visible
 * comment count. On failure it only hides the indicator and shows a toast.
 */
package com.brarerio.android.colleague.feed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CommentSubmitCallback implements ResultListener {

	final ShareListFragment fragment;

	private final ShareModel selectedModel;

	CommentSubmitCallback(ShareListFragment fragment, ShareModel selectedModel) {
		this.fragment = fragment;
		this.selectedModel = selectedModel;
	}

	@Override
	public void onSuccess(Object result) {
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(fragment.getActivity(), "提交评论完成",
					Toast.LENGTH_SHORT).show();
			fragment.et.setText("");
			// 清除焦点和隐藏输入框
			fragment.et.clearFocus();
			InputMethodManager imm = (InputMethodManager) fragment.getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.et
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// The follow-up count update carries the count change; this callback itself changes no
			// counts.
			fragment.sendPraise(selectedModel);
		}
	}

	@Override
	public void onFailure(Object result) {
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(fragment.getActivity(), "提交评论失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
