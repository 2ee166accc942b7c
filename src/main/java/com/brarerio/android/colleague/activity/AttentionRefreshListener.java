/*
 * Turns a pull on the attention list into a page load: a pull from the start reloads from page 1,
 * and a pull from the end loads the next page.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

class AttentionRefreshListener implements
com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>{

    final ActivitybbsAttention activity;

    AttentionRefreshListener(ActivitybbsAttention activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(
            com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // The pull direction decides whether loadPage resets the list or appends to it.
        if(refreshView.isPullFromStart()){
            activity.loadPage(true);
        }else{
            activity.loadPage(false);
        }
    }
}
