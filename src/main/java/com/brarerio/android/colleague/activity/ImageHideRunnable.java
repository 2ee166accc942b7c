/*
 * Runs on the UI thread after ImageDelayThread's wait: hides the image view, sets it to a fixed
 * drawable and redraws the notice list, unless the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.ImageView;

class ImageHideRunnable implements Runnable {

  final ImageDelayThread thread;
  private final ImageView imageView;

  ImageHideRunnable(ImageDelayThread thread, ImageView imageView)
  {
    this.thread = thread;
    this.imageView = imageView;
  }

  public void run()
  {
    if (!this.thread.activity.isFinishing())
    {
      this.imageView.setVisibility(View.GONE);
      this.imageView.setImageResource(2130838155);
      this.thread.activity.noticeAdapter.notifyDataSetChanged();
    }
  }
}
