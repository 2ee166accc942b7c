/*
 * Loads a list page by page from one URL and turns each JSON entry into a copy of a prototype
 * JSONModel. loadPage sets the page number and sends the request, and PagedListCallback returns
 * the answer to handleResponse. handleResponse runs onResult, parses items and pager, updates the
 * user's unread count when present, and finally calls onFinished to notify callback. Subclasses
 * hook in through onResult, onError and onFinished, and setModel must be called before the first
 * response arrives.
 */
package com.brarerio.android.colleague.presenter;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagedListPresenter {
    protected String url;

    /**
     * Each parsed entry is cloned from this prototype, so items never share one instance.
     */
    private JSONModel model;

    private int page;
    private int pageSize;

    /**
     * Set by loadPage and read while parsing: true means the next page is appended, false means
     * items are replaced.
     */
    protected boolean refreshing = false;
    public Vector<JSONModel> items = new Vector<JSONModel>();
    /**
     * Replaced by parsePager after every response, and it becomes null when a response has no
     * pager object.
     */
    public PagerInfo pager = new PagerInfo();


    public ResultListener callback;

    public PagedListPresenter() {

    }

    public PagedListPresenter(String url) {

        this.url = url;

        page = 1;
        pageSize = 2;
    }

    private JSONModel cloneModel() {
        return model.clone();
    }

    private void requestPage(RequestParams params) {
        RequestHelper.sendRequest(url, params,
                new PagedListCallback(PagedListPresenter.this));
    }

    /**
     * onResult runs before parsing, so subclass hooks see the raw response while items still hold
     * the previous list.
     */
    void handleResponse(JSONObject data) {
        onResult(data);
        parseResponse(data);
        if (data.has("unreadnum")) {
            updateUnreadCount(data);
        }
        onFinished();
    }

    void handleError(final String message) {
        onError(message);
    }


    private void updateUnreadCount(JSONObject data) {
        try {
            // If the value is not an integer, the error is printed and the stored count stays as
            // it was.
            int num = data.getInt("unreadnum");
            CurrentUser.getInstance().getUser().setUnreadnum(num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseItems(JSONObject data) {
        try {
            // Only a first-page load clears the list; loading a following page keeps the existing
            // entries and appends to them.
            if (!refreshing) {
                items.removeAllElements();
            }

            JSONArray list = data.getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                JSONModel model = cloneModel();

                // Fields are bound into a fresh clone, and whatever the binder returns is what
                // gets stored.
                model = JsonModelBinder.bindFields(model, item);
                items.add(model);

            }
        } catch (JSONException e) {
            // An error partway through the array leaves the entries parsed so far in items.
            e.printStackTrace();
        }
    }

    public void setModel(JSONModel model) {
        this.model = model;
    }

    protected void onError(String message) {
        if (callback != null) {
            callback.onFailure(message);
        }
    }

    protected void onResult(JSONObject jsonObject) {

    }



    public void loadPage(boolean refresh, RequestParams params) {

        // With refresh false the list restarts at page 1; with refresh true the page after
        // pager.currentPage is requested, so currentPage 3 gives pageNo 4.
        this.refreshing = refresh;
        if (!refresh) {
            page = 1;
        } else {
            // Without a pager from the last response there is no page to continue from, so no
            // request is sent.
            if (pager == null) {
                return;
            }
            page = pager.currentPage + 1;
        }

        RequestParams params1;
        params1 = addPageParam(params);

        requestPage(params1);
    }

    protected RequestParams addPageParam(RequestParams params) {
        // This changes the caller's params object and returns that same object.
        params.put("pageNo", page + "");
        return params;
    }

    protected void onFinished() {
        if (callback != null) {
            callback.onSuccess(items);
        }
    }


    public void setUrl(String url) {

        this.url = url;
        page = 1;
        pageSize = 2;
    }

    protected PagerInfo parsePager(JSONObject data) {
        // Returns null when the response has no pager key. If one field fails to parse, the fields
        // read before it are kept and the rest keep their PagerInfo defaults.
        PagerInfo pager = null;
        if (data.has("pager")) {
            try {
                JSONObject pagerObj = data.getJSONObject("pager");
                pager = new PagerInfo();
                pager.currentPage = pagerObj.getInt("currentPage");
                pager.pageSize = pagerObj.getInt("pageSize");
                pager.startRow = pagerObj.getInt("startRow");
                pager.totalPages = pagerObj.getInt("totalPages");
                pager.totalRows = pagerObj.getInt("totalRows");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pager;
    }

    protected void parseResponse(JSONObject data) {

        parseItems(data);

        pager = parsePager(data);
    }
}
