/*
 * Scans the MediaStore for JPEG and PNG images on a worker thread and fills
 * ActivitySelectImageTotal's shared collections. Every path goes into imagePaths, and each folder
 * name goes into folderNames once. Per-folder lists of paths and of Photo objects go into
 * folderPathMap and folderPhotoMap, which are always created and extended together. When done, it
 * reverses imagePaths and sends message 0 to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarerio.android.colleague.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class PhotoScanThread extends Thread
{
    final ActivitySelectImageTotal activity;

    PhotoScanThread(ActivitySelectImageTotal activity_) {
        this.activity = activity_;
    }

    @Override
    public void run() {

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        Cursor cursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED);

        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {

            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            activity.imagePaths.add(path);
            String folderName = (new File(path)).getParentFile().getName();
            // Each new folder name is added once, so folderNames keeps the order in which folders
            // were first seen.
            if (!activity.folderNames.contains(folderName)) {
                activity.folderNames.add(folderName);
            }
            // 根据路径设定分类列表
            if (activity.folderPathMap.containsKey(folderName)) {
                activity.folderPathMap.get(folderName).add(path);
                Photo p = new Photo();
                p.setPath(path);
                activity.folderPhotoMap.get(folderName).add(p);
            } else {
                ArrayList<String> array = new ArrayList<String>();
                array.add(path);
                activity.folderPathMap.put(folderName, array);
                ArrayList<Photo> pArray = new ArrayList<Photo>();
                Photo p = new Photo();
                p.setPath(path);
                pArray.add(p);
                activity.folderPhotoMap.put(folderName, pArray);
            }
        }

        cursor.close();
        // The reversal runs after the loop, so the all-photos list shows the most recently added
        // image first. The per-folder lists stay oldest first.
        Collections.reverse(activity.imagePaths);
        activity.handler.sendEmptyMessage(0);
    }
}
