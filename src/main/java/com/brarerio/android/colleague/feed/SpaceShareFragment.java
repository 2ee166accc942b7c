/*
 * Shows one user's space shares in a pull-to-refresh list, loaded page by page from
 * AppConfig.URL_SPACE_SHARE. The base class drives loading through the hooks overridden here.
 * getPresenter, createModel and createAdapter build their object on the first call and return it
 * afterwards, and createParams chooses the uid. initAll reads the uid argument into the static
 * targetUid before the base setup, so every instance sees the last value set. After each load, a
 * per-row checked flag list is resized to the data and given to the adapter, and an empty image is
 * shown or hidden.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ItemActionListener;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.SpaceAdapter;
import com.brarerio.android.colleague.data.JobSpaceSlideController;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SpaceShareModel;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

import java.util.Vector;

public class SpaceShareFragment extends PullRefreshFragment implements ItemActionListener {
    private SpaceAdapter adapter4;
    private ImageView emptyView;
    private PagedListPresenter dataLoader;
    private JSONModel shareModel;

    private boolean isPublic = UserManager.getInstance().isSchoolUser();

    /**
     * One checked flag per row of getDataList, resized by syncCheckedItems and handed to the
     * adapter.
     */
    private Vector<Boolean> checkedItems = new Vector<Boolean>();
    /**
     * Taken from the is_self argument in initAll; stays empty when the argument is absent.
     */
    String isSelf = "";
    /**
     * Static, so it is shared by every instance and outlives the fragment; any negative value
     * means the logged-in user.
     */
    public static int targetUid = -1;

    /**
     * Keeps existing flags by position and marks new rows unchecked. Flags [true,false] with 4
     * rows become [true,false,false,false]; with 1 row they become [true].
     */
    private void syncCheckedItems() {
        // Copy first, because the clear below empties the very vector being read.
        Vector<Boolean> oldChecked = new Vector<Boolean>(checkedItems);
        checkedItems.clear();
        for (int i = 0; i < getDataList().size(); i++) {
            if (i < oldChecked.size()) {
                checkedItems.add(oldChecked.get(i));
            } else {
                checkedItems.add(false);
            }
        }
    }

    private void updateAdapterChecked() {
        if (adapter4 != null) {
            adapter4.setCheckedStates(checkedItems);
        }
    }

    /**
     * Judges by the presenter's items; dataLoader is set only by getPresenter, so this must not
     * run before it.
     */
    private void updateEmptyView() {
        if (dataLoader.items.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        syncCheckedItems();
        updateAdapterChecked();
    }

    /**
     * Reports whether the list is scrolled to its first row; it changes no state.
     */
    public boolean initTitlesAndFlags() {
        ListView actualListView = listView.getRefreshableView();
        return actualListView.getFirstVisiblePosition() == 0;
    }

    @Override
    public void onItemAction(int action, Object itemObj) {
        // Only action 0 is handled, by re-checking the empty image; other codes are ignored.
        switch (action) {
            case 0:
                updateEmptyView();
                break;
        }
    }

    @Override
    protected void onLoadError(String msg) {
        super.onLoadError(msg);
        Log.e("TAG", msg);
        // Only this exact server message swaps in the empty-data image and shows it; other errors
        // leave the image unchanged.
        if (msg.equals("该空间的个人分享未对外开放！")) {
            emptyView.setImageResource(R.drawable.ic_data_empty);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDataLoaded(Vector<JSONModel> d) {
        super.onDataLoaded(d);
        updateEmptyView();
        // Loads further pages only by pulling from the end, once the first page is in: a refresh
        // started in that mode asks for the page after the current one.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // The empty image is the list layout's, which the base class looked up.
        emptyView = emptyImage;
        // The slide controller is given this fragment before the first load, which onCreateView
        // starts right after this.
        JobSpaceSlideController.getInstance().setListHolder(this);
    }


    @Override
    PagedListPresenter getPresenter() {
        // Built on the first call with getUrl and returned on every later call.
        if(dataLoader == null){
            dataLoader = new PagedListPresenter(getUrl());
        }
        return dataLoader;
    }

    @Override
    String getUrl() {
        return AppConfig.URL_SPACE_SHARE;
    }

    @Override
    JsonListAdapter createAdapter() {
        // Built once over getDataList with this fragment as its action listener; later calls
        // return the same adapter.
        if (adapter4 == null) {
            adapter4 = new SpaceAdapter(getActivity(), getDataList());
            adapter4.setListener(this);
        }
        return adapter4;
    }

    @Override
    RequestParams createParams() {
        RequestParams params = new RequestParams();
        User user = UserManager.getInstance().getUser();
        // E.g. targetUid 25 sends uid=25; -1 sends the logged-in user's uid, or no uid at all when
        // nobody is logged in.
        if (targetUid < 0) {
            if (user != null)
                params.put("uid", user.uid);
        } else {
            params.put("uid", targetUid);
        }
        return params;
    }

    @Override
    JSONModel createModel() {
        // Created once and reused for every page.
        if(shareModel == null){
            shareModel = new SpaceShareModel();
        }
        return shareModel;
    }

    /**
     * Lets code outside the fragment reach the pull-to-refresh view.
     */
    public PullToRefreshListView getRefreshListView() {
        return listView;
    }

    @Override
    protected void initAll() {
        Bundle b = getArguments();
        if (b != null && b.containsKey("is_self")) {
            isSelf = b.getString("is_self");
        }
        String uid = b != null ? b.getString("uid") : null;
        // A non-numeric uid argument makes parseInt throw NumberFormatException; a missing or null
        // uid means the logged-in user (-1).
        targetUid = uid != null ? Integer.parseInt(uid) : -1;
        // After targetUid is set, because the adapter built here reads it.
        super.initAll();
    }
}
