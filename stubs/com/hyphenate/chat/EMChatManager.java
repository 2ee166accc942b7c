// Stand-in for the chat service (not rebuilt): the chat manager keeps every user's conversations
// in memory, as the service would, so that a message one account sends is in the other account's
// conversation (unread) when that account signs in on this process and opens it. Each call sees
// the conversations of the user signed in through EMClient.login, one per other user's id. The
// message listeners get each message that arrives for the signed-in user, and at each login the
// unread messages waiting for that user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners only ever get onMessageReceived here; command messages, read and delivery receipts and
 * message changes never reach them, whereas the service reports each. deleteConversation ignores
 * its deleteMessages flag, so the messages always go with the conversation, while the service
 * keeps them stored when the flag is false.
 */
public class EMChatManager {
	/** By owner (the signed-in user, null before any login), then by the other user's id. */
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

	private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();

	EMChatManager() {
	}

	/** A listener added twice is called once. */
	public synchronized void addMessageListener(EMMessageListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeMessageListener(EMMessageListener listener) {
		listeners.remove(listener);
	}

	/** Hands the messages to each listener, on the calling thread, as the service's own thread would. */
	private void deliver(List<EMMessage> messages) {
		List<EMMessageListener> now;
		synchronized (this) {
			now = new ArrayList<EMMessageListener>(listeners);
		}
		for (EMMessageListener listener : now) {
			listener.onMessageReceived(messages);
		}
	}

	/** At login: the unread messages waiting for the signed-in user, oldest first per conversation. */
	void deliverWaiting() {
		List<EMMessage> waiting = new ArrayList<EMMessage>();
		for (EMConversation conversation : getAllConversations().values()) {
			waiting.addAll(conversation.getUnreadMessages());
		}
		if (!waiting.isEmpty()) {
			deliver(waiting);
		}
	}

	private Map<String, EMConversation> of(String owner) {
		Map<String, EMConversation> owned = conversations.get(owner);
		if (owned == null) {
			owned = new HashMap<String, EMConversation>();
			conversations.put(owner, owned);
		}
		return owned;
	}

	private Map<String, EMConversation> mine() {
		return of(EMClient.getInstance().getCurrentUser());
	}

	/** The conversation with this user id, or null when nothing was exchanged with them. */
	public synchronized EMConversation getConversation(String id) {
		return mine().get(id);
	}

	/** Every conversation of the signed-in user, by user id; a copy, so callers may change it freely. */
	public synchronized Map<String, EMConversation> getAllConversations() {
		return new HashMap<String, EMConversation>(mine());
	}

	/** Drops the conversation and, with it, its messages; false when there was none. */
	public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
		return mine().remove(id) != null;
	}

	/**
	 * Sends from the signed-in user. A message goes into the sender's conversation with its
	 * receiver, and into the receiver's conversation with the sender as an unread message, each
	 * created on first use. As with the service, command messages are not kept in a conversation:
	 * with no other device here, they end at this call.
	 */
	public void sendMessage(EMMessage message) {
		synchronized (this) {
			if (message.getFrom() == null) {
				message.setFrom(EMClient.getInstance().getCurrentUser());
			}
			if (message.getType() == EMMessage.Type.CMD || message.getTo() == null) {
				return;
			}
			conversation(message.getFrom(), message.getTo()).appendMessage(message, false);
			if (message.getFrom() == null || message.getFrom().equals(message.getTo())) {
				return;
			}
			conversation(message.getTo(), message.getFrom()).appendMessage(message, true);
		}
		if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
			deliver(Collections.singletonList(message));
		}
	}

	private EMConversation conversation(String owner, String other) {
		EMConversation conversation = of(owner).get(other);
		if (conversation == null) {
			conversation = new EMConversation(other);
			of(owner).put(other, conversation);
		}
		return conversation;
	}
}
