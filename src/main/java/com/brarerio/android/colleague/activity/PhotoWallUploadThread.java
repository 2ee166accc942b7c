/*
 * Background step of the photo wall upload. It gathers the picks that have no photo URL and
 * records their descriptions as a JSON array on the activity. It then shrinks and saves each image
 * to a file and passes the files to showPhotoFiles.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;

import com.brarerio.android.colleague.model.Data;

import java.io.File;
import java.util.Vector;

import org.json.JSONArray;

/**
 * 保存选中的图片, 然后上传
 *
 */
class PhotoWallUploadThread extends Thread {
    final ActivityPhotoWall activity;

    PhotoWallUploadThread(ActivityPhotoWall activityPhotoWall) {
        activity = activityPhotoWall;
    }

    @Override
    public void run() {
        super.run();
        // 定义要上传的图片源文件列表
        Vector<String> paths = new Vector<String>();
        // 图片描述 入库

        for (Data data : activity.photoItems) {
            // Only user-selected rows with a null photo URL are collected; mUrl goes to paths and
            // mDescription to photoPaths at the same index.
            if (data.isUserSelectedPic) {
                if (data.getPhotourl() == null) {
                    paths.add(data.mUrl);
                    activity.photoPaths.add(data.mDescription);
                }

            }

        }

        // 有描述时 将描述上传上去
        if (activity.photoPaths.size() > 0) {

            JSONArray jarray = new JSONArray();
            for (int i = 0; i < activity.photoPaths.size(); i++) {
                // Missing descriptions become empty strings, so the array keeps one slot per
                // photo; for example "beach" and null give ["beach",""].
                if ("".equals(activity.photoPaths.get(i)) || activity.photoPaths.get(i) == null || "null".equals(activity.photoPaths.get(i))) {

                    jarray.put("");
                } else {
                    jarray.put(activity.photoPaths.get(i));
                }

            }
            activity.descriptions = jarray.toString();
        }

        File[] files = new File[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            path = path.replaceFirst("file://", "");
            Bitmap bitmap = ActivityPhotoWall.decodeSampledBitmap(path);
            files[i] = activity.saveBitmapToFile(bitmap, i);
            activity.lastClickTime += files[i].length();

        }
        activity.showPhotoFiles(files);

    }
}
