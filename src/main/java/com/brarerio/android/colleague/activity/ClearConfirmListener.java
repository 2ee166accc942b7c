/*
 * Ends ActivitySelectImageTotal with an emptied selection, returned under "data" with result code
 * 200.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ClearConfirmListener implements android.view.View.OnClickListener
{
    final ActivitySelectImageTotal activity;

    ClearConfirmListener(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        // The list is cleared before putExtra, so the caller always receives an empty list.
        // Nothing is cleared if the activity is already finishing.
        activity.selectedPaths.clear();
        intent.putExtra("data", activity.selectedPaths);
        activity.setResult(200, intent);
        activity.finish();
    }
}
