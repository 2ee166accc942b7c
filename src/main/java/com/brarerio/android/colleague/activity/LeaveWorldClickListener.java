/*
 * Forwards a click on its view to the activity's submitMessage, which does the actual submitting.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class LeaveWorldClickListener implements View.OnClickListener {
    final ActivityLeaveWorld activity;

    LeaveWorldClickListener(ActivityLeaveWorld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitMessage();
    }
}
