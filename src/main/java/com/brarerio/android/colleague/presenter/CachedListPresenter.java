/*
 * Adds a per-URL cache of the first page to the paged list loader, plus a second request that
 * counts new rows. A first-page load saves its response through onResult, and loadCache later
 * replays that response into items and pager. fetch asks for page 1 again so that
 * updateUnreadCount can compare its row total with the stored pager. List outcomes go to view,
 * while the new-row count and fetch errors go to callback2.
 */
package com.brarerio.android.colleague.presenter;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ExtendedResultListener;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.http.RequestHelper;

import java.io.File;

import org.json.JSONObject;

public class CachedListPresenter extends PagedListPresenter {

    //缓存
    private final org.a.a.a_2 cache = org.a.a.a_2.a(new File(AppConfig.CACHE_DIR));

    private final String cacheKey;

    public ResultListener callback2;
    public ExtendedResultListener view;

    public CachedListPresenter(String url) {

        super(url);

        // The fixed suffix gives each URL its own cache entry; for example, url "x/list" is stored
        // under "x/listLAST_TIME_PAGE".
        cacheKey = url + "LAST_TIME_PAGE";
    }
    
    private RequestParams prepareParams(RequestParams params) {
        params.add("selectflg", "01");
        params.add("pageNo", "1");
        return params;
    }


    @Override
    protected void onResult(JSONObject data) {
        super.onResult(data);

        // Only first-page loads are cached; when loadPage is called with refresh true it appends
        // the following page and leaves the cache unchanged.
        if (!refreshing) {
            saveToCache(data);
        }
    }

    @Override
    protected void onError(String message) {
        super.onError(message);
        if (view != null) {
            view.onFailure(message);
        }
    }

    @Override
    public void loadPage(boolean refresh, RequestParams params) {
        super.loadPage(refresh, params);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // This runs after parsing, so view receives the list already updated by this response,
        // just as callback did in the superclass.
        if (view != null) {
            view.onSuccess(items);
        }
    }

    public void saveToCache(JSONObject data) {
        if (data != null) {
            String modelId = getClass().getName();
            cache.c(modelId);
            cache.a(cacheKey, data);
        }
    }

    public JSONObject readCache() {
        return cache.b(cacheKey);
    }


    void notifyRefreshError(final String message) {

        if (callback2 != null) {
            callback2.onFailure(message.toString());

        }
    }

    /**
     * This does not override the private updateUnreadCount in PagedListPresenter, which is the one
     * handleResponse calls. It compares the row total from a fresh page-1 response with the last
     * parsed pager; for example, 25 rows now against 20 loaded gives 5.
     */
    final void updateUnreadCount(JSONObject data) {
        PagerInfo page = parsePager(data);

        if (callback2 != null) {
            int num = page.totalRows - pager.totalRows;
            callback2.onSuccess(num);
        }
    }


    /**
     * Always requests page 1 with selectflg added, whatever the current page is, and sends the
     * answer to updateUnreadCount instead of the list.
     */
    public void fetch(RequestParams params) {
        RequestHelper.sendRequest(url,
                prepareParams(params), new CachedListCallback(CachedListPresenter.this));

    }

    public void loadCache() {
        JSONObject data = readCache();
        if (data != null) {
            // Replaces items and pager from the cached JSON; items is cleared first unless the
            // last loadPage call was a refresh.
            parseResponse(data);

            if (view != null) {
                view.onProgress(items);
            }
        } else {
            if (view != null) {
                // When nothing is cached, the view is still told the load completed, with a
                // message saying there is no cached data.
                view.onComplete("没有缓存数据");
            }
        }
    }

}
