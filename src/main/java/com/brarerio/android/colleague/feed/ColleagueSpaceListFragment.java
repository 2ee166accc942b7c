/*
 * Abstract base fragment for a colleague's space: it shows a paged list supplied by a subclass,
 * with a one-row photo grid as the list header. onCreateView first reads the viewed user from the
 * host ActivityColleagueSpace and wires the subclass presenter, then inflates the list, photo
 * header and load-more footer. Page results reach onListLoaded or onLoadError through
 * ListDataCallback on the UI thread. Photo results arrive in PhotoListCallback, which fills photos
 * and rebuilds the grid. Scrolling to the end adds the footer and requests the next page, and
 * onListLoaded removes the footer again.
 */
package com.brarerio.android.colleague.feed;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

import java.util.ArrayList;
import java.util.Vector;

public abstract class ColleagueSpaceListFragment extends BaseFragment {

	/**
	 * Built by the subclass in initAdapter; LoadMoreScrollListener compares against its count and
	 * onListLoaded refreshes it.
	 */
	JsonListAdapter adapter;

	/**
	 * Photo header; PhotoListCallback re-attaches it when photos arrive and detaches it when none
	 * do.
	 */
	View headerView;

	protected ListView listView;

	private TextView footerText;
	private View footerView;

	private PagedListPresenter loader;
	private String userId;

	private boolean loading = false;
	protected RequestParams requestParams;

	private boolean initialized = false;
	boolean isSelf = false;
	/**
	 * Filled by PhotoListCallback and passed whole to the photo wall screen; cleared before every
	 * reload so entries are not appended twice.
	 */
	ArrayList<Data> photos = new ArrayList<Data>();
	private ArrayList<String> stringList = new ArrayList<String>();

	private RelativeLayout emptyView;
	private String listKey;

	private GridView photoGrid;

	/**
	 * authId always comes from the host activity's current user; userid is that user's own id when
	 * viewing one's own space, otherwise the viewed space owner's id.
	 */
	private RequestParams buildAuthParams() {
		ActivityColleagueSpace ca = (ActivityColleagueSpace) getActivity();
		RequestParams rp = new RequestParams();
		rp.put("authId", ca.getCurrentUser().getAuthId());
		if (isSelf) {
			rp.put("userid", ca.getCurrentUser().getUserid());
		} else {
			String oid = ca.getSpaceUserId();
			rp.put("userid", oid);
		}

		return rp;
	}

	/**
	 * Does nothing when the subclass has no presenter; otherwise the presenter either fetches the
	 * next page (loadMore true) or the first page.
	 */
	void requestList(boolean loadMore) {
		loading = true;
		if (getLoader() != null) {
			RequestParams rp = createRequestParams();
			// When the subclass supplies no params, an empty set without userid is sent; otherwise
			// userid is the viewed space id, falling back to the signed-in user's id.
			if (rp == null) {
				rp = new RequestParams();
			} else {
				if (userId != null) {
					rp.add("userid", userId);
				} else {
					rp.add("userid",
							CurrentUser.getInstance().getUser().getUserid());
				}
			}
			getLoader().loadPage(loadMore, rp);
		}
	}

