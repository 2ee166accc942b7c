/*
 * Shows a user's message board and edits it: loads the list for hostId, posts new messages and
 * deletes existing ones through UserManager. Each request is rebuilt in the shared request field
 * with authId and hostid, and callback objects that are given this activity handle the replies.
 * Deletion starts in confirmDeleteMessage, whose dialog callback receives the row index.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.MessageBoardAdapter;
import com.brarerio.android.colleague.adapter.MessageBoardListener;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.CommonUtils;

public class ActivityMessageBoard extends BaseActivity {
	
	private ImageView backButton;

	Button sendButton;
	
	EditText messageInput;
	
	PullToRefreshListView messageListView;
	
	MessageBoardAdapter messageAdapter;
	
	MessageBoardListener messageListAdapter;

	/**
	 * Replaced by sendMessage, sendPresetMessage and loadMessages before each send.
	 */
	private RequestParams request;

	/**
	 * Taken from the userId extra; every request sends it as hostid.
	 */
	private String hostId;
	
	MessageBoardData messageBoardData;
	
	Handler handler2 = new MessageBoardHandler(this);
	
	/**
	 * Posts the typed text as messagetext with no messageid; the reply goes to
	 * MessageBoardSendCallback.
	 */
	void sendMessage(String message) {
		CommonUtils.release(this);
		request = new RequestParams();
		request.add("authId", CurrentUser.getInstance().getUser().getAuthId());
		
		request.add("hostid", hostId);
		request.add("messagetext", message);		
		
		UserManager.getInstance().addNewMessage(request, new MessageBoardSendCallback(this));
	}
	
	/**
	 * hostId must be read before loadMessages, which sends it. The list loads once here, then on
	 * each pull and after each message posted or deleted.
	 */
	private void initViews() {
		
		hostId = getIntent().getStringExtra("userId");
		
		backButton = (ImageView) findViewById(R.id.back_button_message_board_0930);
		backButton.setOnClickListener(new MessageBoardCancelClickListener(this));
		
		messageInput = (EditText) findViewById(R.id.message_input_edittext_0930);
		messageInput.addTextChangedListener(new MessageBoardTextWatcher(this));
		
		sendButton = (Button) findViewById(R.id.send_button_message_board_0930);
		sendButton.setOnClickListener(new MessageBoardSubmitClickListener(this));
		
		messageListView = (PullToRefreshListView) findViewById(R.id.pull_message_board_listview_0930);
		messageListAdapter = new MessageBoardReplyListener(this);		
		messageListView.setOnRefreshListener(new MessageBoardRefreshListener(this));
		loadMessages();
	}
	
    /**
     * Deletes the message at row type: messagetext "01" with that message's id.
     */
    final void sendPresetMessage(int type) {	
    	CommonUtils.release(this);
		request = new RequestParams();
		request.add("authId", CurrentUser.getInstance().getUser().getAuthId());
		
		request.add("hostid", hostId);
		
		request.add("messagetext", "01");
		
		// type indexes messageAdapter's rows, so it must be in range, and the item must be a
		// MessageBoardData.
		request.add("messageid", ((MessageBoardData) messageAdapter.getItem(type)).getMessageid());		
		
		UserManager.getInstance().addNewMessage(request, new MessageBoardDeleteCallback(this));
	}
	
	
	/**
	 * Lists the board with only authId and hostid; the reply goes to MessageBoardCallback.
	 */
	void loadMessages() {
		request = new RequestParams();
		request.add("authId", CurrentUser.getInstance().getUser().getAuthId());
		
		request.add("hostid", hostId);
		
		UserManager.getInstance().findMessageboardList(request, new MessageBoardCallback(this));
	}
	

	/**
	 * Shows a confirm dialog with an empty title; the row index is passed into the callback for
	 * the confirming button.
	 */
	public void confirmDeleteMessage(int type){
		CommonUtils.showActionDialog(this, "", "确定删除留言？", true, true, null, null, new MessageBoardReplyIndexCallback(this,type), new MessageBoardEmptyCallback(this));
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews looks up its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_board_0930);
		initViews();
	}
}
