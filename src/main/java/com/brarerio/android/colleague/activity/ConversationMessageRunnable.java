/*
 * Takes a batch of received messages and reloads the conversation's list when any of them comes
 * from this conversation's userId.
 */
package com.brarerio.android.colleague.activity;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Runs on the UI thread for "acConversation": when one of the received messages comes from this
 * conversation's user, the list is reloaded and shows the newest message.
 */
class ConversationMessageRunnable implements Runnable {
	final ActivityColleagueConversation activity;
	private final Object data;

	ConversationMessageRunnable(ActivityColleagueConversation activity, Object data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		// Does nothing for a closing screen, or when data is not a List.
		if (activity.isFinishing() || !(data instanceof List)) {
			return;
		}
		for (Object item : (List<?>) data) {
			if (item instanceof EMMessage && activity.userId != null
					&& activity.userId.equals(((EMMessage) item).getFrom())) {
				// One reload covers the whole batch, so the loop stops at the first matching
				// message. Messages from other senders and non-message items are ignored.
				activity.reloadMessages();
				return;
			}
		}
	}
}
