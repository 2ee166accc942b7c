/*
 * Switches the leave-message action button between two looks as the input changes: a cancel look
 * when the box is empty and a submit look once it holds text.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarerio.android.colleague.R;

class LeaveTextWatcher implements TextWatcher {
    final ActivityLeaveWorld activity;

    LeaveTextWatcher(ActivityLeaveWorld activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = activity.messageInput.getText().toString();
        // Whitespace counts as text, so a single space already shows the submit look.
        if (str.isEmpty()) {
            activity.actionButton.setText("取消");
            activity.actionButton.setTextColor(activity.getResources().getColor(R.color.grgey));
            activity.actionButton.setBackgroundResource(R.drawable.ziliao_bianji);
        } else {
            // The label, the text color and the background change together, so the button never
            // mixes the two looks.
            activity.actionButton.setText("留言");
            activity.actionButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.actionButton.setBackgroundResource(R.drawable.btn_getluyin);
        }
    }

    /**
     * Only the final text matters, so the before-change and on-change hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
