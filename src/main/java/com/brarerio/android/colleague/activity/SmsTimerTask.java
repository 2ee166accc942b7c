/*
 * From the timer thread, sends a message whose what is 1 to ActivitySMS's handler, so the UI work
 * is done by that handler.
 */
package com.brarerio.android.colleague.activity;

import android.os.Message;

import java.util.TimerTask;

class SmsTimerTask extends TimerTask {

  final ActivitySMS activity;

  SmsTimerTask(ActivitySMS activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Message message = new Message();
    message.what = 1;
    this.activity.handler.sendMessage(message);
  }
}
