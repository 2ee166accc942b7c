/*
 * Shows a mark-read failure as a short toast on the UI thread; string concatenation turns the
 * error object into text, so a null error shows as "null".
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ToastErrorRunnable implements Runnable {

  final MarkReadCallback callback;
  private final Object message;

  ToastErrorRunnable(MarkReadCallback callback, Object message)
  {
    this.callback = callback;
    this.message = message;
  }

  public void run()
  {
    if (!this.callback.activity.isFinishing())
      Toast.makeText(this.callback.activity, this.message+"", Toast.LENGTH_SHORT).show();
  }
}
