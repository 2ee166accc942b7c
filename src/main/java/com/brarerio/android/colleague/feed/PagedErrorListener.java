/*
 * Result listener for PagedListFragment whose two callbacks do nothing, so any result delivered to
 * it is ignored.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;

class PagedErrorListener implements ResultListener {

    final PagedListFragment fragment;

    PagedErrorListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object errorString) {
    }

    @Override
    public void onSuccess(Object data) {
    }
}
