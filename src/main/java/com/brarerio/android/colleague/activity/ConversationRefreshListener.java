/*
 * Pulling the message list down runs reloadMessages, then onRefreshComplete ends the pull spinner.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the message list down reloads the conversation's messages, then ends the spinner.
 */
class ConversationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityColleagueConversation activity;

	ConversationRefreshListener(ActivityColleagueConversation activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadMessages();
		// Called right after reloadMessages returns, so the spinner ends once that call is back.
		activity.messageListView.onRefreshComplete();
	}
}
