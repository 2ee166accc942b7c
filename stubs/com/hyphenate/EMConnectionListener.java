// Stand-in for the chat service: the listener for the connection to the chat server.
package com.hyphenate;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
