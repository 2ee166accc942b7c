package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ToastErrorRunnable implements Runnable {

  final MarkReadCallback callback;
  private final Object message;

  ToastErrorRunnable(MarkReadCallback paramMarkReadCallback, Object paramObject)
  {
    this.callback = paramMarkReadCallback;
    this.message = paramObject;
  }

  public void run()
  {
    // Appending an empty string turns any message into text; a null message shows as "null".
    if (!this.callback.activity.isFinishing())
      Toast.makeText(this.callback.activity, this.message+"", Toast.LENGTH_SHORT).show();
  }
}
