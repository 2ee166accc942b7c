/*
 * Finishes ActivitySelectImageMain on click; it sets no result or data itself.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CloseClickListener2 implements android.view.View.OnClickListener {
    final ActivitySelectImageMain activity;

    CloseClickListener2(ActivitySelectImageMain activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
