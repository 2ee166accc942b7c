/*
 * Click listener tied to an ActivityVG; its handler only checks whether the activity is finishing
 * and then returns.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class IdleClickListener2 implements View.OnClickListener {
    final ActivityVG activity;

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) {
            return;
        }
    }

    IdleClickListener2(ActivityVG activity) {
        this.activity = activity;
    }
}
