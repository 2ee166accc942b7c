/*
 * Adds paged loading to the pull-to-refresh list. After the view is made, loadInitialData pauses
 * image loading while scrolling and posts PrefetchRunnable after autoRefreshDelay; onFragmentShown
 * posts CheckLoadRunnable, which starts the first refresh once. Pull gestures call refresh or
 * loadMore on dataSource with the shared dataCallback, whose posted runnables replace items and
 * redraw the list. Separately, onStart asks dataSource for a count, which ScrollPositionCallback
 * compares with the stored count to update ActivityMain. dataLoaded and firstLoad are the flags
 * that order these steps.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ExtendedResultListener;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.ItemBase;

public class PagedListFragment extends PullRefreshListFragment {

    /**
     * Delay in milliseconds before PrefetchRunnable runs: 2000 means two seconds after the view is
     * created.
     */
    int autoRefreshDelay = 2000;
    int totalRows;
    /**
     * Key for the stored count and the ActivityMain updates: 0 for AllListFragment and 1 for
     * JoinListFragment, set in onCreate.
     */
    int listType;

    final private int typeMain = 0;

    final private int typeAlt = 1;
    /**
     * While true, startLoading may start a refresh. That refresh clears it, and LoadErrorRunnable
     * sets it again when a load fails off-screen.
     */
    boolean firstLoad = true;
    /**
     * Set once final rows are applied; after that, interim rows and prefetches are skipped.
     */
    boolean dataLoaded = false;
    int lastCount = 0;

    ExtendedResultListener dataCallback = new DataLoadCallback(this);

    private ResultListener errorCallback = new PagingCallback(this);

    private void notifyMainActivity(int count, int type) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityMain) {
            ActivityMain mainActivity = (ActivityMain)activity;
            mainActivity.onItemChanged(type, count);
        }
    }

    // Gives the helper classes access to the private methods
    static void dispatchItemChanged(PagedListFragment fragment, int count, int type) {
        fragment.notifyMainActivity(count, type);
    }

    static int readStoredCount(PagedListFragment fragment) {
        return fragment.getStoredCount();
    }

    private void notifyMainActivityTab(int type) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityMain) {
            ActivityMain mainActivity = (ActivityMain)activity;
            mainActivity.runBadgeUpdate(type);
        }
    }

    static void dispatchBadgeUpdate(PagedListFragment fragment, int type) {
        fragment.notifyMainActivityTab(type);
    }

    final void showCount(int value) {
        // Only positive counts are saved, so a zero keeps the previous stored value.
        if (value > 0) {
            AppConfig.saveCount(getActivity(), listType, value);
        }
    }

    private void registerDataCallback() {
        if (dataSource != null) {
            dataSource.requestCount(new ScrollPositionCallback(this));
        }
    }

    private int getStoredCount() {
        return AppConfig.readCount(getActivity(), listType);
    }

    public ItemBase getItemAt(int position) {
        ItemBase item = null;
        // Positions below headerCount hold the placeholder, not a real item. Example with
        // headerCount 1: position 0 and any position past the end both give null.
        if (position >= headerCount && position < items.size()) {
            item = items.get(position);
        }
        return item;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ItemBase item = getItemAt(position);
    }


    public void onLoadStateChanged(boolean loading) {

    }


    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        handler3.postDelayed(new CheckLoadRunnable(this), 0);
    }

    /**
     * Reports the load state and redraws the rows; with true, the refresh is also ended.
     */
    void refreshAdapter(boolean stopRefresh) {
        if (adapter != null && listView != null) {
            onLoadStateChanged(stopRefresh);
            adapter.notifyDataSetChanged();
            if (stopRefresh) {
                listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    protected void onPullDownRefresh() {
        dataSource.refresh(dataCallback);
    }

    @Override
    protected void onPullUpRefresh() {
        int result = dataSource.loadMore(dataCallback);
        // Only -1 ends the refresh here; for any other result the refresh is left open.
        if (result != 0 && result != -2 && result == -1) {
            refreshAdapter(true);
        }

    }

    @Override
    protected void loadInitialData() {
        if (listView != null) {
            listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                    true, true));
        }
        handler3.postDelayed(new PrefetchRunnable(this), autoRefreshDelay);
    }

    void onEmptyData() {

    }

    void startLoading() {
        // Runs once: firstLoad is cleared before the list enters its refreshing state. Nothing
        // happens while the fragment is hidden or has no list view.
        if (firstLoad && isCurrentFragment() && listView != null) {
            firstLoad = false;
            listView.setRefreshing();
        }
    }

    void clearItems() {
        items.clear();
        if (headerCount > 0) {
            // Re-adds an empty ItemBase at index 0, so row positions stay offset by the header as
            // the adapters and getItemAt expect.
            items.add(new ItemBase());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other subclasses keep listType 0.
        if (this instanceof AllListFragment) {
            listType = 0;
        } else if (this instanceof JoinListFragment) {
            listType = 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataSource != null) {
            dataSource.unregisterCallback(dataCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerDataCallback();
    }
}
