/*
 * Shows a one-to-one chat, through the Hyphenate client, with the user named by the "userid"
 * extra. onCreate reads the extras and passes the peer's id, avatar and nickname to NotifyCenter's
 * emitter. It then finds the views, loads the conversation into the messages list the adapter
 * shows, binds the listeners and registers under "acConversation". Sending a message refills that
 * same list from the conversation, and onMessage passes events with that key to a runnable on the
 * UI thread. The registration is removed in onDestroy.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ChatMessageAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;

import java.util.ArrayList;
import java.util.List;

public class ActivityColleagueConversation extends BaseActivity implements View.OnClickListener,
		OnTabSelectedListener {

	/**
	 * The adapter is given the messages list object, so reloadMessages changes that list in place
	 * (clear, then addAll) for notifyDataSetChanged to show the new contents.
	 */
	ChatMessageAdapter messageAdapter;
	EMConversation conversation;
	ColleagueUser currentUser;

	private ImageButton backButton;
	PullToRefreshListView messageListView;

	EditText inputEdit;
	String userId;
	String userHead;

	private Button sendButton;
	private RelativeLayout bottomBar;
	private TextView titleView;
	/**
	 * Comes from the "unReadNum" extra, default 0, and decides whether the keyboard opens on
	 * entry.
	 */
	private int unreadNum;

	private String userHeadUrl;
	private String userNick;

	InputMethodManager inputMethodManager;
	/**
	 * Starts as an empty list so the adapter always has a list, even when no conversation exists
	 * yet; initConversation replaces it with the conversation's list when there is one.
	 */
	List<EMMessage> messages = new ArrayList<EMMessage>();

	private void registerEvents() {
		NotifyCenter.getInstance().register("acConversation", this);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		messageListView.setOnScrollListener(new ScrollHideKeyboardListener(this));
		inputEdit.setOnEditorActionListener(new ConversationEditorListener(this));
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		userId = intent.getStringExtra("userid");
		userHeadUrl = intent.getStringExtra("userhead");
		userNick = intent.getStringExtra("usernick");
		unreadNum = intent.getIntExtra("unReadNum", 0);

		// Runs during onCreate, before any view is looked up, with whatever the three extras hold,
		// which may be null.
		NotifyCenter.getInstance().emitter.sendUserInfo(userId, userHeadUrl, userNick);
	}

	private void initConversation() {
		// With unread messages the keyboard stays hidden so they can be read; otherwise the input
		// takes focus and the keyboard is shown. ADJUST_RESIZE is set in both cases, so the list
		// shrinks above the keyboard.
		if (unreadNum > 0) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
					| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} else {
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
					| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}

		// currentUser is set only here, and sendTextMessage reads its name and avatar, so this
		// method must run before any send.
		currentUser = CurrentUser.getInstance().getUser();
		// This can be null when nothing has yet been exchanged with this user, which is why the
		// result is checked before use.
		conversation = EMClient.getInstance().chatManager().getConversation(userId);

		titleView.setText(userNick);

		if (conversation != null) {
			messages = conversation.getAllMessages();
		}

		messageAdapter = new ChatMessageAdapter(messages, userId, ActivityColleagueConversation.this);
		messageListView.setAdapter(messageAdapter);
		((ListView) messageListView.getRefreshableView()).setSelection(messages.size() - 1);
		((ListView) messageListView.getRefreshableView()).setSelector(R.drawable.list_item_color);
	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		bottomBar = (RelativeLayout) findViewById(R.id.rlayout_bottom_bar_colleague);
		inputEdit = (EditText) findViewById(R.id.edt_search_keyword);
		titleView = (TextView) findViewById(R.id.txt_common_title);
		sendButton = (Button) findViewById(R.id.btn_conversation_send);
		messageListView = (PullToRefreshListView) findViewById(R.id.lv_conversation);
		messageListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		inputEdit.addTextChangedListener(new ConversationTextWatcher(this));
		messageListView.setOnRefreshListener(new ConversationRefreshListener(this));
		backButton = (ImageButton) findViewById(R.id.imgbtn_common_back);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colleague_conversation);

		// userId and unreadNum must be read before initConversation, and initViews must run before
		// it, because initConversation uses inputEdit, titleView and messageListView.
		readIntentExtras();
		initViews();
		initConversation();
		bindListeners();
		registerEvents();
	}

	public void updateSendButton() {
		// Both branches set the same text; empty input gives the normal colours and any text gives
		// the pressed colours.
		String content = inputEdit.getText().toString();

		if (content.isEmpty()) {
			sendButton.setText("发送");
			sendButton.setTextColor(getResources().getColor(R.color.create_shape_search_button_text_normal));
			sendButton.setBackgroundResource(R.drawable.sharp_search_button_normal);
		} else {
			sendButton.setText("发送");
			sendButton.setTextColor(getResources().getColor(R.color.create_shape_search_button_text_pressed));
			sendButton.setBackgroundResource(R.drawable.sharp_search_button_pressed);
		}

	}

	/**
	 * Sends the typed text to userId with the own nickname and avatar as "fromnick"/"fromhead",
	 * then clears the input and shows the message.
	 */
	void sendTextMessage() {
		String content = inputEdit.getText().toString();
		// Input that is only whitespace is dropped, but other text is sent exactly as typed,
		// without trimming.
		if (content.trim().isEmpty()) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new EMTextMessageBody(content));
		message.setReceipt(userId);
		message.setAttribute("fromnick", currentUser.name);
		message.setAttribute("fromhead", currentUser.getNapicurl());
		EMClient.getInstance().chatManager().sendMessage(message);
		inputEdit.setText("");
		reloadMessages();
	}

	/** Reads the conversation's messages again (it exists after the first message) and marks them read. */
	void reloadMessages() {
		// The conversation is fetched again because it may have been null when the screen opened.
		conversation = EMClient.getInstance().chatManager().getConversation(userId);
		messages.clear();
		if (conversation != null) {
			messages.addAll(conversation.getAllMessages());
			conversation.markAllMessagesAsRead();
		}
		// The adapter holds the same list object, so this refresh shows the refilled contents.
		messageAdapter.notifyDataSetChanged();
		((ListView) messageListView.getRefreshableView()).setSelection(messages.size() - 1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgbtn_common_back:
				finish();
				break;
			case R.id.btn_conversation_send:
				sendTextMessage();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// The key is unregistered before super.onDestroy, so no further events reach the activity
		// as it is torn down.
		NotifyCenter.getInstance().unregister("acConversation");
		super.onDestroy();
	}

	@Override
	public void onMessage(String key, Object data) {
		// Other keys are ignored; the work is posted to the UI thread because the caller's thread
		// is not known here.
		if ("acConversation".equals(key)) {
			this.runOnUiThread(new ConversationMessageRunnable(this, data));
		}
	}
}
