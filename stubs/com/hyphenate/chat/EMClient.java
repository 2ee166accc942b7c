// Stand-in for the chat service (not rebuilt): the client, kept in this process.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
	private static final EMClient instance = new EMClient();
	private Context context;
	private EMOptions options;
	private boolean debugMode;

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
}
