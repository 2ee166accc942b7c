/*
 * Forwards a CachedListPresenter's progress payload, cast to Vector, to
 * PagedListFragment.handleDataLoaded, and its completion to handleLoadError; the failure and
 * success callbacks are ignored.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ExtendedResultListener;

import java.util.Vector;

class PagedResultListener implements ExtendedResultListener {

    final PagedListFragment fragment;

    PagedResultListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object error) {

    }

    @Override
    public void onProgress(Object data) {
        this.fragment.handleDataLoaded((Vector) data);
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onComplete(Object data) {
        this.fragment.handleLoadError(data);
    }
}
