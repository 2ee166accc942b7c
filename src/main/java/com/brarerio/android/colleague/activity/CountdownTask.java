package com.brarerio.android.colleague.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that sends a message with what 1 to ActivityRegNew's handler on each run, so the tick
 * is handled on that handler's thread.
 */
class CountdownTask extends TimerTask {
	final ActivityRegNew activity;
	CountdownTask(ActivityRegNew activity) {this.activity = activity;}
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);

	}
}
