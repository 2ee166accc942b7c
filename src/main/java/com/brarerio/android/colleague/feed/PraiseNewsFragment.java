/*
 * Paged news list with praise toggling. praisedStates holds one flag per data item and is resized
 * in onDataReady, then passed to the adapter. When the adapter reports action 1 for a row,
 * togglePraise changes that row's praise count. It then writes the new count into the cached JSON
 * at the same index. A tap on a row reports it and opens the item in ActivityColleagueHtml5.
 */
package com.brarerio.android.colleague.feed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.adapter.ItemActionListener;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.NewsAdapter;
import com.brarerio.android.colleague.data.FavoriteManager;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NewsModel;
import com.brarerio.android.colleague.presenter.CachedListPresenter;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseNewsFragment extends JsonListFragment implements ItemActionListener {

  private JSONModel model;
  /**
   * Kept at the same length as getDataList by initTitlesAndFlags; togglePraise indexes into it by
   * row.
   */
  private Vector<Boolean> praisedStates = new Vector<>();

  private NewsAdapter praiseAdapter;

  /**
   * Rebuilds the flags at the new list length, keeping old flags by index. For example, 3 old
   * flags and 5 items give the 3 old flags plus two false; with 2 items only the first 2 flags are
   * kept.
   */
  private void initTitlesAndFlags() {
    // 初始化每一项点赞状态
    Vector<Boolean> list = new Vector<Boolean>(praisedStates);
    praisedStates.clear();
    for (int i=0;i<getDataList().size();i++){
      if(i<list.size()){
        praisedStates.add(list.get(i));
      }else{
        praisedStates.add(false);
      }
    }
  }

  @Override
  protected void onDataReady() {
    super.onDataReady();
    initTitlesAndFlags();
    // Runs after the flags are rebuilt so the adapter receives the resized list; before the
    // adapter exists nothing is passed.
    checkNetworkAndLoad();
  }

  private void checkNetworkAndLoad() {
    if(praiseAdapter!=null){
      praiseAdapter.setCheckedStates(praisedStates);
    }
  }

  /**
   * Page loads are delegated to ActivityMain with index 0; under any other activity nothing is
   * loaded.
   */
  @Override protected void loadPage(int currentPage) {
    if (getActivity() instanceof ActivityMain) {
      ActivityMain father = (ActivityMain) getActivity();
      father.onItemChanged(0, currentPage);
    }
  }

  @Override protected void onDataLoaded(Vector<JSONModel> res) {
    super.onDataLoaded(res);
    if (getActivity() instanceof ActivityMain) {
      ActivityMain father = (ActivityMain) getActivity();
      father.runBadgeUpdate(0);
    }
  }

  private final String fragmentTag = AppConfig.praiseUrl;

  @Override String getUrl() {
    return fragmentTag;
  }

  @Override JsonListAdapter createAdapter() {
    if (praiseAdapter == null) {
      praiseAdapter =
              new NewsAdapter(getActivity(), getDataList());
      praiseAdapter.setListener(this);
    }
    return praiseAdapter;
  }

  /**
   * A new params object each call, carrying the shared notification count from ActivityMain.
   */
  @Override RequestParams createParams() {
    RequestParams params = new RequestParams();
    params.put("pfsfrms", ActivityMain.notifyCount);
    return params;
  }

  @Override JSONModel createModel() {
    if (model == null) {
      model = new NewsModel();
    }
    return model;
  }

  @Override
  public void onItemAction(int code, Object data) {
    // Only code 1 is handled; data must be a boxed int row index.
    if (code == 1) {
      int pos = (int) data;
      togglePraise(pos, false);
    }
  }

  private void togglePraise(int pos, boolean updateUI) {
    // The row's flag is cleared whatever the outcome below.
    praisedStates.set(pos, false);

    NewsModel model = (NewsModel) getDataList().get(pos);
    FavoriteManager favoriteManager = new FavoriteManager(getActivity());
    // The direction is chosen by whether FavoriteManager reports the item as a favourite by sfrm
    // and sid. For example, a count of 10 becomes 11 if it is a favourite, otherwise 9.
    if (favoriteManager.isFavorite(model.sfrm,model.sid)) {
      Toast.makeText(getActivity(),"点赞成功",Toast.LENGTH_SHORT).show();
      model.praisecnt++;
    } else {
      Toast.makeText(getActivity(),"取消点赞",Toast.LENGTH_SHORT).show();
      model.praisecnt--;
    }

    // onItemAction passes false, so on that path the adapter is not notified here.
    if(updateUI){
      JsonListAdapter adapter = createAdapter();
      adapter.notifyDataSetChanged();
    }
    updatePraise(pos);
  }

  /**
   * Nothing is written when there is no cached JSON.
   */
  private void updatePraise(int pos) {
    JSONObject json = getCachedJson();
    if (json != null) {
      int count = getPraiseCount(pos);
      json = withPraiseCount(count, pos, json);
      saveJson(json);
    }
  }

  private JSONObject getCachedJson() {
    return ((CachedListPresenter) getPresenter()).readCache();
  }

  private void saveJson(JSONObject json) {
    ((CachedListPresenter) getPresenter()).saveToCache(json);
  }

  private int getPraiseCount(int pos) {
    return ((NewsModel) getDataList().get(pos)).praisecnt;
  }

  /**
   * Writes the count into the cached "data" entry at pos, assuming the cache has the same order as
   * getDataList; on a JSON error it returns null.
   */
  private JSONObject withPraiseCount(int count, int pos, JSONObject json) {
    try {
      json.getJSONArray("data").getJSONObject(pos).put("praisecnt", count);
    } catch (JSONException e) {
      e.printStackTrace();
      json = null;
    }
    return json;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    super.onItemClick(parent, view, position, id);
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Header rows come first in the ListView, so subtracting them gives the data index; a negative
    // result means a header was tapped.
    position -= ((ListView) parent).getHeaderViewsCount();
    if(position < 0){
      view.setBackgroundColor(Color.WHITE);
      return;
    }
    NewsModel model = (NewsModel) getDataList().get(position);
    if (model == null) {
      return;
    }

    JsonListAdapter adapter = createAdapter();
    int offset = adapter.getItemViewType(position);

    UserManager.getInstance().reportSfrm(model.sfrm, "" + model.sid);
    Intent intent = new Intent(getActivity(), ActivityColleagueHtml5.class);
    // For distype "04" or "05" the link URL is opened; for any other type the item URL is opened.
    intent.putExtra("url", "04".equals(model.distype) || "05".equals(model.distype) ? model.linkurl : model.url);
    intent.putExtra("name", model.title);
    startActivity(intent);

    adapter.notifyDataSetChanged();
  }
}
