// Stand-in for the chat service: the options the app sets before it starts the client.
package com.hyphenate.chat;

public class EMOptions {
	boolean acceptInvitationAlways = true;

	public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
		this.acceptInvitationAlways = acceptInvitationAlways;
	}
}
