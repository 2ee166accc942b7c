/*
 * Lists the visited user's shares under the photo wall header and keeps their counters current.
 * The base class pages the list through getLoader, createListAdapter, createModel and
 * createRequestParams, each built on first call and then reused. Praise, cancel and repost send
 * count requests whose NewsPraiseCallback calls applyCount on success. Delete removes a row only
 * after the server confirms, with deletingPosition holding the row between request and reply.
 */
package com.brarerio.android.colleague.feed;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.ShareListAdapter2;
import com.brarerio.android.colleague.callback.DeleteCallback;
import com.brarerio.android.colleague.callback.PositionCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 同事空间的"动态"页：所访问用户的分享列表，头部为照片墙。
 * 详情页返回（请求码 100）后由 ActivityColleagueSpace 调用 updateNewsStatus 更新计数。
 */
public class ColleagueNewsFragment extends ColleagueSpaceListFragment implements
		PositionCallback, DeleteCallback, ResultListener {

	private PagedListPresenter presenter;
	private ShareListAdapter2 newsAdapter;
	private ShareModel model;
	private RequestParams params;
	/** 正在删除的行 */
	private int deletingPosition = -1;

	/**
	 * Linear scan by share id; a null id or one no longer listed gives -1, and callers then change
	 * nothing.
	 */
	private int findNewsIndex(String newsId) {
		int i = 0;
		for (JSONModel item : getItems()) {
			if (newsId != null && newsId.equals(((ShareModel) item).getNewid())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * 详情页返回后更新一条动态。type 2：isPrise 为 1 时赞数加一、为 2 时减一，并写入评论和转发数；
	 * type 1：只写评论数。
	 */
	public void updateNewsStatus(String newsId, int repostCnt, int commentCnt,
			int isPrise, int type) {
		int index = findNewsIndex(newsId);
		if (index < 0) {
			return;
		}
		ShareModel news = (ShareModel) getItems().get(index);
		if (type == 2) {
			// Example: a praise count of 5 becomes 6 with isPrise 1, becomes 4 with 2, and stays 5
			// otherwise, while comment and repost counts are overwritten either way.
			int praiseCount = news.getPraisecnt();
			if (isPrise == 1) {
				praiseCount++;
			} else if (isPrise == 2) {
				praiseCount--;
			}
			news.setPraisecnt(praiseCount);
			news.setCommentcnt(commentCnt);
			news.setRepostcnt(repostCnt);
		} else if (type == 1) {
			news.setCommentcnt(commentCnt);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 重新加载第一页
	 */
	public void refreshList() {
		loadFirstPage();
	}

	/**
	 * 发布动态后重新加载照片墙头部和第一页
	 */
	public void onPhotoUpdated() {
		photos.clear();
		loadPhotos();
		loadFirstPage();
	}

	/**
	 * 自己的空间里点击加号：发布动态
	 */
	public void openPublisher() {
		Intent shareIntent = new Intent(getActivity(), ActivityJBCreateShare.class);
		shareIntent.putExtra("type", 2);
		// Started from the activity, so the result with code 200 reaches the activity's
		// onActivityResult, not this fragment.
		getActivity().startActivityForResult(shareIntent, 200);
	}

	/**
	 * 行上的操作：2 点赞，3 转发，1 评论（打开详情页，在详情页里评论，结果回到宿主 activity，请求码 100）
	 */
	@Override
	public void onActionSelected(Object item, int action) {
		ShareModel news = (ShareModel) item;
		if (action == 1) {
			openDetail(news);
		} else if (action == 2) {
			// Praise (type "01") and repost ("03") go to the author as touid with upflg "00";
			// other action values are ignored.
			sendCount(news, "01", "00", news.getUserid(), 1);
		} else if (action == 3) {
			sendCount(news, "03", "00", news.getUserid(), 3);
		}
	}

	/**
	 * 取消点赞
	 */
	@Override
	public void onActionCancelled(Object item, int action) {
		// Cancel reuses type "01" with upflg "01" and an empty touid; resultType 2 makes
		// applyCount subtract one.
		sendCount((ShareModel) item, "01", "01", "", 2);
	}

	private void openDetail(ShareModel news) {
		Intent intent = new Intent(getActivity(), ActivityMainInfoDetailAll.class);
		intent.putExtra("distype", news.getDistype());
		intent.putExtra("contenttext", news.getContenttext());
		intent.putExtra("type", "01");
		intent.putExtra("url", news.getContenturl());
		intent.putExtra("newsid", news.getNewid());
		intent.putExtra("userid", news.getUserid());
		intent.putExtra("repostcnt", news.getRepostcnt());
		intent.putExtra("commentcnt", news.getCommentcnt());
		intent.putExtra("napicurl", news.getNapicurl());
		intent.putExtra("name", news.getName());
		getActivity().startActivityForResult(intent, 100);
	}

	/**
	 * 点赞/取消点赞/转发计数请求。resultType：1 点赞，2 取消点赞，3 转发
	 */
	private void sendCount(ShareModel news, String type, String upflg, String touid, int resultType) {
		// A new parameter set per request, separate from the list's cached params.
		RequestParams rp = new RequestParams();
		rp.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		rp.put("newid", news.getNewid());
		rp.put("type", type);
		rp.put("sfrm", "01");
		rp.put("lid", "");
		rp.put("querymoduleflag", "00");
		rp.put("upflg", upflg);
		rp.put("touid", touid);
		// The callback keeps the share id, not the row index, so the count lands on the right row
		// even if the list changed before the reply.
		UserManager.getInstance().updateCounts(rp,
				new NewsPraiseCallback(this, resultType, news.getUserid(), news.getNewid()));
	}

	/**
	 * 计数请求成功后改本地的数：1 赞数加一，2 赞数减一，3 转发数加一
	 */
	final void applyCount(String newsId, int resultType) {
		int index = findNewsIndex(newsId);
		if (index < 0) {
			return;
		}
		ShareModel news = (ShareModel) getItems().get(index);
		// Example: a share with 3 praises shows 4 after a praise succeeds, and 3 again after a
		// cancel.
		if (resultType == 1) {
			news.setPraisecnt(news.getPraisecnt() + 1);
		} else if (resultType == 2) {
			news.setPraisecnt(news.getPraisecnt() - 1);
		} else if (resultType == 3) {
			news.setRepostcnt(news.getRepostcnt() + 1);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 删除第 position 条（item 为行号）
	 */
	@Override
	public void delete(Object item) {
		// item must be an Integer row index, or this cast throws.
		int position = (Integer) item;
		if (position < 0 || position >= getItems().size()) {
			return;
		}
		ShareModel news = (ShareModel) getItems().get(position);
		deletingPosition = position;
		RequestParams rp = new RequestParams();
		rp.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		rp.put("newid", news.getNewid());
		CommonUtils.showLoading(getActivity(), "请稍等");
		// This fragment is the listener, so onSuccess and onFailure below handle the reply.
		UserManager.getInstance().updateDelflgMyshare(rp, true, this);
	}

	/**
	 * 删除成功
	 */
	@Override
	public void onSuccess(Object data) {
		// Dismissed before the activity check, so the dialog closes even when the page is gone.
		CommonUtils.dismissLoading();
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
			// Checked again because the list may have shrunk while the request ran.
			if (deletingPosition >= 0 && deletingPosition < getItems().size()) {
				getItems().remove(deletingPosition);
			}
			deletingPosition = -1;
			adapter.notifyDataSetChanged();
			updateEmptyView();
		}
	}

	@Override
	public void onFailure(Object data) {
		CommonUtils.dismissLoading();
		// Cleared so that a later success can't remove this row.
		deletingPosition = -1;
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toast.makeText(getActivity(), data.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	PagedListPresenter getLoader() {
		// Built on first call and returned unchanged afterwards, like the adapter, model and
		// params below.
		if (presenter == null) {
			presenter = new PagedListPresenter("http://api.service.example/findAllMyShareList");
		}
		return presenter;
	}

	@Override
	JsonListAdapter createListAdapter() {
		if (newsAdapter == null) {
			// 只能给别人的动态点赞
			newsAdapter = new ShareListAdapter2(getActivity(), getItems(), this, !isSelf, this);
		}
		return newsAdapter;
	}

	@Override
	JSONModel createModel() {
		if (model == null) {
			model = new ShareModel();
		}
		return model;
	}

	@Override
	String getListKey() {
		return "colleague_news";
	}

	@Override
	RequestParams createRequestParams() {
		if (params == null) {
			params = new RequestParams();
			params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		}
		return params;
	}
}
