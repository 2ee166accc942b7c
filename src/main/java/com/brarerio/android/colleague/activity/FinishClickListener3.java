/*
 * Closes the leave-message screen when its view is clicked, by finishing the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final ActivityLeaveWorld activity;

    FinishClickListener3(ActivityLeaveWorld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
