/*
 * After each edit of the message input, switches the send button between two states. An empty
 * field gives a gray-outlined cancel button; any text gives a dark-outlined submit button. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

/**
 * Watches text changes in the message input field.
 */
class MessageBoardTextWatcher implements TextWatcher {
    final ActivityMessageBoard activity;

    MessageBoardTextWatcher(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check reads the field rather than s, and isEmpty does not trim. A single space
        // therefore already counts as text and shows the submit state.
        if (activity.messageInput.getText().toString().isEmpty()) {
            activity.sendButton.setText("取消");
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.my_home_leave_num));
            activity.sendButton.setBackgroundResource(R.drawable.bg_round_stroke_gray);
        } else {
            activity.sendButton.setText("提交");
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.button_normal_bg));
            activity.sendButton.setBackgroundResource(R.drawable.bg_round_stroke_dark);
        }
    }
}
