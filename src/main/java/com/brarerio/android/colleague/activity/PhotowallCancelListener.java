/*
 * Leaves ActivitySelectImage_Photowall with result code 200 and an Intent with no extras, so the
 * caller receives no photo list. Nothing happens if the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class PhotowallCancelListener implements View.OnClickListener {
    final ActivitySelectImage_Photowall activity;

    PhotowallCancelListener(
            ActivitySelectImage_Photowall activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        activity.setResult(200, intent);
        activity.finish();
    }
}
