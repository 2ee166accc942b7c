/*
 * Lists the current user's collected items through a lazily created PagedListPresenter, sending
 * only the user's authId. It also serves as the adapter's LoadingDialogController: the adapter
 * receives this fragment, and dismissProgress reloads the first page.
 */
package com.brarerio.android.colleague.feed;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.adapter.CollectionAdapter;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.LoadingDialogController;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

/**
 * 收藏
 */
public class CollectionFragment extends PullRefreshFragment
		implements LoadingDialogController {
	PagedListPresenter presenter;
	JsonListAdapter adapter;

	CollectionModel model;

	@Override
	public void dismissProgress() {
		// Whenever the adapter calls dismissProgress, the list is refreshed from page one rather
		// than just hiding a dialog.
		loadData(false);
	}

	@Override
	PagedListPresenter getPresenter() {
		if (presenter == null) {
			presenter = new PagedListPresenter(getUrl());
		}
		return presenter;
	}

	@Override
	String getUrl() {
		String url = "http://api.staffapp.example/findallCollection";
		return url;
	}

	@Override
	JsonListAdapter createAdapter() {
		if (adapter == null) {
			adapter = new CollectionAdapter(getActivity(), getDataList(), this);
		}
		return adapter;
	}

	RequestParams params;

	@Override
	RequestParams createParams() {
		// Cached after the first call, so the authId of the user at that moment is reused for
		// every page.
		if (params == null) {
			ColleagueUser user = CurrentUser.getInstance().getUser();
			params = new RequestParams();
			params.put("authId", user.getAuthId());
		}
		return params;
	}

	@Override
	JSONModel createModel() {
		if (model == null) {
			model = new CollectionModel();
		}
		return model;
	}

	@Override
	protected void onAfterInit() {
		super.onAfterInit();
	}
}
