package com.brarerio.android.colleague.activity;

/**
 * Receiver of NotifyCenter events: key names the event ("acConversation", "acMessageNewMsg",
 * "receiveConversation", ...), value is what the sender passed with it.
 */
public interface OnTabSelectedListener {
	void onMessage(String key, Object value);
}
