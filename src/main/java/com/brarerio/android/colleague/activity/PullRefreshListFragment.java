/*
 * Base fragment for a pull-to-refresh list backed by the items vector. onCreateView inflates
 * layoutRes, and bindViews wires the list to adapter, RefreshListener2 and ListItemClickListener;
 * then loadInitialData lets the subclass start loading. Subclasses supply the pull-down, pull-up
 * and initial-load steps.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.PagedDataSource;
import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.widget.RotateProgressBar;

import java.util.Vector;

public abstract class PullRefreshListFragment extends BaseFragment {

    /**
     * Static, so every list fragment posts to the same handler.
     */
    static Handler handler3 = new Handler();

    int layoutRes = R.layout.activity_plist;
    public BaseAdapter adapter;
    /**
     * False removes the list's margins in bindViews.
     */
    boolean showMargin = true;

    /**
     * Number of placeholder rows at the front of items; PagedListFragment adds one empty item when
     * this is above 0.
     */
    int headerCount = 0;
    /**
     * If true when bindViews runs, the progress bar is shown and the flag is cleared; hideProgress
     * also clears it.
     */
    boolean loading = false;
    PullToRefreshListView listView;
    ImageView emptyImage;
    RotateProgressBar progressBar;
    PagedDataSource dataSource;
    Vector<ItemBase> items = new Vector<>();

    protected abstract void onPullDownRefresh();

    protected abstract void onPullUpRefresh();

    protected abstract void loadInitialData();


    void bindViews(View view) {
        emptyImage = (ImageView) view.findViewById(R.id.imgEmptyNotify);
        progressBar = (RotateProgressBar) view.findViewById(R.id.pbLoading);
        if (loading && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            loading = false;
        }
        listView = (PullToRefreshListView) view.findViewById(R.id.common_list_view);
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener2(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));
        if (!showMargin) {
            // Assumes the list sits in a RelativeLayout, since its layout params are cast to that
            // type.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)listView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        }
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    }

    void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        loading = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, null);
        bindViews(view);
        loadInitialData();
        return view;
    }
}
