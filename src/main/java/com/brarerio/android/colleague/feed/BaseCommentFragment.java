/*
 * Base for pull-to-refresh list screens that page JSON items through a PagedListPresenter.
 * onCreateView builds the adapter, the presenter and the result callback first, and only then
 * inflates the layout and binds the list, so the adapter already exists when setupAdapter attaches
 * it. Pulling down asks loadData for the first page and pulling up asks for the next. Results come
 * back through BaseCommentResultListener on the UI thread into onDataLoaded or onLoadError, which
 * clear the loading flag and end the refresh animation. Subclasses supply the presenter, model,
 * adapter and request parameters, and may fill the empty hook methods.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

import java.util.Vector;

public abstract class BaseCommentFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	protected boolean loaded = false;
	protected boolean loading = false;
	/**
	 * Set elsewhere. When it is true and the list is not in BOTH mode, the next pull restores BOTH
	 * and clears this flag.
	 */
	boolean modeLocked = false;

	protected PullToRefreshListView listView;

	protected PagedListPresenter presenter;

	private JsonListAdapter adapter;

	abstract PagedListPresenter getPresenter();

	abstract JSONModel createModel();

	protected void bindViews(final View root) {
		listView = (PullToRefreshListView) root.findViewById(R.id.list_dynamic);
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new BaseCommentRefreshListener(this));

		onInitViews();
		setupAdapter();

		onAfterBind();
	}

	protected void onInitViews() {

	}

	protected void onAfterBind() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	protected void onLoadError(String errorString) {
		loading = false;

		// A null message, or one containing the fixed page-out-of-range text, stays silent: there
		// is no toast and no onLoadErrorExtra, but the refresh spinner below is still stopped.
		if (errorString != null && !errorString.contains("输入页码超出范围")) {
			Toast.makeText(getActivity(), errorString, Toast.LENGTH_SHORT).show();
			onLoadErrorExtra();
		}

		listView.onRefreshComplete();
	}

	protected void onLoadErrorExtra() {

	}

	protected void onDataLoadedExtra() {

	}

	/**
	 * The models argument is not read here; the adapter is only told to redraw from the data it
	 * already holds.
	 */
	protected void onDataLoaded(Vector<JSONModel> models) {
		loading = false;
		onDataLoadedExtra();
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	protected void loadData(boolean next) {
		loading = true;

		// once everything is loaded, no further page is requested
		if (!(loaded && next) && getPresenter() != null) {
			RequestParams params = createParams();
			// A subclass may return null from createParams; an empty parameter set is sent in its
			// place.
			if (params == null) {
				params = new RequestParams();
			}

			getPresenter().loadPage(next, params);
		}
	}

	protected void bindExtraViews(View root) {

	}

	protected int getLayoutId() {
		return R.layout.layout_list_dynamic_with_refresh;
	}

	protected Vector<JSONModel> getItems() {
		return getPresenter() == null ? null : getPresenter().items;
	}

	protected void setupAdapter() {
		listView.setAdapter(adapter);
	}

	protected void onPreInit() {

	}

	protected void onInitDone() {

	}

	protected void onPresenterReady() {

	}

	protected void onViewReady() {

	}

	protected void initComponents() {
		initAdapter();
		initPresenter();
		bindCallbacks();
	}

	protected void initAdapter() {
		this.adapter = createAdapter();
	}

	protected void initPresenter() {
		// getPresenter must return non-null here, because setModel is called on its result at
		// once.
		presenter = getPresenter();
		presenter.setModel(createModel());
	}

	protected void bindCallbacks() {
		getPresenter().callback = new BaseCommentResultListener(this);
	}

	abstract JsonListAdapter createAdapter();

	abstract RequestParams createParams();

	public void refresh() {
		loadData(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Components are built before the view so that bindViews can attach an existing adapter,
		// and so that the presenter's callback is in place before any load starts.
		onPreInit();
		initComponents();
		onInitDone();
		onPresenterReady();

		View root = inflater.inflate(getLayoutId(), null);
		bindViews(root);
		bindExtraViews(root);
		onViewReady();

		return root;
	}

}
