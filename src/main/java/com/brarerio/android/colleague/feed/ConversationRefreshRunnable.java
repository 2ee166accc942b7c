/*
 * Runs on the UI thread to reload the fragment's conversation list in place and then redraw its
 * adapter.
 */
package com.brarerio.android.colleague.feed;

class ConversationRefreshRunnable implements Runnable {
	final ConversationFragment fragment;

	ConversationRefreshRunnable(ConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.conversations.clear();
		this.fragment.loadConversations();
		this.fragment.adapter.notifyDataSetChanged();
	}
}
