// Stand-in for the chat service: the body of a command message (an action name the receiving app
// acts on, such as "updateCnt"); command messages are not kept in conversations.
package com.hyphenate.chat;

/**
 * Unlike the service's command body, it offers no action() to read the action back.
 */
public class EMCmdMessageBody extends EMMessageBody {
	private final String action;

	public EMCmdMessageBody(String action) {
		this.action = action;
	}
}