	// 调整照片墙的状态
	void setupPhotoGrid() {
		updateEmptyView();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		// Each cell is 72dp in pixels and the grid is one row of cells, e.g. at density 2.0 a cell
		// is 144 px, so an adapter reporting 4 items gives a 576 x 144 px grid.
		int itemWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 72, getActivity().getResources()
						.getDisplayMetrics());
		PhotoGridAdapter adapter3 = new PhotoGridAdapter(this);
		photoGrid.setAdapter(adapter3);
		// One column per photo keeps every photo on a single horizontal row.
		photoGrid.setNumColumns(photos.size());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				adapter3.getCount() * itemWidth, itemWidth);
		photoGrid.setLayoutParams(params);
	}

	private void setupListeners() {
	}

	private void setupHeader() {
	}

	/**
	 * header must contain the photo grid and v the list and empty view, because both are looked up
	 * here before anything else runs.
	 */
	protected void initViews(View v, View header, View footer) {

		photoGrid = (GridView) header.findViewById(R.id.photo_grid);
		listView = (ListView) v.findViewById(R.id.listview);
		emptyView = (RelativeLayout) v.findViewById(R.id.listview_empty);

		// Adding a footer before setAdapter makes ListView wrap the adapter, which on older
		// platform releases is required for the scroll listener to add the footer again later.
		listView.addFooterView(footer);
		header.setClickable(false);

		// Starts the asynchronous photo request; its callback removes and re-adds the header once
		// photos are known.
		reloadData();
		// The false flag makes the header non-selectable.
		listView.addHeaderView(header, null, false);

		listView.setAdapter(adapter);
		listView.removeFooterView(footer);
		listView.requestFocusFromTouch();

		listView.setOnScrollListener(new LoadMoreScrollListener(this, footer));
	}

	/**
	 * Only the server's page-out-of-range message changes the footer text, to a no-more-content
	 * notice; any other error just clears the loading flag.
	 */
	protected void onLoadError(String msg) {
		loading = false;
		if (msg != null && msg.contains("输入页码超出范围")) {
			footerText.setText("没有更多的内容");
		}
	}

	/**
	 * Removes the load-more footer whatever the result; items must not be null.
	 */
	protected void onListLoaded(Vector<JSONModel> items) {
		listView.removeFooterView(footerView);
		loading = false;

		// The empty view shows only when both the page and the photo list are empty, so a space
		// with photos but no posts still shows its header.
		if (items.size() == 0 && photos.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
			onAfterLoad();
			adapter.notifyDataSetChanged();
		}
	}

	protected int getLayoutId() {
		return R.layout.listview;
	}

	/**
	 * Returns null rather than an empty vector when the subclass has no presenter.
	 */
	protected Vector<JSONModel> getItems() {
		return getLoader() != null ? getLoader().items : null;
	}

	/**
	 * Results go to PhotoListCallback, which appends to photos and updates the header and grid.
	 */
	public void loadPhotos() {

		RequestParams rp = buildAuthParams();
		UserManager.getInstance().findAllPhotowall(rp,
				new PhotoListCallback(this));
	}

	/**
	 * Takes the viewed user id and the isSelf flag from the host ActivityColleagueSpace, then
	 * requests the first page and sets adapter, model, list key and result callback on the
	 * presenter.
	 */
	protected void initFromActivity() {
		ActivityColleagueSpace ca = (ActivityColleagueSpace) getActivity();
		userId = ca.getSpaceUserId();
		isSelf = ca.isSelf();
		loadFirstPage();

		initAdapter();
		initLoader();
		initListKey();
		initCallbacks();
	}

	protected void initAdapter() {
		adapter = createListAdapter();
	}

	protected void initLoader() {
		loader = getLoader();
		loader.setModel(createModel());
	}

	protected void initListKey() {
		listKey = getListKey();
	}

	protected void initCallbacks() {
		getLoader().callback = new ListDataCallback(this);
	}

	public void openPhotoWall() {
		Intent it1 = new Intent(getActivity(), ActivityPhotoWall.class);
		it1.putExtra("data", photos);
		this.startActivityForResult(it1, 100);
	}

	/**
	 * Same visibility rule as onListLoaded, but it reads the presenter's items directly, so it
	 * needs a presenter.
	 */
	public void updateEmptyView() {
		if (getLoader().items.size() == 0 && photos.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Request code 100 matches openPhotoWall; only result codes 150, 1 and 160 lead to a reload.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100
				&& (resultCode == 150 || resultCode == 1 || resultCode == 160)) {

			// Clearing first stops the reload from adding the same photos a second time.
			photos.clear();
			reloadData();
		}
	}

	private void reloadData() {
		loadPhotos();
		setupListeners();
		setupHeader();
	}

	/**
	 * Final so every subclass keeps this order: activity state and presenter first, then inflating
	 * list, header and footer, then initViews, which needs all three.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		initFromActivity();

		View v = inflater.inflate(getLayoutId(), null);
		headerView = inflater.inflate(R.layout.header_photos, null);
		footerView = inflater.inflate(R.layout.footer_load_more, null);
		footerText = (TextView) footerView
				.findViewById(R.id.tv_load_more_footer);

		initViews(v, headerView, footerView);
		return v;
	}

	/**
	 * Hook for subclasses; runs only when the page or the photo list has content, just before the
	 * adapter refresh.
	 */
	protected void onAfterLoad() {
	}

	public void loadFirstPage() {
		requestList(false);
	}

	/**
	 * Must return the same presenter on every call, since the model and callback are set on it
	 * once and later calls rely on that state.
	 */
	abstract PagedListPresenter getLoader();

	abstract JsonListAdapter createListAdapter();

	abstract JSONModel createModel();

	abstract String getListKey();

	/**
	 * May return null; requestList then sends empty params without a userid.
	 */
	abstract RequestParams createRequestParams();
}
