/*
 * Shows the signed-in user's visitors in a list. onCreateView inflates the layout, and initViews
 * clears the visitor list, sends an asynchronous request through RequestSender and binds a
 * VisitorAdapter. VisitorsCallback parses the reply, and VisitorsRefreshTask appends the visitors
 * and refreshes the adapter on the UI thread. AttentionCallback, held in callback, sets attState
 * and currentUser and opens a user's space. onDestroy stores each loaded visitor's count through
 * UserPrefs.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.RequestSender;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VisitorListFragment2 extends BaseFragment
{
	View rootView;

	ListView listView;
	VisitorAdapter adapter;

	/**
	 * Stays null when the host is not ActivityFriendVistors, so code reading it must allow for
	 * null.
	 */
	ActivityFriendVistors activity;
	/**
	 * VisitorsCallback appends to this list; it is cleared before each load.
	 */
	ArrayList<Visitor> visitors = new ArrayList<Visitor>();

	/**
	 * Starts as an empty User and is replaced by AttentionCallback when a reply carries a user.
	 */
	User currentUser = new User();

	TextView titleView;

	/**
	 * Set by AttentionCallback from the reply's "attstate"; null until then.
	 */
	String attState;

	public VisitorListFragment2()
	{
	}

	/**
	 * Created along with the fragment, so it exists before any request hands it a reply.
	 */
	public com.brarerio.android.colleague.data.ResultListener callback = new AttentionCallback(
			this);

	private void initViews(View rootView)
	{
		if (rootView != null)
		{
			// Clearing first keeps a repeated onCreateView from adding a second copy of the
			// visitors.
			visitors.clear();
			// The reply is applied by VisitorsRefreshTask, which reads adapter, so adapter must be
			// set by the time that task runs.
			this.loadVisitors();

			listView = (ListView) rootView.findViewById(R.id.listview_visitor);
			adapter = new VisitorAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemLongClickListener(new VisitorLongClickListener(this));
			// The title view is looked up in the host activity's layout, not in rootView.
			titleView = (TextView) getActivity().findViewById(R.id.activityTitle);
		}
	}

	public static VisitorListFragment2 newInstance()
	{
		return new VisitorListFragment2();
	}

	private void loadVisitors()
	{
		// VisitorsCallback hides this indicator on both success and failure.
		CommonUtils.showLoading((Context) this.getActivity(), "数据查询中...");

		ColleagueUser user = CurrentUser.getInstance().getUser();
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// The uid is sent as text, e.g. 1001 becomes "1001"; CurrentUser must already hold a user,
		// or this line throws NullPointerException.
		nvps.add(new BasicNameValuePair("uid", user.getUserid() + ""));
		nvps.add(new BasicNameValuePair("authId", user.getAuthId()));
		String url = "http://api.example/findAllVisitorsByUserid";

		RequestSender.requestAsync(nvps, url, new VisitorsCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflated without a parent, so no layout parameters from container are applied to the
		// root view.
		rootView = inflater.inflate(R.layout.fragment_friend_visitor, null);
		// Kept only when the host is ActivityFriendVistors; ActivityMyEvent also hosts the list.
		if (getActivity() instanceof ActivityFriendVistors) {
			activity = (ActivityFriendVistors) getActivity();
		}

		initViews(rootView);

		return rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Saves the count of each visitor loaded so far, using the visitor's name as the key.
		for (Visitor visitor : visitors)
		{
			UserPrefs.saveVisitorCount(getActivity(), visitor.name,
					visitor.visitorscnt);
		}
	}
}
