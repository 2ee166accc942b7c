/*
 * Closes the ActivitybbsAttention screen it was built with whenever the bound view is clicked,
 * with no further check.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AttentionCloseClickListener implements android.view.View.OnClickListener {
    final ActivitybbsAttention activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    AttentionCloseClickListener(ActivitybbsAttention activity) {
        this.activity = activity;
    }
}
