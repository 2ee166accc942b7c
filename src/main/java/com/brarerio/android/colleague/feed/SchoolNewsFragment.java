/*
 * Paged list of school news loaded from schoolNewsUrl for the user's school id. The presenter,
 * adapter and model are created once on first use and reused for the fragment's life. A tap
 * reports the item under "21" and refreshes the adapter. Loading starts right after
 * initialization.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.adapter.SchoolNewsAdapter;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SchoolNewsModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

public class SchoolNewsFragment extends PullRefreshFragment {

  private SchoolNewsAdapter adapter;
  private JSONModel model;
  private PagedListPresenter loader;

  @Override protected void onAfterInit() {
    super.onAfterInit();
    // Starts the first load once base initialization is done.
    showLoadMore();
  }

  /**
   * Built with the same URL as getUrl, so a change to one needs the same change to the other.
   */
  @Override PagedListPresenter getPresenter() {
    if (loader == null) {
      loader = new PagedListPresenter(AppConfig.schoolNewsUrl);
    }
    return loader;
  }

  @Override String getUrl() {
    return AppConfig.schoolNewsUrl;
  }

  @Override JsonListAdapter createAdapter() {
    if (adapter == null) {
      adapter = new SchoolNewsAdapter(getActivity(), getDataList());
    }
    return adapter;
  }

  /**
   * Uses "00001" as the school id when none is stored or it is empty.
   */
  @Override RequestParams createParams() {
    RequestParams params = new RequestParams();

    String schid = UserManager.getInstance().getSchid();
    if (schid == null || schid.isEmpty()) {
      schid = "00001";
    }
    params.put("schid", schid);

    return params;
  }

  @Override JSONModel createModel() {
    if (model == null) {
      model = new SchoolNewsModel();
    }
    return model;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    super.onItemClick(parent, view, position, id);
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Positions of 1 and above move down by one to skip the leading row; position 0 stays at 0 and
    // maps to the first item.
    if(position >=1){
      position--;
    }
    SchoolNewsModel model = (SchoolNewsModel) getDataList().get(position);
    if (model == null) {
      return;
    }

    JsonListAdapter adapter = createAdapter();
    int offset = adapter.getItemViewType(position);
    String url = model.url;
    String publicsher = model.pname;
    String type = model.stype;
    String title = model.summary;
    // Reports the item with its sid under "21".
    UserManager.getInstance().reportSfrm("21", model.sid);

    adapter.notifyDataSetChanged();
  }
}
