/*
 * Routes taps on the submit button. When its label is the cancel text set by updateSubmitButton,
 * it leaves the screen; otherwise it submits through onSubmitClicked.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final WebCommentFragment f;

    SubmitClickListener(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        if (f.submitButton.getText().equals("取消")) {
            f.getActivity().onBackPressed();
        } else {
            f.onSubmitClicked();
        }
    }
}
