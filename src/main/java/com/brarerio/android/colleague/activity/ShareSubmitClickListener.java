/*
 * Starts publishing a share. For type 1 with a cropped picture, it first uploads the image and
 * lets ShareImageUploadCallback submit afterwards; every other case submits at once.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

/**
 * 发布
 */
class ShareSubmitClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;
    ShareSubmitClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isFinishing()){
            CommonUtils.release(activity);
            if(activity.shareType == 1){
                if (activity.cropBitmap != null) {
                    // 资讯图片
                    File[] files = new File[]{activity.cameraFile};

                    // Submission is deferred to the upload callback, so this path returns before
                    // anything is published.
                    UserManager.getInstance().uploadFiles(files, null, "01", new ShareImageUploadCallback(this));
                } else {
                    activity.submit();
                }
            }else{
                activity.submit();
            }
        }
    }
}
