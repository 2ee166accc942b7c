/*
 * Stores a grid thumbnail's measured size in the activity's width and height; ImageGridAdapter
 * passes these to BitmapLoader on later loads.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnMeasureListener;

class MeasureListener implements OnMeasureListener {

  final ImageGridAdapter owner;

  MeasureListener(ImageGridAdapter owner)
  {
    this.owner = owner;
  }

  public void onMeasured(int width, int height)
  {
    this.owner.activity.width = width;
    this.owner.activity.height = height;
  }

}
