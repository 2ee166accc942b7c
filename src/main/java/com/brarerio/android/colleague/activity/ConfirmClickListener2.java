/*
 * Returns the chosen paths from ActivitySelectImageTotal under "data" with result code 100.
 * ClearConfirmListener instead returns an emptied list with 200. Nothing happens if the activity
 * is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener2 implements android.view.View.OnClickListener
{

    final ActivitySelectImageTotal activity;

    ConfirmClickListener2(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedPaths);
        activity.setResult(100, intent);
        activity.finish();
    }
}
