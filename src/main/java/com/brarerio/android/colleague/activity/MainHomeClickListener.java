package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Click listener on the main screen that calls {@link CommonUtils#release}.
 */
class MainHomeClickListener implements View.OnClickListener {
    final ActivityMain activity;

    /**
     * The activity is kept for this listener's lifetime and passed to CommonUtils.release on every
     * click.
     */
    MainHomeClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.release(activity);
    }
}
