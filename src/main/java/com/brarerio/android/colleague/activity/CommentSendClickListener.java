/*
 * Send button of ActivityColleagueHtml5: input that is empty after trimming only gets a toast;
 * otherwise the text goes to onCommentSubmitted as typed, spaces kept.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class CommentSendClickListener implements View.OnClickListener {

	final ActivityColleagueHtml5 htmlActivity;

	CommentSendClickListener(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(htmlActivity.commentInput.getText().toString().trim())) {
			Toast.makeText(htmlActivity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
		} else {
			htmlActivity.onCommentSubmitted(htmlActivity.commentInput.getText()
					.toString());
		}
	}

}
