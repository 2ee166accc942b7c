/*
 * Pull listener for PullRefreshFragment's list. Pulling down reloads with append set to false, and
 * pulling up requests more with append set to true. Both log the gesture and go through loadData,
 * which sets the loading flag.
 */
package com.brarerio.android.colleague.feed;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullRefreshListener implements OnRefreshListener2<ListView> {
    final PullRefreshFragment fragment;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("TAG", "onPullDownToRefresh");
        fragment.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("TAG", "onPullUpToRefresh");
        fragment.loadData(true);
    }

    PullRefreshListener(PullRefreshFragment fragment) {
        this.fragment = fragment;
    }
}
