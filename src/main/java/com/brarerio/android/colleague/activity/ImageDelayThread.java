/*
 * Waits one second off the UI thread, then posts an ImageHideRunnable for the given image view;
 * nothing is posted if the activity was already finishing or the sleep is interrupted.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;

class ImageDelayThread extends Thread {

  final ActivitySchoolNotice activity;
  private final ImageView imageView;

  ImageDelayThread(ActivitySchoolNotice activity, ImageView imageView)
  {
    this.activity = activity;
    this.imageView = imageView;
  }

  public void run()
  {
    if (!this.activity.isFinishing())
    {
      try
      {
        Thread.sleep(1000L);
        this.activity.runOnUiThread(new ImageHideRunnable(this, this.imageView));
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }
}
