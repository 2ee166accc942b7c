/*
 * Friends list built on PullRefreshFragment that loads all of the signed-in user's friends in one
 * request. The first load runs directly because this URL is the one refreshOrLoadFirst tests for.
 * Loaded friends are reordered so that names missing from the stored names come first. The adapter
 * keeps both the reordered vector and the raw vector, and pulling is then switched off. On
 * destroy, the current names are written back under the same friendsName key that the reordering
 * reads.
 */
package com.brarerio.android.colleague.feed;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.UserPrefs;
import com.brarerio.android.colleague.adapter.FriendListAdapter;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Friend;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.PagedListPresenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.Vector;

public class FriendsFragment extends PullRefreshFragment {
    private PagedListPresenter presenter;
    private FriendListAdapter friendAdapter;
    private Friend friendModel;
    private Vector<JSONModel> filteredList;
    String friendsNameCache;
    ArrayList<String> savedNames = new ArrayList<String>();
    private String friendsUrl = "http://api.app.example/findAllFriends";

    /**
     * Builds a new vector on each call. Example with stored names "AnnBob" and input [Ann, Cid,
     * Dee, Bob]: Ann is appended [Ann], Cid is inserted first [Cid, Ann], Dee is inserted first
     * [Dee, Cid, Ann], and Bob is appended [Dee, Cid, Ann, Bob]. Unmatched friends therefore end
     * up in reverse of their input order. When the stored value is the text "null", input order is
     * kept.
     */
    public Vector<JSONModel> filterFriends(Vector<JSONModel> friends) {
        filteredList = new Vector<JSONModel>();
        for (int i = 0; i < friends.size(); i++) {
            Friend user = (Friend) friends.get(i);
            // The stored names are read once and then kept for the fragment's lifetime, so later
            // loads compare against that first value.
            if (friendsNameCache == null) {
                friendsNameCache = UserPrefs.getStoredName(getActivity(), "friendsName");
            }
            // Friends whose names are not stored yet are moved to the front
            if (friendsNameCache.equals("null")) {
                filteredList.add(user);
            } else if (friendsNameCache.contains("" + user.name)) {
                filteredList.add(user);
            } else {
                filteredList.insertElementAt(user, 0);
            }

        }

        return filteredList;
    }

    @Override
    protected void onLoadError(String errorMessage) {
        super.onLoadError(errorMessage);
        CommonUtils.dismissLoading();

    }

    @Override
    protected void onDataLoaded(Vector<JSONModel> data) {
        super.onDataLoaded(data);
        CommonUtils.dismissLoading();
        friendAdapter.items = filterFriends(data);
        friendAdapter.otherItems = data;
        friendAdapter.notifyDataSetChanged();
        listView.setMode(Mode.DISABLED);
    }

    @Override
    PagedListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PagedListPresenter(friendsUrl);
        }

        return presenter;
    }

    @Override
    String getUrl() {
        return friendsUrl;
    }

    @Override
    JsonListAdapter createAdapter() {
        if (friendAdapter == null) {
            friendAdapter = new FriendListAdapter(getActivity(), getDataList());
        }
        return friendAdapter;
    }

    @Override
    RequestParams createParams() {
        ColleagueUser user = CurrentUser.getInstance().getUser();
        RequestParams requestParams = new RequestParams();

        requestParams.put("authId", user.getAuthId());
        return requestParams;
    }

    @Override
    JSONModel createModel() {
        if (friendModel == null) {
            friendModel = new Friend();
        }
        return friendModel;
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_listview_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (JSONModel json : FriendsFragment.this.getDataList()) {
            Friend user = (Friend) json;
            String nameStr = user.name;
            savedNames.add(nameStr);
        }
        String replseName = UserPrefs.getReplseName(getActivity(), "friendsName");
        UserPrefs.saveListExcluding(getActivity(), "friendsName", savedNames, replseName);
        UserPrefs.saveReplseName(getActivity(), "friendsName", "");
    }

}
