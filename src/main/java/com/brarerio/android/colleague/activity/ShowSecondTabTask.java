/*
 * Styles the text tab button the same way as the first tab and makes the picture grid visible.
 * Neither tab task hides the other tab's panel.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ShowSecondTabTask implements Runnable {

    final ActivityJBCreateShare activity;

    ShowSecondTabTask(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.textButton.setBackgroundResource(R.drawable.bg_tab);
        activity.textButton.setTextColor(activity.getResources().getColor(R.color.tab_striped_text));
        activity.picGrid.setVisibility(View.VISIBLE);
    }
}
