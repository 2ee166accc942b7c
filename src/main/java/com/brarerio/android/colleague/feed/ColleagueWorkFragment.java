/*
 * Lists one colleague's work posts, fetched through a lazily created PagedListPresenter, and lets
 * callers patch a single post's praise and comment counts in place. The presenter, adapter, model
 * and parameters are each built on first use and then cached, so every later call sees the same
 * objects.
 */
package com.brarerio.android.colleague.feed;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.adapter.ColleagueWorkListAdapter;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

/**
 * 同事的工作动态
 */
public class ColleagueWorkFragment extends PullRefreshFragment {

	private PagedListPresenter presenter;
	private ShareModel model;
	private ColleagueWorkListAdapter adapter;
	/**
	 * Scans the presenter's items in order by getNewid and returns the index of the first match,
	 * or -1 when none matches. Every item must be a ShareModel or the cast throws.
	 */
	private int findPosition(String workId) {
		int position = 0;

		for (JSONModel item : getPresenter().items) {
			if (workId.equals(((ShareModel) item).getNewid())) {
				return position;
			}

			position++;
		}

		return -1;
	}

	private void applyWorkUpdate(String workId, int flagPraise,
			int commentCount, int praiseState) {
		int position = findPosition(workId);

		if (position >= 0) {
			ShareModel m = (ShareModel) getPresenter().items.get(position);
			// A praiseState of 1 adds one praise, 2 removes one, and any other value leaves the
			// count as it is; for example, 5 with state 2 becomes 4. The comment count is replaced
			// outright, not adjusted.
			int pcnt = m.getPraisecnt();

			// 赞一下
			if (praiseState == 1) {
				pcnt++;
			} else if (praiseState == 2) {
				pcnt--;
			}

			m.setPraisecnt(pcnt);
			m.setCommentcnt(commentCount);

			// createAdapter returns the adapter cached on first use, so this redraws the list's
			// existing adapter.
			createAdapter().notifyDataSetChanged();
		}
	}

	public void updateWorkItem(String workId, int signInfo, int commentCount,
			int flagPraise) {
		// The fourth argument, flagPraise, is the value applyWorkUpdate uses as praiseState.
		applyWorkUpdate(workId, signInfo, commentCount, flagPraise);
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
		return "http://api.staffapp.example/findSelfWoeknotesList";
	}

	@Override
	JsonListAdapter createAdapter() {
		if (adapter == null) {
			adapter = new ColleagueWorkListAdapter(getActivity(), getPresenter().items);
		}
		return adapter;
	}

	@Override
	RequestParams createParams() {
		// Built only once, so every later request reuses the first values. The host activity must
		// be an ActivityColleagueWorkList or the cast throws.
		if (params == null) {
			params = new RequestParams();
			params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
			params.put("userid", ((ActivityColleagueWorkList)getActivity()).getColleagueUserId());
			params.put("companyid", CurrentUser.getInstance().getUser().getCompanyid());
		}
		return params;
	}

	@Override
	JSONModel createModel() {
		if (model == null) {
			model = new ShareModel();
		}
		return model;
	}
}
