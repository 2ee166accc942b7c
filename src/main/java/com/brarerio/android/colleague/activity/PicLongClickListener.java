/*
 * Long-press handler that opens the save-image dialog for the image view given at construction,
 * not for the pressed view.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.CommonUtils;

class PicLongClickListener implements View.OnLongClickListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final ImageView imageView;
    PicLongClickListener(ActivityShareFragmentPicInfo2 activity,ImageView imageView){
        this.activity =activity;
        this.imageView =imageView;
    }
    @Override
    public boolean onLongClick(View v) {
        CommonUtils.showSaveImageDialog(activity, imageView);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
