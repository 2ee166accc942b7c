// Stand-in for the chat service: a message, with its type, sender, receiver, time, body and
// string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one message in memory, timestamped when it is created. getType and getTo are
 * package-private here though public in the service, and only string attributes can be set.
 */
public class EMMessage {
	public enum Type {
		TXT, CMD
	}

	private final Type type;
	private final long msgTime;
	private final Map<String, String> attributes = new HashMap<String, String>();
	private String from;
	private String to;
	private EMMessageBody body;

	private EMMessage(Type type) {
		this.type = type;
		this.msgTime = System.currentTimeMillis();
	}

	/** A message to send: its sender is the signed-in user. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.from = EMClient.getInstance().getCurrentUser();
		return message;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** Like the service, a missing attribute throws rather than giving null. */
	public String getStringAttribute(String name) throws HyphenateException {
		String value = attributes.get(name);
		if (value == null) {
			throw new HyphenateException(1, "attribute " + name + " not found");
		}
		return value;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public void addBody(EMMessageBody body) {
		this.body = body;
	}

	public EMMessageBody getBody() {
		return body;
	}

	public String getFrom() {
		return from;
	}

	public long getMsgTime() {
		return msgTime;
	}

	Type getType() {
		return type;
	}

	String getTo() {
		return to;
	}

	void setFrom(String from) {
		this.from = from;
	}
}
