/*
 * Click listener tied to an ActivityVG; its handler only tests whether the activity is finishing
 * and takes no other action.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
    final ActivityVG activity;

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) {
            return;
        }
    }

    IdleClickListener(ActivityVG activity) {
        this.activity = activity;
    }
}
