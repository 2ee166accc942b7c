/*
 * Paged list backed by a CachedListPresenter: after init it loads cached items, and its listeners
 * send progress data to handleDataLoaded and completion to handleLoadError. A non-empty batch goes
 * to the inherited onDataLoaded; an empty or null batch, or completion, only shows the load-more
 * control.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.CachedListPresenter;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

import java.util.Vector;

public abstract class PagedListFragment extends PullRefreshFragment {

    private CachedListPresenter cachedPresenter;

    protected void handleLoadError(Object data) {
        showLoadMore();
    }

    protected void handleDataLoaded(Vector<JSONModel> models) {
        if (models != null && models.size() > 0) {
            super.onDataLoaded(models);
        } else {
            showLoadMore();
        }
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        ((CachedListPresenter) getPresenter()).loadCache();
    }

    @Override
    protected void bindCallbacks() {
        super.bindCallbacks();
        // cachedPresenter is assigned only in getPresenter, so getPresenter must have run before
        // this point or the field is still null.
        cachedPresenter.view = new PagedResultListener(this);
        cachedPresenter.callback2 = new PagedErrorListener(this);
    }

    @Override
    PagedListPresenter getPresenter() {
        if (cachedPresenter == null) {
            cachedPresenter = new CachedListPresenter(getUrl());
        }
        return cachedPresenter;
    }
}
