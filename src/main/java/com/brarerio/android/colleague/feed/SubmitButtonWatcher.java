/*
 * Keeps the comment dialog's button in step with the input. An empty input gives the "取消" label,
 * grey text and one background. Any text gives the "提交" label, orange text and another background.
 * CommentSubmitClickListener reads the label to decide whether to submit or to close. The
 * backgrounds are given by raw resource ids.
 */
package com.brarerio.android.colleague.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class SubmitButtonWatcher implements TextWatcher {
	final ShareListFragment fragment;

	SubmitButtonWatcher(ShareListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Reads the field rather than s; both refer to the same input text.
		if (this.fragment.et.getText().toString().isEmpty()) {
			this.fragment.submitButton.setText("取消");
			this.fragment.submitButton.setTextColor(
					this.fragment.getResources().getColor(R.color.grey_e));
			this.fragment.submitButton.setBackgroundResource(2130837698);
		} else {
			this.fragment.submitButton.setText("提交");
			this.fragment.submitButton.setTextColor(
					this.fragment.getResources().getColor(R.color.orange));
			this.fragment.submitButton.setBackgroundResource(2130837699);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
