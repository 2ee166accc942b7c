// Stand-in for the chat service: the conversation with one user, holding its messages in order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String conversationId;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String conversationId) {
		this.conversationId = conversationId;
	}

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
		int count = 0;
		for (EMMessage message : messages) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}

	public synchronized void markAllMessagesAsRead() {
		for (EMMessage message : messages) {
			message.unread = false;
		}
	}

	synchronized void appendMessage(EMMessage message) {
		messages.add(message);
	}
}
