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
    protected void initList() {
        super.initList();
        ((CachedListPresenter) getPresenter()).cloneModel();
    }

    @Override
    protected void bindCallbacks() {
        super.bindCallbacks();
        cachedPresenter.extendedListener = new PagedResultListener(this);
        cachedPresenter.resultListener = new PagedErrorListener(this);
    }

    @Override
    PagedListPresenter getPresenter() {
        if (cachedPresenter == null) {
            cachedPresenter = new CachedListPresenter(getUrl());
        }
        return cachedPresenter;
    }
}
