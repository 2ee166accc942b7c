/*
 * Styles the link tab button as selected, using the tab background and text colour, then makes the
 * link layout visible.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ShowFirstTabTask implements Runnable {

    final ActivityJBCreateShare activity;
    ShowFirstTabTask(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.linkButton.setBackgroundResource(R.drawable.bg_tab);
        activity.linkButton.setTextColor(activity.getResources().getColor(R.color.tab_striped_text));
        activity.linkLayout.setVisibility(View.VISIBLE);
    }
}
