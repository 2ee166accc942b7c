/*
 * Loads the visited user's work notes each time the view is created and shows them in a plain list
 * with an empty view. The request goes through UserManager with a HostMessageCallback, and its
 * reply comes back as a message to handler. handleMessage then binds every entry of the reply's
 * data array into a ShareModel in items, which the adapter shares. The user id comes from the
 * fragment arguments, falling back to the signed-in user.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.ColleagueWorkListAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareModel;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同事空间的"职场交流"页：所访问用户的工作日志列表。
 * 请求结果经 HostMessageCallback 以 what = 10 的消息交给 handler，在主线程里填充列表。
 */
public class CommentHost extends BaseFragment implements Handler.Callback {

	/**
	 * Any other what value is left unhandled, and handleMessage returns false for it.
	 */
	static final int MSG_WORKNOTES = 10;

	/**
	 * Built with this fragment as its Callback and no explicit Looper, so messages run on the
	 * thread that created the fragment.
	 */
	Handler handler = new Handler(this);

	private String userId;
	private ListView listView;
	private View emptyView;
	/**
	 * Shared with the adapter and refilled in place; the field is final, so the adapter's
	 * reference stays valid.
	 */
	private final Vector<JSONModel> items = new Vector<JSONModel>();
	private ColleagueWorkListAdapter adapter;

	public static Fragment newInstance(String userId) {
		CommentHost host = new CommentHost();
		Bundle args = new Bundle();
		args.putString("userid", userId);
		host.setArguments(args);
		return host;
	}

	private void loadWorknotes() {
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		params.put("userid", userId);
		UserManager.getInstance().findWorknotes(params, new HostMessageCallback(this));
	}

	private void showWorknotes(JSONObject result) {
		// Cleared before parsing, so a reply without a data array leaves the list empty and the
		// empty view shows.
		items.clear();
		try {
			JSONArray data = result.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				items.add(JsonModelBinder.bindFields(new ShareModel(), data.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 页面已销毁时丢弃结果
		if (msg.what == MSG_WORKNOTES && getActivity() != null && listView != null) {
			showWorknotes((JSONObject) msg.obj);
			return true;
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			userId = args.getString("userid");
		}
		// Without a userid argument, the page shows the signed-in user's own notes.
		if (userId == null) {
			userId = CurrentUser.getInstance().getUser().getUserid();
		}
		View view = inflater.inflate(R.layout.listview, null);
		listView = (ListView) view.findViewById(R.id.listview);
		emptyView = view.findViewById(R.id.listview_empty);
		adapter = new ColleagueWorkListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		// Every rebuild of the view fetches the notes again.
		loadWorknotes();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		listView = null;
	}
}
