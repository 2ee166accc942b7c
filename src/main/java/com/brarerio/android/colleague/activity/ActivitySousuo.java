/*
 * Runs a one-user search screen. onCreate finds the views, hides both result areas and wires the
 * editor-action, close and row listeners, which call back into search. search clears the last
 * result, shows a loading dialog and passes the trimmed key to UserManager.findVgList with a
 * SousuoCallback. showUser and showLoadFailed are the two ways a search ends; each sets the
 * visibility of both result views, so only one of them shows at a time.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Looks up one user by the number typed in the search box (UserManager.findVgList). A found user
 * is shown as one row that opens the job space; a failed lookup shows the failure text.
 */
public class ActivitySousuo extends BaseActivity {
	/** The found user's attention state, from the reply map's "attstate". */
	String attState;
	/** The user found by the last search. */
	User user;

	EditText searchInput;
	View closeButton;
	View userLayout;
	ImageView userAvatar;
	TextView userName;
	TextView userInfo;
	TextView failedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sousuo);

		searchInput = (EditText) findViewById(R.id.et_search);
		closeButton = findViewById(R.id.btn_close);
		userLayout = findViewById(R.id.user_layout);
		userAvatar = (ImageView) findViewById(R.id.iv_avatar);
		userName = (TextView) findViewById(R.id.tv_name);
		userInfo = (TextView) findViewById(R.id.tv_info);
		failedView = (TextView) findViewById(R.id.tv_load_failed);

		// Both result areas stay hidden until a search has finished.
		userLayout.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);

		searchInput.setOnEditorActionListener(new SousuoEditorActionListener(this));
		closeButton.setOnClickListener(new SousuoCloseListener(this));
		userLayout.setOnClickListener(new SousuoJobSpaceClickListener(this));
	}

	/**
	 * Sends the typed text as the lookup key; SousuoCallback shows the found user or the failure.
	 */
	public void search() {
		String key = searchInput.getText().toString().trim();
		// A blank or all-space entry only shows a toast: no request is sent and the previous
		// result stays on screen.
		if (TextUtils.isEmpty(key)) {
			Toast.makeText(this, "请输入", Toast.LENGTH_SHORT).show();
			return;
		}
		// Clearing user and attState first stops a user from an earlier search from being shown
		// for this key.
		user = null;
		attState = null;
		userLayout.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		CommonUtils.showLoading(this, "搜索中...");
		UserManager.getInstance().findVgList(key, new SousuoCallback(this));
	}

	public void showUser() {
		// With no user set, the failure text shows instead of an empty row.
		if (user == null) {
			showLoadFailed();
			return;
		}
		failedView.setVisibility(View.GONE);
		userLayout.setVisibility(View.VISIBLE);
		// Uses nipicurl unless it is null or empty, and otherwise falls back to napicurl. The name
		// line picks nick over name by the same rule.
		String avatar = !TextUtils.isEmpty(user.nipicurl) ? user.nipicurl : user.napicurl;
		ImageLoader.getInstance().displayImage(avatar, userAvatar, MyApplication.getInstance().avatarOptions);
		userName.setText(!TextUtils.isEmpty(user.nick) ? user.nick : user.name);
		// A null location clears the info line.
		userInfo.setText(user.locationname != null ? user.locationname : "");
	}

	public void showLoadFailed() {
		userLayout.setVisibility(View.GONE);
		failedView.setVisibility(View.VISIBLE);
		failedView.setText("没有找到该用户");
	}
}
