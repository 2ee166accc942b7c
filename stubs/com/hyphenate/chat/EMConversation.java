// Stand-in for the chat service: one user's conversation with another, holding its messages in
// order and which of them that user has not read yet.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class EMConversation {
	private final String conversationId;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private final Set<EMMessage> unread = Collections.newSetFromMap(new IdentityHashMap<EMMessage, Boolean>());

	EMConversation(String conversationId) {
		this.conversationId = conversationId;
	}

	/** The other user's id. */
	public String conversationId() {
		return conversationId;
	}

	/** A copy of the messages, oldest first; the conversation's own list is not handed out. */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	/** The newest message, or null when the conversation holds none. */
	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized int getUnreadMsgCount() {
		return unread.size();
	}

	/** The unread messages, oldest first. */
	synchronized List<EMMessage> getUnreadMessages() {
		List<EMMessage> waiting = new ArrayList<EMMessage>();
		for (EMMessage message : messages) {
			if (unread.contains(message)) {
				waiting.add(message);
			}
		}
		return waiting;
	}

	public synchronized void markAllMessagesAsRead() {
		unread.clear();
	}

	/** A message sent (read) or received (unread until marked) in this conversation. */
	synchronized void appendMessage(EMMessage message, boolean isUnread) {
		messages.add(message);
		if (isUnread) {
			unread.add(message);
		}
	}
}
