/*
 * Background thread that collects the urls of user-selected pictures from the activity's dataList,
 * decodes each with decodeSampledBitmap, saves it through saveBitmapToFile, adds each file's
 * length to totalFileSize and finally hands the file array to sendShareMessage.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;

import com.brarerio.android.colleague.model.Data;

import java.io.File;
import java.util.Vector;

class ShareCompressThread extends Thread {
    final ActivityJBCreateShare activity;

    ShareCompressThread(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        File[] files;
        Vector<String> pics = new Vector<>();
        for (Data data : activity.dataList) {
            if (data.isUserSelectedPic) {
                pics.add(data.mUrl);
            }
        }

        files = new File[pics.size()];
        for (int i = 0; i < pics.size(); ++i) {
            Bitmap bitmap = ActivityJBCreateShare.decodeSampledBitmap(pics.get(i).replaceFirst("file://", ""));
            File file = activity.saveBitmapToFile(bitmap, i);
            files[i] = file;
            activity.totalFileSize += file.length();
        }

        activity.sendShareMessage(files);
    }
}
