package com.brarerio.android.colleague.activity;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * Counts the unread chat messages of all conversations and shows the count in the message bubble;
 * the bubble is hidden when there are none.
 */
class UnreadCountRunnable implements Runnable {
	final ActivityMain activity;

	UnreadCountRunnable(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int count = 0;
		for (EMConversation conversation : EMClient.getInstance().chatManager()
				.getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		activity.pendingCount = count;
		if (activity.badgeView == null) {
			return;
		}
		if (count > 0) {
			activity.badgeView.setText(count > 99 ? "99+" : "" + count);
			activity.badgeView.setVisibility(View.VISIBLE);
		} else {
			activity.badgeView.setVisibility(View.GONE);
		}
	}
}
