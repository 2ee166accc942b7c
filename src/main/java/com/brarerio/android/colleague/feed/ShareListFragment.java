/*
 * Paged list of the user's shares with praise, forward and comment actions. ShareActionHandler
 * starts each action and records its code in actionType. Replies come back through
 * PraiseResultCallback, CommentSubmitCallback and ShareDeleteCallback. These call applyShareChange
 * to adjust counts on the presenter's items and write the same counts into the presenter's cached
 * JSON. A single lazily built dialog, with its text watcher and submit listener, takes comment
 * input.
 */
package com.brarerio.android.colleague.feed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.ShareListAdapter;
import com.brarerio.android.colleague.callback.PositionCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.presenter.CachedListPresenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareListFragment extends PagedListFragment {

	private JSONModel defaultModel;
	private PositionCallback actionListener;
	/**
	 * Last action code from ShareActionHandler; it picks which count applyShareChange changes and
	 * which cache key updateShareCount writes.
	 */
	int actionType = -1;

	/**
	 * Rebuilt by prepareParams for each action and then completed by ShareActionHandler.
	 */
	RequestParams praiseParams;

	/**
	 * One praise flag per list item, handed to the adapter after each load.
	 */
	private Vector<Boolean> checkedStates = new Vector<Boolean>();

	private ShareListAdapter adapter3;

	private void initTitlesAndFlags() {

		if (actionListener == null) {
			actionListener = new ShareActionHandler(this);
		}
	}

	private RelativeLayout dialogView;
	EditText et;
	Button submitButton;

	private CommentSubmitClickListener submitClickListener;

	final CommentSubmitClickListener getSubmitClickListener() {
		if (submitClickListener == null) {
			submitClickListener = new CommentSubmitClickListener(this);
		}
		return submitClickListener;
	}

	private Dialog chatDialog;

	/**
	 * Built once; dialogView must be inflated before the first call, and on reuse the text is
	 * cleared, which the watcher turns into the cancel label.
	 */
	final Dialog getCommentDialog() {
		if (chatDialog != null) {
			et.setText("");
			return chatDialog;
		}
		chatDialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen); // 创建自定义样式dialog
		
		chatDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		chatDialog.getWindow().setGravity(Gravity.BOTTOM); // 设置对话框位置
		chatDialog.setContentView(dialogView);
		return chatDialog;

	}

	/**
	 * Resizes the flags to the current list, keeping old flags by position and padding with false,
	 * e.g. 3 flags and 5 items give [a, b, c, false, false], and 5 flags and 2 items keep the
	 * first two.
	 */
	private void syncCheckedStates() {
		Vector<Boolean> tmp = new Vector<Boolean>(checkedStates);
		checkedStates.clear();
		for (int i = 0; i < getDataList().size(); i++) {
			if (i < tmp.size()) {
				checkedStates.add(tmp.get(i));
			} else {
				checkedStates.add(false);
			}
		}
	}

	private void applyCheckedStates() {
		if (adapter3 != null) {
			adapter3.setPraiseStates(checkedStates);
		}
	}

	// 更新缓存！
	private void updateShareCount(int index, int count) {
		CachedListPresenter loader = (CachedListPresenter) getPresenter();
		JSONObject localData = loader.readCache();
		try {
			JSONArray data = localData.getJSONArray("data");
			if (actionType == 1) {
				data.getJSONObject(index).put("commentcnt", count + "");
			} else if (actionType == 2) {
				data.getJSONObject(index).put("praisecnt", count + "");
			}
			loader.saveToCache(localData);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * forCache true applies server totals from updateShareResult, chosen by changetype, with upflg
	 * adjusting the praise count; false applies a one-step change from this screen, chosen by the
	 * actionType field.
	 */
	final void applyShareChange(int index, int upflg, int forwardcount,
			int commentcnt, boolean forCache, int changetype) {
		if (forCache) {
			if (changetype == 2) {
				if (index >= 0) {
					ShareModel listItem = (ShareModel) getPresenter().items
							.get(index);
					int praiseCount = listItem.getPraisecnt();
					if (upflg == 1) {
						praiseCount++;
					} else if (upflg == 2) {
						praiseCount--;
					}
					listItem.setPraisecnt(praiseCount);
					listItem.setCommentcnt(commentcnt);
					listItem.setRepostcnt(forwardcount);
					// Set so updateShareCount writes the praise key, e.g. 4 praises with upflg 1
					// are stored as "praisecnt" "5".
					actionType = 2;
					updateShareCount(index, praiseCount);
				}
			} else if (changetype == 1) {
				if (index >= 0) {
					ShareModel listItem = (ShareModel) getPresenter().items
							.get(index);
					listItem.setCommentcnt(commentcnt);
					actionType = 1;
					updateShareCount(index, listItem.getCommentcnt());
				}
			}

			// createAdapter returns the existing adapter once built, so this refreshes the visible
			// list.
			createAdapter().notifyDataSetChanged();
		} else {
			if (actionType == 1) {
				if (index >= 0) {
					ShareModel listItem = (ShareModel) getPresenter().items
							.get(index);

					// A posted comment adds exactly one, whatever the server's total is.
					listItem.setCommentcnt(listItem.getCommentcnt() + 1);
					updateShareCount(index, listItem.getCommentcnt());
					createAdapter().notifyDataSetChanged();
				}
			} else if (actionType == 2) {
				if (index >= 0) {
					ShareModel listItem = (ShareModel) getPresenter().items
							.get(index);
					int praiseCount = listItem.getPraisecnt();
					if (upflg == 1) {
						praiseCount++;
					} else if (upflg == 2) {
						praiseCount--;
					}
					listItem.setPraisecnt(praiseCount);
					updateShareCount(index, praiseCount);

					createAdapter().notifyDataSetChanged();
				}
			} else if (actionType == 3) {
				if (index >= 0) {
					ShareModel listItem = (ShareModel) getPresenter().items
							.get(index);
					// The cache is not changed here, since updateShareCount has no key for action
					// code 3.
					listItem.setRepostcnt(listItem.getRepostcnt() + 1);
					updateShareCount(index, listItem.getRepostcnt());
					createAdapter().notifyDataSetChanged();
				}
			}
		}

	}

	void dismissAndSubmitComment(ShareModel selectedModel, String us) {
		getCommentDialog().dismiss();
		submitComment(selectedModel, us);
	}

	/**
	 * Linear search by share id returning the position in the presenter items, or -1; newid must
	 * not be null.
	 */
	int findShareIndex(String newid) {
		int i = 0;
		for (JSONModel shareModel : getPresenter().items) {
			if (newid.equals(((ShareModel) shareModel).getNewid())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Posts as the signed-in user with empty flid and touserid, and shows a loading indicator that
	 * CommentSubmitCallback dismisses.
	 */
	private void submitComment(final ShareModel selectedModel, String content) {
		RequestParams rp = new RequestParams();
		rp.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		rp.put("newid", selectedModel.getNewid());
		rp.put("userid", CurrentUser.getInstance().getUser().getUserid());
		rp.put("flid", "");
		rp.put("touserid", "");
		rp.put("comment", content);

		CommonUtils.showLoading(getActivity(), "请稍等");
		UserManager.getInstance().addComment(rp,
				new CommentSubmitCallback(this, selectedModel));
	}

	@Override
	protected void onDataReady() {
		// Flags are resized to the new list before the adapter gets them.
		super.onDataReady();
		syncCheckedStates();
		applyCheckedStates();
	}

	protected void sendPraiseRequest(RequestParams rp, int actionType,
			String newid, String userId) {
		UserManager.getInstance().updateCounts(rp,
				new PraiseResultCallback(this, actionType, userId, newid));
	}

	/**
	 * Sends a type "02" count update for the share; its success, through ShareDeleteCallback,
	 * raises the comment count by one.
	 */
	protected void sendPraise(ShareModel selectedModel) {
		RequestParams rp = new RequestParams();
		rp.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		rp.put("newid", selectedModel.getNewid());
		rp.put("type", "02");
		rp.put("upflg", "00");
		UserManager.getInstance().updateCounts(rp,
				new ShareDeleteCallback(this, selectedModel));
	}

	/**
	 * Finds the share by id and applies counts reported from elsewhere on the cache path, e.g.
	 * changetype 1 with commentcnt 7 sets the comment count to 7 and caches it.
	 */
	public void updateShareResult(String newid, int forwardcount,
			int commentcnt, int upflg, int changetype) {

		int index = findShareIndex(newid);
		applyShareChange(index, upflg, forwardcount, commentcnt, true,
				changetype);
	}

	/**
	 * Common fields for praise and forward requests; callers add upflg and touid, and forward
	 * replaces type.
	 */
	protected void prepareParams(String newid, String userId) {
		praiseParams = new RequestParams();
		praiseParams.put("authId", CurrentUser.getInstance().getUser()
				.getAuthId());
		praiseParams.put("newid", newid);
		praiseParams.put("type", "01");
		praiseParams.put("sfrm", "01");
		praiseParams.put("lid", "");
		praiseParams.put("querymoduleflag", "00");
	}

	@Override
	protected void onDataLoaded(Vector<JSONModel> dataList) {
		super.onDataLoaded(dataList);
		if (getPresenter() != null) {
			// Stores the pager's total row count under "01", then resets the share refresh flag on
			// the host tab bar from the UI thread.
			AppConfig.saveCount("01", getPresenter().pager.totalRows);
			getActivity().runOnUiThread(new ShareRefreshResetTask(this));
		}
	}

	@Override
	protected void onPreLoad() {
		super.onPreLoad();
	}

	@Override
	String getUrl() {
		return "http://api.service.example/findAllMyShareList";
	}

	@Override
	JsonListAdapter createAdapter() {
		initTitlesAndFlags();

		if (adapter3 == null) {
			adapter3 = new ShareListAdapter(getActivity(), getPresenter().items,
					actionListener);
		}
		return adapter3;
	}

	@Override
	RequestParams createParams() {
		// Built once with the signed-in user's authId and reused for every page.
		if (params == null) {
			params = new RequestParams();
			params.put("authId", CurrentUser.getInstance().getUser()
					.getAuthId());
		}

		return params;
	}

	@Override
	JSONModel createModel() {
		// One ShareModel instance serves as the model for every call.
		if (defaultModel == null) {
			defaultModel = new ShareModel();
		}
		return defaultModel;
	}

	/**
	 * Despite the name, this only shows the comment dialog; the first call inflates its view and
	 * wires the width, watcher and submit listener before showing it.
	 */
	protected void checkNetworkAndLoad() {
		if (chatDialog != null) {
			getCommentDialog().show();
		} else {
			// dialogView and et must be set before the first getCommentDialog call, which uses
			// them as content.
			dialogView = (RelativeLayout) LayoutInflater.from(getActivity())
					.inflate(R.layout.dialog_submit_comment, null);
			et = (EditText) dialogView.findViewById(R.id.comment_et);
			submitButton = (Button) dialogView
					.findViewById(R.id.comment_commit_btn);

			getCommentDialog().getWindow().getWindowManager();
			WindowManager.LayoutParams lp = chatDialog.getWindow().getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			getCommentDialog().getWindow().setAttributes(lp);

			et.addTextChangedListener(new SubmitButtonWatcher(this));

			submitButton.setOnClickListener(getSubmitClickListener());

			getCommentDialog().show();
		}
	}
}
