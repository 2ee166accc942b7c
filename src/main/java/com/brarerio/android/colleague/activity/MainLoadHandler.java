/*
 * Handles the message ImageScanThread sends when its scan ends. It dismisses the progress dialog,
 * rebuilds imageBeans through buildImageBeans and installs a new ImageGridAdapter on the grid.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.data.ImageGridAdapter;

class MainLoadHandler extends Handler {
    final ActivitySelectImageMain activity;

    MainLoadHandler(ActivitySelectImageMain activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.progressDialog.dismiss();
        Context mContext = activity.getApplicationContext();
        // imageBeans is assigned before the adapter is built, and FolderItemClickListener later
        // indexes it by grid position.
        activity.imageBeans = activity.buildImageBeans();
        ImageGridAdapter adapter = new ImageGridAdapter(mContext,
                activity.imageBeans, activity.gridView);

        activity.gridView.setAdapter(adapter);
        super.handleMessage(msg);
    }
}
