package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

/**
 * Pull-to-refresh listener for the message list.
 */
class MessageBoardRefreshListener implements m<ListView> {
    final ActivityMessageBoard activity;

    MessageBoardRefreshListener(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    /**
     * A pull-down reloads the board, whose reply ends the refresh; a pull-up only ends it.
     */
    @Override
    public void a(e<ListView> refreshView) {
        activity.loadMessages();
    }

    @Override
    public void b(e<ListView> refreshView) {
        activity.messageListView.l();
    }
}
