package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brarerio.android.colleague.data.BitmapCallback;

class ImageLoadCallback implements BitmapCallback {

  final ImageGridAdapter owner;

  ImageLoadCallback(ImageGridAdapter paramImageGridAdapter)
  {
    this.owner = paramImageGridAdapter;
  }

  /**
   * Finds the view by its path tag; if the view was recycled to another path or the bitmap is
   * null, nothing changes.
   */
  public void onBitmapLoaded(Bitmap paramBitmap, String paramString)
  {
    ImageView localImageView = (ImageView)this.owner.activity.gridView.findViewWithTag(paramString);
    if ((localImageView != null) && (paramBitmap != null))
      localImageView.setImageBitmap(paramBitmap);
  }

}
