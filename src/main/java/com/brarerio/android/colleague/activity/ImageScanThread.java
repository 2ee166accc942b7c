/*
 * Queries the device's image MediaStore for JPEG and PNG files on a worker thread. It groups their
 * paths by parent-folder name into ActivitySelectImageMain's folderImageMap. It then sends message
 * 0 to the activity's handler so the grid can be built.
 */
package com.brarerio.android.colleague.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

class ImageScanThread extends Thread
{
    final ActivitySelectImageMain activity;

    ImageScanThread(ActivitySelectImageMain activity_) {
        this.activity = activity_;
    }

    @Override
    public void run() {

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        Cursor cursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {

            String path = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            // Folders are keyed by directory name only. Two directories both called "Camera" under
            // different parents therefore share one list.
            String folderName = (new File(path)).getParentFile().getName();
            if (activity.folderImageMap.containsKey(folderName)) {
                activity.folderImageMap.get(folderName).add(path);
            } else {
                ArrayList<String> photos = new ArrayList<String>();
                photos.add(path);
                activity.folderImageMap.put(folderName, photos);
            }
        }
        cursor.close();
        activity.handler.sendEmptyMessage(0);
    }
}
