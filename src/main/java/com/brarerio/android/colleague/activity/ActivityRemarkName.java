/*
 * Edits the remark name the current user keeps for another user. The extras give that user's uid,
 * the current remark and their nick, and the current user's uid comes from UserManager. The
 * listeners set up in initViews close the page or submit, and remarkCallback takes the server's
 * answer.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

/**
 * 修改备注名。extra "uid" 为被备注的用户，"backname" 为当前备注名，"nick" 为对方昵称（作提示）。
 * 提交后成功则关闭。
 */
public class ActivityRemarkName extends BaseActivity {

	EditText remarkEdit;
	/** 当前用户 */
	int uid;
	/** 被备注的用户 */
	int backUid;
	ResultListener remarkCallback = new RemarkNameCallback(this);

	private String backname;
	private String nick;

	private void readIntentExtras() {
		Intent intent = getIntent();
		// backUid is -1 when the extra is missing.
		backUid = intent.getIntExtra("uid", -1);
		backname = intent.getStringExtra("backname");
		nick = intent.getStringExtra("nick");
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			// With no logged-in user, uid keeps its default of 0.
			uid = user.uid;
		}
	}

	private void initViews() {
		ImageView backButton = (ImageView) findViewById(R.id.remark_back);
		backButton.setOnClickListener(new RemarkNameCloseListener(this));
		TextView submitButton = (TextView) findViewById(R.id.remark_submit);
		submitButton.setOnClickListener(new RemarkNameSubmitListener(this));

		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		if (nick != null && !nick.isEmpty()) {
			// The nick appears only as a hint, so an empty field stays empty instead of holding
			// the nick.
			remarkEdit.setHint(nick);
		}
		if (backname != null && !backname.isEmpty()) {
			remarkEdit.setText(backname);
			// The cursor goes after the current remark so editing continues at its end.
			remarkEdit.setSelection(backname.length());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remark_name);
		readIntentExtras();
		initViews();
	}
}
