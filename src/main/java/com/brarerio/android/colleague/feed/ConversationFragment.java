/*
 * Shows the chat client's conversations in a list and reloads them whenever an acMessageNewMsg
 * event arrives through NotifyCenter. The adapter holds the conversations list object itself, so a
 * reload clears and refills that same list instead of replacing it, then notifies the adapter. The
 * listener is registered in onCreateView and unregistered in onDestroyView.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.NotifyCenter;
import com.brarerio.android.colleague.activity.OnTabSelectedListener;
import com.brarerio.android.colleague.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment implements
		OnTabSelectedListener {

	List<EMConversation> conversations = new ArrayList<EMConversation>();
	ConversationAdapter adapter;
	private ListView listView;

	private void bindViews(View root) {
		listView = (ListView) root.findViewById(R.id.list_conversations);
		adapter = new ConversationAdapter(getActivity(), conversations);
		listView.setAdapter(adapter);
	}

	private final void registerMessageListener() {
		NotifyCenter.getInstance().register("acMessageNewMsg", this);
	}

	final void loadConversations() {
		conversations.clear();
		// Refilling in place keeps the adapter's reference to this list valid.
		conversations.addAll(fetchConversations());
	}

	protected List<EMConversation> fetchConversations() {
		// The map's values are copied into a new list, so later changes to that list do not touch
		// the client's map.
		return new ArrayList<EMConversation>(EMClient.getInstance().chatManager().getAllConversations().values());
	}

	@Override
	public void onMessage(String event, Object data) {
		if ("acMessageNewMsg".equals(event)) {
			// The reload is posted to the UI thread because it changes the adapter's list and
			// redraws it.
			this.getActivity().runOnUiThread(
					new ConversationRefreshRunnable(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.p_act_fragment_conversations,
				null);

		// Conversations are loaded before the adapter is built, so the first draw already has
		// data.
		loadConversations();
		bindViews(root);
		registerMessageListener();

		return root;
	}

	@Override
	public void onDestroyView() {
		NotifyCenter.getInstance().unregister("acMessageNewMsg");
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws each time the screen resumes, without reloading from the client.
		adapter.notifyDataSetChanged();
	}
}
