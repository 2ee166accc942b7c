/*
 * Shows the activity feed in two modes switched by loadAll. At first it requests only items newer
 * than the last saved refresh time, with pulling disabled and a footer offering the history.
 * Clicking that footer sets loadAll, after which the URL, the parameters and the presenter use the
 * full-feed endpoint, and more pages load by pulling up. The loading dialog shown for that switch
 * is dismissed on both success and failure, and an empty-state image appears only when the full
 * feed comes back empty.
 */
package com.brarerio.android.colleague.feed;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.DynamicFeedAdapter;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.DynamicModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Date;
import java.util.Vector;

@SuppressLint("ResourceAsColor")
public class DynamicFragment extends PullRefreshFragment {

	@Override
	protected void onLoadError(String errorString) {
		super.onLoadError(errorString);
		CommonUtils.dismissLoading();
	}

	@Override
	protected void onDataLoaded(Vector<JSONModel> models) {
		super.onDataLoaded(models);
		CommonUtils.dismissLoading();

		ImageView emptyView = (ImageView) getRootView().findViewById(R.id.empty_view);
		// An empty Vector prints as "[]", so this tests for no items. The image is shown only in
		// loadAll mode; an empty result in new-items mode hides it.
		if (models.toString().equals("[]") && loadAll) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void saveRefreshTime() {
		new DateFormat();
		// Stores the current time as yyyy-MM-dd HH:mm:ss, the value createParams later reads back
		// and sends as historytime.
		String historyTime = DateFormat
				.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
		AppConfig.saveHistoryTime(getActivity(), historyTime);
	}

	public PagedListPresenter presenter;

	public JSONModel model;

	public DynamicFeedAdapter adapter;

	@Override
	PagedListPresenter getPresenter() {
		if (presenter == null) {
			presenter = new PagedListPresenter(getUrl());
		}
		// The presenter keeps the URL it was created with, so once loadAll is set its URL is reset
		// to the full-feed endpoint on every call.
		if (loadAll)
			presenter.setUrl(getUrl());
		return presenter;
	}

	boolean loadAll = false;

	@Override
	String getUrl() {
		String url = loadAll ? "http://api.staffapp.example/findAllDynamic"
				: "http://api.staffapp.example/findNewDynamic";

		return url;
	}

	@Override
	JsonListAdapter createAdapter() {
		if (adapter == null) {
			adapter = new DynamicFeedAdapter(getActivity(), getDataList());
		}
		return adapter;
	}

	RequestParams params;

	@Override
	RequestParams createParams() {
		ColleagueUser user = CurrentUser.getInstance().getUser();
		// loadAll mode sends only authId. New-items mode adds historytime, which is empty when no
		// time is saved, and flag 01. A new parameter set is built on each call, so the mode in
		// effect at request time decides the contents.
		if (loadAll) {
			params = new RequestParams();
			params.put("authId", user.getAuthId());
		} else {
			params = new RequestParams();
			String historyTime = AppConfig.getHistoryTime(getActivity());
			if (historyTime != null) {
				params.put("historytime", historyTime);
			} else {
				params.put("historytime", "");
			}
			params.put("flag", "01");
			params.put("authId", user.getAuthId());
		}
		return params;
	}

	@Override
	JSONModel createModel() {
		if (model == null) {
			model = new DynamicModel();
		}
		return model;
	}

	@Override
	protected void onAfterInit() {
		super.onAfterInit();
		// The footer comes first, so pulling is disabled before the first load; the refresh time
		// is saved only after that load has been started.
		initFooter();
		loadData(false);
		saveRefreshTime();
	}

	View footerView, footerDivider;
	TextView footerText;

	public void initFooter() {
		// 由于设置了上啦刷新永远不刷新，这里设置一个下啦刷新历史消息中加载一个footer(查看历史消息.)
		footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_simple_list_item_1, null);
		footerText = (TextView) footerView.findViewById(R.id.textview);
		footerDivider = (View) footerView.findViewById(R.id.view_divider);
		footerText.setText("查看历史消息...");
		footerText.setCompoundDrawables(null, null, null, null);
		footerView.setOnClickListener(new LoadMoreClickListener(this));

		listView.getRefreshableView().addFooterView(footerView);
		listView.setMode(Mode.DISABLED);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_list_dynamic_feed;
	}

}
