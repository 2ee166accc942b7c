/*
 * Saves the picture shown in an ImageView to the album, after first dismissing the current alert.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class SaveImageClickListener implements View.OnClickListener {
    private final ImageView imageView;
    private final Context context;

    SaveImageClickListener(ImageView imageView, Context context) {
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.dismissAlert();
        imageView.setDrawingCacheEnabled(true);
        // The drawing cache is copied with createBitmap because disabling the cache on the next
        // line releases its bitmap, while the copy is still needed for saving.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        CommonUtils.saveImageToAlbum(context, bitmap);
    }
}
