/*
 * Confirms the photo-wall choice. selectedPhotos goes into a Bundle as a Serializable under
 * "photo", attached to the result with code 100. The caller therefore reads PhotoWall objects
 * rather than the plain path list.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PhotowallOkListener implements View.OnClickListener {

    final ActivitySelectImage_Photowall activity;

    PhotowallOkListener(
            ActivitySelectImage_Photowall activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo", activity.selectedPhotos);
        intent.putExtras(bundle);
        activity.setResult(100, intent);
        activity.finish();
    }
}
