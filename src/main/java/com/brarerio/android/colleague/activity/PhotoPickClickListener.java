/*
 * Opens the shared image picker for the share activity when the attached view is clicked; it holds
 * no state of its own.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 *  获取图片
 */
class PhotoPickClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;
    PhotoPickClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.pickImage(activity);
    }
}
