package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh listener for the message list.
 */
class MessageBoardRefreshListener implements OnRefreshListener2<ListView> {
    final ActivityMessageBoard activity;

    MessageBoardRefreshListener(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    /**
     * A pull-down reloads the board, whose reply ends the refresh; a pull-up only ends it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.messageListView.onRefreshComplete();
    }
}
