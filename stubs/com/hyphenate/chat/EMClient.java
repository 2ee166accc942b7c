// Stand-in for the chat service (not rebuilt): the client, kept in this process.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
	private static final EMClient instance = new EMClient();
	private Context context;
	private EMOptions options;
	private boolean debugMode;
	private final EMChatManager chatManager = new EMChatManager();
	private String currentUser;

	public static EMClient getInstance() {
		return instance;
	}

	public void init(Context context, EMOptions options) {
		this.context = context;
		this.options = options;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	/**
	 * There is no chat server behind this stand-in, so it keeps no accounts: any non-empty user name
	 * and password sign in, and that user becomes the sender of the messages created afterwards.
	 * The callback is answered at once on the calling thread, with the service's error codes for an
	 * empty name (101) or password (102); after a sign-in the message listeners get the unread
	 * messages waiting for that user.
	 */
	public void login(String username, String password, EMCallBack callback) {
		if (username == null || username.isEmpty()) {
			callback.onError(101, "invalid user name");
			return;
		}
		if (password == null || password.isEmpty()) {
			callback.onError(102, "invalid password");
			return;
		}
		synchronized (this) {
			currentUser = username;
		}
		callback.onSuccess();
		chatManager.deliverWaiting();
	}

	/** The user signed in last, or null before any login. */
	public synchronized String getCurrentUser() {
		return currentUser;
	}
}
