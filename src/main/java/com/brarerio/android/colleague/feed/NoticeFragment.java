/*
 * Paged notice list. It keeps read flags and praise, comment and repost counts in sync between the
 * in-memory items, the cached JSON and the adapter. The adapter receives two callbacks.
 * NoticeTypeCallback posts a read update, whose HintCallback result calls markRead.
 * NoticeIdCallback sets noticeTypes and reloads, and createParams reads that value once. Every
 * lookup by notice id goes through indexOfNotice, so positions match presenter items.
 */
package com.brarerio.android.colleague.feed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.NoticeAdapter;
import com.brarerio.android.colleague.callback.PairCallback;
import com.brarerio.android.colleague.callback.ValueCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.presenter.CachedListPresenter;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeFragment extends PagedListFragment {

  /**
   * Rebuilt by buildPostParams for each read update; NoticeTypeCallback adds to it before sending.
   */
  RequestParams noticeParams;
  /**
   * A filter read and then reset to empty by createParams, so a value set here applies to one
   * request only.
   */
  public String noticeTypes = "";

  private NoticeAdapter noticeAdapter;

  private JSONModel model;
  private PairCallback typeCallback;
  private ValueCallback idCallback;

  /**
   * 标记为已读，并存入缓存
   * @param pos 标记为已读的位置
   */
  void markRead(int pos) {
    // A negative position comes from indexOfNotice when the notice is no longer listed, so nothing
    // is changed.
    if (pos < 0) {
      return;
    }
    NotifyModel notify = (NotifyModel) getPresenter().items.get(pos);
    // For example, a hint count of 3 becomes 4, and the same 4 is written to the cache by
    // persistHint.
    int hintcnt = notify.getHintcnt() + 1;
    notify.setHintcnt(hintcnt);
    notify.setReadflg("01");
    persistHint(pos, hintcnt);
    // 通知数据更新并刷新视图
    createAdapter().notifyDataSetChanged();
  }

  /**
   * Relies on the cached "data" array having the same order as presenter items. On a JSON error
   * the cache is not saved, so memory and cache can differ until the next load.
   */
  private void persistHint(int pos, int hint) {
    CachedListPresenter presenter = (CachedListPresenter) getPresenter();
    JSONObject json = presenter.readCache();
    try {
      JSONArray array = json.getJSONArray("data");
      array.getJSONObject(pos).put("hintcnt", hint);
      array.getJSONObject(pos).put("readflg", "01");
      presenter.saveToCache(json);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Does something only when jsonsucceed is true. Counts change only for entry 2 and a known
   * position. The adapter is refreshed for any entry.
   */
  private void updateCounts(int pos, int type, int rept, int comt, boolean jsonsucceed, int entry) {

    if(jsonsucceed){
      if(entry == 2){
        NotifyModel notify = null;
        if(pos >= 0) {
          notify = (NotifyModel) getPresenter().items.get(pos);
          int praisecnt = notify.getPraisecnt();
          // Type 1 adds one praise and type 2 removes one; any other type keeps the count. For
          // example, 5 becomes 6 for type 1.
          if(type == 1){//点赞
            praisecnt += 1;
          }else if(type == 2){//取消点赞
            praisecnt -= 1;
          }
          notify.setPraisecnt(praisecnt);
          // Comment and repost counts are replaced with the passed values, not adjusted.
          notify.setCommentcnt(comt);
          notify.setRepostcnt(rept);
          Log.i("TAG","得到的评论数="+notify.getCommentcnt());
        }
      }

      // 通知数据更新并刷新视图
      createAdapter().notifyDataSetChanged();
    }
  }

  /**
   * A linear scan comparing each item's getNewid with id; it returns the first match, or -1 if
   * none. id must not be null.
   */
  final int indexOfNotice(String id) {
    int pos = 0;
    for (JSONModel item : getPresenter().items) {
      NotifyModel notify = (NotifyModel) item;
      if (id.equals(notify.getNewid())) {
        return pos;
      }
      pos++;
    }
    return -1;
  }

  @Override protected void onViewsBound(View view) {
    super.onViewsBound(view);
    listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
  }

  /**
   * Creates each adapter callback once; createAdapter calls this first so the adapter never
   * receives null callbacks.
   */
  private void checkNetworkAndLoad() {
    if(typeCallback==null) {
      typeCallback = new NoticeTypeCallback(this);
    }
    if(idCallback==null) {
      idCallback = new NoticeIdCallback(this);
    }
  }

  protected void loadNotice(RequestParams params, String noticeId) {
    // The notice id goes into HintCallback so the matching item can be found again when the result
    // arrives.
    UserManager.getInstance().updateCounts(params, new HintCallback(this, noticeId));
  }

  /**
   * @param id 通知id
   * @param rept 转载数
   * @param comt 评论数
   * @param type 点赞类型
   * @param entry 点赞入口
   */
  public void onNoticeUpdate(String id, int rept, int comt, int type, int entry) {
    int pos = indexOfNotice(id);
    // jsonsucceed is always true on this path, so the adapter is always refreshed.
    updateCounts(pos, type, rept, comt, true, entry);
  }

  protected void buildPostParams(String newId) {
    noticeParams = new RequestParams();
    noticeParams.put("authId",CurrentUser.getInstance().getUser().getAuthId());
    noticeParams.put("newid", newId);
    noticeParams.put("type", "00");
  }


  @Override protected void onDataLoaded(Vector<JSONModel> data) {
    super.onDataLoaded(data);
    if (getPresenter() != null) {
      // Stores the total row count and clears the tab's refresh flag on the UI thread, because
      // this callback may run off the main thread.
      AppConfig.saveState("02", getPresenter().pager.totalRows);
      getActivity().runOnUiThread(new ClearNoticeRefreshTask(this));
    }

    // An empty Vector prints as "[]", so this shows the empty image only when no notices were
    // returned.
    if(data.toString().equals("[]")){
      showEmptyView(true);
    }else{
      showEmptyView(false);
    }
  }

  private void showEmptyView(boolean isShow) {
    ImageView emptyView = (ImageView) getRootView().findViewById(R.id.iv_nomessage);

    if(isShow){
      emptyView.setVisibility(View.VISIBLE);
    }else{
      emptyView.setVisibility(View.GONE);
    }

    // The retry listener is attached on every call, visible or not, replacing the previous one.
    emptyView.setOnClickListener(new RetryClickListener(this));
  }

  @Override String getUrl() {
    return "http://api.service.example/findAllNoticesList";
  }

  @Override JsonListAdapter createAdapter() {
    checkNetworkAndLoad();
    if (noticeAdapter == null) {
      noticeAdapter =
              new NoticeAdapter(getActivity(), getPresenter().items, getTitles(), getFlags(), typeCallback, idCallback);
    }
    return noticeAdapter;
  }

  @Override RequestParams createParams() {
    // Built once with the auth id, which is skipped when no user is logged in; later calls reuse
    // it and only change noticestypes.
    if (params == null) {
      params = new RequestParams();
      ColleagueUser user = CurrentUser.getInstance().getUser();
      if (user != null) {
        params.put("authId", user.getAuthId());
      }
    }
    params.put("noticestypes",noticeTypes);
    // Cleared after use so that a filter set by NoticeIdCallback affects only this one request.
    noticeTypes = "";
    return params;
  }

  @Override JSONModel createModel() {
    if (model == null) {
      model = new NotifyModel();
    }
    return model;
  }

}
