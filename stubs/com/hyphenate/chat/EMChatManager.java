// Stand-in for the chat service (not rebuilt): the chat manager keeps this process's conversations
// in memory, one per user id, so a message the app sends shows up in its conversation.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

	EMChatManager() {
	}

	/** The conversation with this user id, or null when nothing was exchanged with them. */
	public synchronized EMConversation getConversation(String id) {
		return conversations.get(id);
	}

	/** Every conversation kept, by user id; a copy, so callers may change it freely. */
	public synchronized Map<String, EMConversation> getAllConversations() {
		return new HashMap<String, EMConversation>(conversations);
	}

	/** Drops the conversation and, with it, its messages; false when there was none. */
	public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
		return conversations.remove(id) != null;
	}

	/**
	 * Sends from the signed-in user. A message goes into the conversation named by its receiver,
	 * created on first use. As with the service, command messages are not kept in a conversation:
	 * with no server here, they end at this call.
	 */
	public synchronized void sendMessage(EMMessage message) {
		if (message.getFrom() == null) {
			message.setFrom(EMClient.getInstance().getCurrentUser());
		}
		if (message.getType() == EMMessage.Type.CMD || message.getTo() == null) {
			return;
		}
		EMConversation conversation = conversations.get(message.getTo());
		if (conversation == null) {
			conversation = new EMConversation(message.getTo());
			conversations.put(message.getTo(), conversation);
		}
		conversation.appendMessage(message);
	}
}
