/*
 * Finishes the bound ActivityVG on click, but skips the call when the activity is already
 * finishing, so repeated taps do nothing more.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener6 implements View.OnClickListener {
    final ActivityVG activity;

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    FinishClickListener6(ActivityVG activity) {
        this.activity = activity;
    }
}
