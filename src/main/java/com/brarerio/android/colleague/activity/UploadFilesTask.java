/*
 * Uploads the given files through UserManager when run, reporting to the activity's
 * uploadListener. That listener is read at run time rather than at construction.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserManager;

import java.io.File;

class UploadFilesTask implements Runnable {

    final ActivityJBCreateShare activity;
    private final File[] files;

    UploadFilesTask(ActivityJBCreateShare activity, File[] files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void run() {
        UserManager.getInstance().uploadFiles(files, null, "01", activity.uploadListener);
    }
}
