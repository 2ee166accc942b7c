/*
 * Base fragment for pull-to-refresh lists fed by a PagedListPresenter. onCreateView runs a fixed
 * setup that creates the adapter, presenter, URL and result callback, binds the list, and then
 * loads at once if a network is available. Pull gestures call loadData, and results return through
 * UiDataListener. onDataLoaded and onLoadError clear the loading flag and stop the refresh
 * animation.
 */
package com.brarerio.android.colleague.feed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.Vector;

public abstract class PullRefreshFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    protected PullToRefreshListView listView;
    protected ImageView emptyImage;
    protected RequestParams params;
    private JsonListAdapter adapter;
    private PagedListPresenter presenter;
    private ArrayList<String> titles;
    private ArrayList<Boolean> flags;
    private String url;
    View rootView;
    /**
     * Set by loadData and cleared when a result or an error arrives; showLoadMore does nothing
     * while it is true.
     */
    private boolean loading = false;


    /**
     * Builds parallel lists from the menu_titles array with every flag set to true; for three
     * titles the flags are [true, true, true].
     */
    private void initTitlesAndFlags() {
        String[] titleArr = getResources().getStringArray(R.array.menu_titles);
        flags = new ArrayList<Boolean>();
        titles = new ArrayList<String>();
        for (int i = 0; i < titleArr.length; i++) {
            flags.add(i, true);
        }
        for (int i = 0; i < titleArr.length; i++) {
            titles.add(i, titleArr[i]);
        }

    }

    protected void onPreLoad() {

    }

    protected void onPreInit() {

    }

    protected void onPreViewSetup() {

    }

    /**
     * Runs after initAll, so the adapter already exists when it is handed to the list; Mode.BOTH
     * allows both a pull-down reload and a pull-up append.
     */
    protected void bindViews(View view) {
        emptyImage = (ImageView) view.findViewById(R.id.empty_iv);
        emptyImage.setVisibility(View.GONE);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        listView.setMode(Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setAdapter(adapter);
    }

    protected void onViewsBound(View view) {

    }

    protected void onAfterInit() {

    }

    protected int getLayoutId() {
        return R.layout.base_list_fragment;
    }

    protected void onDataReady() {

    }

    /**
     * The first load happens here at view creation, not in onStart; without a network, only the
     * onNoNetwork hook runs.
     */
    private void checkNetworkAndLoad() {
        boolean success = CommonUtils.isNetworkAvailable(getActivity());
        if (success) {
            refreshOrLoadFirst();
        } else {
            onNoNetwork();
        }

    }

    /**
     * Final, so subclasses shape setup only through the hooks. The order matters because bindViews
     * needs the adapter from initAll, and checkNetworkAndLoad needs both the bound list and the
     * URL read by initUrl.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onPreLoad();
        initAll();
        onPreInit();
        onPreViewSetup();
        View view = inflater.inflate(getLayoutId(), null);
        rootView = view;
        bindViews(view);
        onViewsBound(view);
        onAfterInit();
        checkNetworkAndLoad();
        return view;
    }


    /**
     * Null params from createParams become an empty RequestParams. With no presenter, nothing is
     * requested, but loading still becomes true.
     */
    public void loadData(boolean append) {
        loading = true;
        if (getPresenter() != null) {
            RequestParams params = createParams();
            if (params == null) {
                params = new RequestParams();
            }
            getPresenter().loadPage(append, params);
        }
    }

    abstract PagedListPresenter getPresenter();

    abstract String getUrl();

    abstract JsonListAdapter createAdapter();

    abstract RequestParams createParams();

    abstract JSONModel createModel();

    protected void onNoNetwork() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void onLoadError(String errorMessage) {
        loading = false;
        // Nothing is shown for a null message or for one containing the page-out-of-range text, so
        // pulling up past the last page ends quietly; in every case the refresh animation stops.
        if (!(errorMessage == null) && !errorMessage.contains("输入页码超出范围")) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
        listView.onRefreshComplete();
    }

    /**
     * The badge is refreshed only when the top activity of the running task is ActivityMain.
     * onDataReady runs before the adapter is notified, so any subclass change to the data shows in
     * the same pass.
     */
    protected void onDataLoaded(Vector<JSONModel> data) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTask = manager.getRunningTasks(1).get(0);
        ComponentName topAcName = runningTask.topActivity;
        String shortACTName = topAcName.getClassName();
        if (shortACTName.equals("com.brarerio.android.colleague.activity.ActivityMain")) {
            ((ActivityMain) PullRefreshFragment.this.getActivity()).refreshBadge();
        }
        loading = false;
        onDataReady();
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();

    }

    /**
     * Routes presenter results to a UiDataListener for this fragment; JsonListFragment adds its
     * own callbacks after calling this.
     */
    protected void bindCallbacks() {
        getPresenter().callback = new UiDataListener(this);
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public ArrayList<Boolean> getFlags() {
        return flags;
    }

    public View getRootView() {
        return rootView;
    }

    protected Vector<JSONModel> getDataList() {
        return getPresenter() != null ? getPresenter().items : null;
    }

    /**
     * The order is titles and flags, adapter, presenter with its model, URL, and then callbacks,
     * so bindCallbacks finds the presenter already configured.
     */
    protected void initAll() {
        initTitlesAndFlags();
        initAdapter();
        initPresenter();
        initUrl();
        bindCallbacks();

    }

    protected void initAdapter() {
        adapter = createAdapter();
    }

    protected void initPresenter() {
        presenter = getPresenter();
        presenter.setModel(createModel());
    }

    protected void initUrl() {
        url = getUrl();
    }

    /**
     * Only the friends URL loads directly, after CommonUtils.release. Every other list calls
     * setRefreshing(true), which puts the pull-to-refresh list into its refreshing state and
     * leaves the request to the refresh listener.
     */
    public void refreshOrLoadFirst() {
        if ("http://api.app.example/findAllFriends".equals(url)) {
            CommonUtils.release(getActivity());
            this.loadData(false);
        } else {
            listView.setRefreshing(true);
        }


    }

    /**
     * Skipped while a load is running. Otherwise it ends the refresh, scrolls to the first row,
     * limits pulling to the top, and posts a PostRefreshTask to run 200 ms later.
     */
    public void showLoadMore() {
        if (!loading) {
            listView.onRefreshComplete();
            ((ListView) listView.getRefreshableView()).setSelection(0);
            listView.setMode(Mode.PULL_FROM_START);
            new Handler().postDelayed(new PostRefreshTask(this), 200);
        }
    }

}
