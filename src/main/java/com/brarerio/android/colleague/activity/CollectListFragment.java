/*
 * Shows a pull-to-refresh list of saved items of one kind, chosen by the integer "type" argument
 * (11 to 14). onCreateView runs initItems, which picks the backing vector, then initList, which
 * binds CollectAdapter to it and wires refresh and click listeners. loadCollects posts user id,
 * auth id, page number and a two-digit fatype code to the collection list endpoint through
 * JsonListLoader, and replies come back through onDataReady. Two row binders fill the same row
 * layout.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.data.DataListener;
import com.brarerio.android.colleague.data.JsonListLoader;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.model.CollectBean;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

import org.apache.http.message.BasicNameValuePair;

public class CollectListFragment extends Fragment implements DataListener {
    PullToRefreshListView listView;
    CollectAdapter adapter;
    int pageNo = 1;
    /**
     * Starts at 999999, so until another value is stored the no-more branch in loadCollects needs
     * pageNo above that.
     */
    int pageLimit = 999999;
    int type;
    String sourceKey;
    Vector<Object> collectItems = new Vector();
    Vector<Object> shareItems = new Vector();
    /**
     * Aliases collectItems for type 11 and shareItems for 12, so emptying it empties that vector;
     * null until initItems runs.
     */
    Vector<Object> currentItems;
    ResultListener dataListener = new AttStateCallback(this);

    public CollectListFragment() {
    }

    public static CollectListFragment newInstance() {
        CollectListFragment fragment = new CollectListFragment();
        return fragment;
    }

    void openJobSpace(User user) {
        // Opens the space only for rid values other than 05, 06, 07, 09 and 10, compared ignoring
        // case; for those the tap does nothing.
        if(!user.rid.equalsIgnoreCase("05") && !user.rid.equalsIgnoreCase("06") && !user.rid.equalsIgnoreCase("07") && !user.rid.equalsIgnoreCase("09") && !user.rid.equalsIgnoreCase("10")) {
            // The user object goes through this static field; the intent carries only type, flags
            // and uid.
            ActivityJobSpace.spaceUser = user;
            Intent intent = new Intent(this.getActivity(), ActivityJobSpace.class);
            intent.putExtra("type", user.mUserType);
            intent.putExtra("is_self", false);
            intent.putExtra("is_userlogined", true);
            intent.putExtra("uid", user.uid);
            intent.addFlags(268435456);
            this.startActivity(intent);
            // getInstance's result is unused; both codes are stored through static setters after
            // the launch call.
            ConfigHolder.getInstance();
            ConfigHolder.setFirstCode(user.privacylevel);
            ConfigHolder.getInstance();
            ConfigHolder.setSecondCode(this.sourceKey);
        }

    }

    void loadCollects(boolean isRefresh) {
        // A refresh restarts at page 1 and empties the visible vector before the request is sent.
        if(isRefresh) {
            this.pageNo = 1;
            // Types 13 and 14 get an empty vector that no page fills.
            this.currentItems.removeAllElements();
        } else if(this.pageNo > this.pageLimit) {
            this.listView.postDelayed(new RefreshCompleteRunnable(this), 500L);
            Toast.makeText(this.getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
            return;
        }

        if(UserManager.getInstance().getUser() != null) {
            Vector params = new Vector();
            params.add(new BasicNameValuePair("uid", "" + UserManager.getInstance().getUser().uid));
            params.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
            params.add(new BasicNameValuePair("pageNo", "" + this.pageNo));
            String type = null;
            // Maps type to fatype: 11 to 01, 12 to 02, 13 to 03, 14 to 04; any other type,
            // including the default 0, sends a null value.
            switch(this.type) {
                case 11:
                    type = "01";
                    break;
                case 12:
                    type = "02";
                    break;
                case 13:
                    type = "03";
                    break;
                case 14:
                    type = "04";
            }

            params.add(new BasicNameValuePair("fatype", type));
            // The loader gets this fragment as its listener, so results arrive through
            // onDataReady.
            new JsonListLoader(this, 3, params, AppConfig.COLLECTION_LIST_URL);
        }

    }

    /**
     * Builds a collect row: recycled views reuse the ViewHolder in their tag, subtitle and detail
     * are hidden, and the title shows notename unless it is empty, e.g. notename "" shows title.
     */
    public View bindCollectItemView(int index, View convertView, ViewGroup parent, Vector<Object> data) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.getActivity()).inflate(R.layout.list_item_collect_article, null);
            holder.titleView = (TextView)convertView.findViewById(2131166685);
            holder.subtitleView = (TextView)convertView.findViewById(2131166687);
            holder.detailView = (TextView)convertView.findViewById(2131166688);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        CollectBean item = (CollectBean)data.get(index);
        holder.detailView.setVisibility(View.GONE);
        holder.subtitleView.setVisibility(View.GONE);
        if(item.notename.equals("")) {
            holder.titleView.setText(item.title);
        } else {
            holder.titleView.setText(item.notename);
        }

        return convertView;
    }

    void initList(View view) {
        this.listView = (PullToRefreshListView)view.findViewById(2131165616);
        // BOTH enables pulling from the top and the bottom, and both pulls go to the same
        // RefreshListener.
        this.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        // Needs currentItems from initItems, so onCreateView calls initItems first.
        this.adapter = new CollectAdapter(this, this.currentItems);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(new RefreshListener(this));
        this.listView.setRefreshing();
        // Only types 11 and 12 get a row click listener; other lists ignore taps.
        switch(this.type) {
            case 11:
                this.listView.setOnItemClickListener(new CollectItemClickListener(this));
                break;
            case 12:
                this.listView.setOnItemClickListener(new SfrmItemClickListener(this));
        }

    }

    @Override
    public void onDataReady(Object content) {
        Activity activity = this.getActivity();
        // A reply that lands after the fragment is detached is dropped.
        if(activity == null) {
            return;
        }
        // Runs the update on the UI thread whatever thread called this.
        activity.runOnUiThread(new DataLoadedRunnable(this, content));
    }

    /**
     * Builds a share row: title, source, and a month/day label cut from createdate, which must be
     * at least 10 characters in yyyy-MM-dd form; characters 5 and 6 give the month, 8 and 9 the
     * day.
     */
    public View bindShareItemView(int index, View convertView, ViewGroup parent, Vector<Object> data) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.getActivity()).inflate(R.layout.list_item_collect_article, null);
            holder.titleView = (TextView)convertView.findViewById(2131166685);
            holder.subtitleView = (TextView)convertView.findViewById(2131166687);
            holder.detailView = (TextView)convertView.findViewById(2131166688);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        CollectBean item = (CollectBean)data.get(index);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.source);
        String date = item.createdate;
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        holder.detailView.setText(month + "月" + day + "日");
        return convertView;
    }

    void initItems() {
        Bundle data = this.getArguments();
        // Without a "type" argument, type stays 0 and a fresh empty vector is used.
        if(data != null && data.containsKey("type")) {
            this.type = data.getInt("type");
        }

        switch(this.type) {
            case 11:
                this.currentItems = this.collectItems;
                break;
            case 12:
                this.currentItems = this.shareItems;
                break;
            default:
                this.currentItems = new Vector();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_base, null);
        this.initItems();
        this.initList(view);
        return view;
    }
}
