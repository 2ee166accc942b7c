/*
 * Receives thumbnails that BitmapLoader finishes later and puts each one into the grid view tagged
 * with its path; a null bitmap, or no view still tagged with that path, is ignored.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brarerio.android.colleague.data.BitmapCallback;

class ImageLoadCallback implements BitmapCallback {

  final ImageGridAdapter owner;

  ImageLoadCallback(ImageGridAdapter owner)
  {
    this.owner = owner;
  }

  public void onBitmapLoaded(Bitmap bitmap, String path)
  {
    ImageView imageView = (ImageView)this.owner.activity.gridView.findViewWithTag(path);
    if ((imageView != null) && (bitmap != null))
      imageView.setImageBitmap(bitmap);
  }

}
