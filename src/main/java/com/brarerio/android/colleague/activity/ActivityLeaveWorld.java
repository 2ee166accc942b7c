/*
 * Shows the messages left under one notice, named by the sid extra, and lets the user add one.
 * onCreate reads the extras, wires the views, then asks the server for the list. That request and
 * submitMessage both send their reply to a new LeaveMessagesCallback built with this activity,
 * whose messages list and messageAdapter are package-visible. The button starts with the cancel
 * look, LeaveTextWatcher is attached to the input, and submitMessage decides from the trimmed text
 * whether to close the page or post.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.RequestSender;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.model.LeaveMsg;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通知下的留言（咨询）。extra "sid" 为通知的 lid，"nick" 为通知发布者。
 * 输入为空时按钮为"取消"（关闭页面），有内容时为"留言"（提交留言）。
 */
public class ActivityLeaveWorld extends BaseActivity {

	EditText messageInput;
	Button actionButton;
	List<LeaveMsg> messages = new ArrayList<LeaveMsg>();
	BaseAdapter messageAdapter;

	private String sid;
	private String nick;
	private ListView messageList;

	/**
	 * 留言接口与其它接口同一服务器
	 */
	private static String leaveMsgUrl(String action) {
		// The base is URL_USER_INFO up to and including its last slash, so "a/b/getInfo" gives
		// "a/b/findLeaveMsgList"; with no slash lastIndexOf returns -1 and the base is empty.
		String base = AppConfig.URL_USER_INFO.substring(0, AppConfig.URL_USER_INFO.lastIndexOf('/') + 1);
		return base + action;
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		sid = intent.getStringExtra("sid");
		nick = intent.getStringExtra("nick");
	}

	private void initViews() {
		ImageView backButton = (ImageView) findViewById(R.id.leave_back);
		backButton.setOnClickListener(new FinishClickListener3(this));
		TextView titleView = (TextView) findViewById(R.id.leave_title);
		// With no nick the title keeps the text from the layout.
		if (nick != null && !nick.isEmpty()) {
			titleView.setText(nick);
		}

		messageList = (ListView) findViewById(R.id.leave_list);
		messageAdapter = new LeaveMsgAdapter(this, messages);
		messageList.setAdapter(messageAdapter);

		messageInput = (EditText) findViewById(R.id.leave_input);
		messageInput.addTextChangedListener(new LeaveTextWatcher(this));
		actionButton = (Button) findViewById(R.id.leave_button);
		actionButton.setOnClickListener(new LeaveWorldClickListener(this));
		// 初始为空输入，按钮显示"取消"
		actionButton.setText("取消");
		actionButton.setTextColor(getResources().getColor(R.color.grgey));
		actionButton.setBackgroundResource(R.drawable.ziliao_bianji);
	}

	private void loadMessages() {
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("sid", sid));
		CommonUtils.showLoading(this, "请稍等");
		RequestSender.requestAsync(nvps, leaveMsgUrl("findLeaveMsgList"), new LeaveMessagesCallback(this));
	}

	/**
	 * 输入为空时就是"取消"：关闭页面；否则提交留言，回复为新的留言列表。
	 */
	void submitMessage() {
		// Trimming makes input of only spaces count as empty, so it closes the page instead of
		// posting.
		String text = messageInput.getText().toString().trim();
		if (text.isEmpty()) {
			finish();
			return;
		}
		User user = UserManager.getInstance().getUser();
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("authId", ApiClient.getAuthId()));
		nvps.add(new BasicNameValuePair("sid", sid));
		// With no logged-in user the uid and nick are sent as empty strings rather than failing; a
		// null nick is sent empty as well.
		nvps.add(new BasicNameValuePair("uid", user != null ? user.uid + "" : ""));
		nvps.add(new BasicNameValuePair("nick", user != null && user.nick != null ? user.nick : ""));
		nvps.add(new BasicNameValuePair("leavemsg", text));

		// The input and the shown list are cleared before the request goes out, so the list shows
		// nothing until the reply is handled.
		messageInput.setText("");
		messages.clear();
		messageAdapter.notifyDataSetChanged();
		CommonUtils.showLoading(this, "请稍等");
		RequestSender.requestAsync(nvps, leaveMsgUrl("addLeaveMsg"), new LeaveMessagesCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_world);
		readIntentExtras();
		initViews();
		loadMessages();
	}
}
