package com.brarerio.android.colleague.feed;

class ConversationRefreshRunnable implements Runnable {
	final ConversationFragment fragment;

	ConversationRefreshRunnable(ConversationFragment paramConversationFragment) {
		fragment = paramConversationFragment;
	}

	@Override
	public void run() {
		this.fragment.conversations.clear();
		this.fragment.loadConversations();
		this.fragment.adapter.notifyDataSetChanged();
	}
}
