/*
 * Lists chance items from AppConfig.CHANCE_LIST_URL using ChanceModel and ChanceListAdapter, and
 * keeps a hosting ActivityMain informed: page changes and finished loads are reported with index
 * 1. When the host is not an ActivityMain, those reports are skipped.
 */
package com.brarerio.android.colleague.feed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.adapter.ChanceListAdapter;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.model.ChanceModel;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

public class ContactFragment extends JsonListFragment {

	private final String url = AppConfig.CHANCE_LIST_URL;
	private ChanceListAdapter adapter;
	private JSONModel model;

	@Override
	protected void loadPage(int page) {
		// This only reports the page to the activity through onItemChanged; no request is made in
		// this method.
		if (getActivity() instanceof ActivityMain) {
			((ActivityMain) getActivity()).onItemChanged(1, page);
		}
	}

	@Override
	protected void onDataLoaded(Vector<JSONModel> models) {
		super.onDataLoaded(models);
		if (getActivity() instanceof ActivityMain) {
			((ActivityMain)getActivity()).runBadgeUpdate(1);
		}
	}

	@Override
	String getUrl() {
		return url;
	}

	@Override
	JsonListAdapter createAdapter() {
		if (adapter == null) {
			adapter = new ChanceListAdapter(getActivity(), getDataList());
		}
		return adapter;
	}

	@Override
	RequestParams createParams() {
		// A fresh parameter set is built on every call, so each request carries ActivityMain's
		// static notifyId and notifyType as they are at that moment.
		RequestParams params = new RequestParams();
		params.put("category", ActivityMain.notifyId);
		params.put("jobtypepositions", ActivityMain.notifyType);
		return params;
	}

	@Override
	JSONModel createModel() {
		if (model == null) {
			model = new ChanceModel();
		}
		return model;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		Log.e("TAG", position+"点击有响应");
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (position >= 2) {
				position -= 2;
			}
		}
	}
}
