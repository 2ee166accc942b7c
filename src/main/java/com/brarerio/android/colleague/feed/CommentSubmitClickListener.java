/*
 * Click handler for the comment dialog's button. It submits the typed text for the share chosen in
 * ShareActionHandler when the button reads "提交"; otherwise it only closes the dialog.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class CommentSubmitClickListener implements View.OnClickListener {
	final ShareListFragment fragment;

	/**
	 * Stays null until ShareActionHandler sets it for action 1; a submit before that passes null
	 * on.
	 */
	private ShareModel selectedModel;

	CommentSubmitClickListener(ShareListFragment fragment) {
		this.fragment = fragment;
		selectedModel = null;
	}

	public void setSelectedModel(ShareModel selectedModel) {
		this.selectedModel = selectedModel;
	}

	@Override
	public void onClick(View v) {
		// The label is set by SubmitButtonWatcher, so an empty input shows the other label and a
		// click just closes the dialog.
		if ((fragment.submitButton.getText() + "").equals("提交")) {
			fragment.dismissAndSubmitComment(selectedModel,
					fragment.et.getText().toString());
		} else {
			fragment.getCommentDialog().dismiss();
		}
	}
}
