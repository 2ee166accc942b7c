/*
 * Long-press handler that passes the image view fixed at construction to
 * CommonUtils.showSaveImageDialog, whichever view was pressed.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.util.CommonUtils;

class SaveImageLongClickListener implements View.OnLongClickListener {
    final ActivityShareFragmentPicInfo2 activity;
    private final ImageView imageView;
    SaveImageLongClickListener(ActivityShareFragmentPicInfo2 activity,ImageView imageView){
        this.activity =activity;
        this.imageView =imageView;
    }
    @Override
    public boolean onLongClick(View v) {
        CommonUtils.showSaveImageDialog(activity, imageView);
        // Returning true marks the long press as handled, so Android does not also deliver a
        // click.
        return true;
    }
}
