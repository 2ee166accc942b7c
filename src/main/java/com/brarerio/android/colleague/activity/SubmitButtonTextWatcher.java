/*
 * Keeps the comment screen's submit button in step with the input box: after each edit, an empty
 * input turns it into a red cancel button and any other text into a green submit button. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class SubmitButtonTextWatcher implements TextWatcher {
	final ActivityComment activity;
	SubmitButtonTextWatcher(ActivityComment activity) {
		this.activity = activity;
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	public void afterTextChanged(Editable s) {
		// Reads the input view itself rather than the Editable argument; a lone space is not
		// empty, so it already gives the submit style.
		String contentString = activity.commentInput.getText().toString();
		if (contentString.isEmpty()) {
			activity.submitButton.setText("取消");
			activity.submitButton.setTextColor(activity.getResources().getColor(R.color.red));
			activity.submitButton.setBackgroundResource(R.drawable.button_cancel);
		} else {
			activity.submitButton.setText("提交");
			activity.submitButton.setTextColor(activity.getResources().getColor(R.color.green));
			activity.submitButton.setBackgroundResource(R.drawable.button_submit);
		}
	}
}
