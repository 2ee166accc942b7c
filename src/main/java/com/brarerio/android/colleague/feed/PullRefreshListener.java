package com.brarerio.android.colleague.feed;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements OnRefreshListener2<ListView> {
    final PullRefreshFragment fragment;

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        Log.i("TAG", "onPullDownToRefresh");
        fragment.loadData(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        Log.i("TAG", "onPullUpToRefresh");
        fragment.loadData(true);
    }

    PullRefreshListener(PullRefreshFragment fragment) {
        this.fragment = fragment;
    }
}
