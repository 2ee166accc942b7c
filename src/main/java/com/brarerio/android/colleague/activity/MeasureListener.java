package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnMeasureListener;

class MeasureListener implements OnMeasureListener {

  final ImageGridAdapter owner;

  MeasureListener(ImageGridAdapter paramImageGridAdapter)
  {
    this.owner = paramImageGridAdapter;
  }

  /**
   * Stores the last measured cell size on the activity for bitmap decoding.
   */
  public void onMeasured(int paramInt1, int paramInt2)
  {
    this.owner.activity.width = paramInt1;
    this.owner.activity.height = paramInt2;
  }

}
