/*
 * Paged list of public accounts loaded from publicNumUrl for the user's school id. The request
 * also carries a comma-separated id list built from fixed ids plus the user's own communities. The
 * presenter, adapter and model are made once and reused. A tap reports the item under "22" and
 * refreshes the adapter. Loading starts right after initialization.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.PublicNumAdapter;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SchoolPublicNumModel;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

public class SchoolPublicNumFragment extends PullRefreshFragment {

  private PublicNumAdapter adapter;
  private JSONModel model;
  private PagedListPresenter loader;

  /**
   * Starts the first load when base initialization finishes.
   */
  @Override protected void onAfterInit() {
    super.onAfterInit();
    showLoadMore();
  }

  @Override PagedListPresenter getPresenter() {
    if (loader == null) {
      loader = new PagedListPresenter(AppConfig.publicNumUrl);
    }
    return loader;
  }

  @Override String getUrl() {
    return AppConfig.publicNumUrl;
  }

  @Override JsonListAdapter createAdapter() {
    if (adapter == null) {
      adapter = new PublicNumAdapter(getActivity(), getDataList());
    }
    return adapter;
  }

  @Override RequestParams createParams() {
    RequestParams params = new RequestParams();
    String schid = UserManager.getInstance().getSchid();
    // Uses "00001" when no school id is stored or it is empty.
    if (schid == null || schid.isEmpty()) {
      schid = "00001";
    }
    params.put("schid", schid);
    // 默认公众号id，后接用户自己的社区id
    User user = UserManager.getInstance().getUser();
    // Used as is when there is no user or no community list.
    String fuids = "589,590";
    if (user != null && user.selfcommunity != null) {
      fuids = "589,590";
      // fuids is never empty here, so each community id gets a comma first. For example,
      // communities 12 and 34 give "589,590,12,34".
      for (String com : user.selfcommunity) {
        if (!fuids.isEmpty()) {
          fuids += ",";
        }
        fuids += com;
      }
      // A trailing comma remains only if the last community id is empty or ends in a comma, and
      // one comma is removed then. For example, a last id "" gives "589,590," and then "589,590".
      if (fuids.endsWith(",")) {
        fuids = fuids.substring(0, fuids.length() - 1);
      }
    }
    params.put("fuids", fuids);
    return params;
  }

  @Override JSONModel createModel() {
    if (model == null) {
      model = new SchoolPublicNumModel();
    }
    return model;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    super.onItemClick(parent, view, position, id);
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Positions of 1 and above move down by one to skip the leading row; 0 stays at 0.
    if(position >= 1){
      position--;
    }
    SchoolPublicNumModel model = (SchoolPublicNumModel) getDataList().get(position);
    if (model == null) {
      return;
    }

    JsonListAdapter adapter = createAdapter();
    int offset = adapter.getItemViewType(position);
    String url = model.url;
    String publicsher = model.pname;
    String title = model.summary;

    // Reports the item with its bid under "22".
    UserManager.getInstance().reportSfrm("22", model.bid);

    adapter.notifyDataSetChanged();
  }
}
