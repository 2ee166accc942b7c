package com.brarerio.android.colleague.activity;

import android.widget.ListView;

class AttentionRefreshListener implements
com.handmark.pulltorefresh.library.l<ListView>{

    final ActivitybbsAttention activity;

    AttentionRefreshListener(ActivitybbsAttention activity){
        this.activity = activity;
    }

    @Override
    public void a(
            com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        // true reloads from page 1; false requests the next page.
        if(refreshView.h()){
            activity.loadPage(true);
        }else{
            activity.loadPage(false);
        }
    }
}
