/*
 * Receives data-source results for a PagedListFragment and moves them onto handler3 as runnables:
 * final rows go to DataLoadedRunnable2, interim rows to MoreDataLoadedRunnable and errors to
 * LoadErrorRunnable. Each entry point drops the result when the activity is gone or finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExtendedResultListener;
import com.brarerio.android.colleague.model.ListItemCacheData;

import java.util.Vector;

class DataLoadCallback implements ExtendedResultListener {

    final PagedListFragment owner;

    DataLoadCallback(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }
        ListItemCacheData cacheData = (ListItemCacheData)result;
        owner.totalRows = cacheData.totalRows;
        Vector rows = (Vector)cacheData.listItemData;
        // Items are changed only inside the posted runnable, not in this callback.
        PagedListFragment.handler3.post(new DataLoadedRunnable2(this, rows));
    }

    @Override
    public void onFailure(Object error) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }

        final String errmsg = (String)error;

        PagedListFragment.handler3.post(new LoadErrorRunnable(this, errmsg));
    }

    @Override
    public void onProgress(Object result) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }
        // Once the final rows have been applied, interim rows would overwrite them, so they are
        // dropped.
        if (owner.dataLoaded) {
            return;
        }
        ListItemCacheData cacheData = (ListItemCacheData)result;
        owner.totalRows = cacheData.totalRows;
        Vector rows = (Vector)cacheData.listItemData;
        PagedListFragment.handler3.post(new MoreDataLoadedRunnable(this, rows));
    }

    @Override
    public void onComplete(Object result) {
    }
}
