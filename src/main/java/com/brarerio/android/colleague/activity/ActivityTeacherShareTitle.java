/*
 * Lets the user type a post title and hands it to ShareNavigator. initViews sets its own layout,
 * prefills the field from the title stored earlier under "_title", focuses it, and schedules a
 * task to show the keyboard. Both the 提交 button listener and the hardware back key lead to
 * submitTitle. submitTitle puts the text under "_title" in a Bundle and passes it with screen code
 * 13 to ShareNavigator.openScreen.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

import java.util.Timer;

/**
 * @Description 填写标题
 */
public class ActivityTeacherShareTitle extends Activity {

	EditText titleInput;// 标题
	private TextView submitButton;
	private ImageButton backButton;

	private void initViews() {
		// The layout is set here and not in onCreate, so this must run before any view lookup.
		setContentView(R.layout.activity_teacher_share_title);

		((TextView) findViewById(R.id.top_title)).setText("填写标题");
		titleInput = (EditText) findViewById(R.id.share_title_edt);
		titleInput.setFocusable(true);
		titleInput.setFocusableInTouchMode(true);
		titleInput.requestFocus();
		// 延迟显示输入法
		Timer mTimer = new Timer();
		ShareTitleShowKeyboardTask mTt = new ShareTitleShowKeyboardTask(this);
		// The task runs once, 500 ms after scheduling, on the Timer's own thread rather than the
		// UI thread.
		mTimer.schedule(mTt, 500);

		backButton = (ImageButton) findViewById(R.id.backButton);
		submitButton = (TextView) findViewById(R.id.top_right);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");
		submitButton.setOnClickListener(new ShareTitleClickListener(this));
		// A stored title is shown for editing; a missing key yields null, which a TextView shows
		// as empty text.
		titleInput.setText(ShareNavigator.getInstance().shareValues.get("_title"));

		// 添加按钮事件监听
		backButton.setOnClickListener(new ShareTitleBackListener(this));
	}

	/**
	 * Reads the text as typed, including an empty string, and sends it under the same "_title" key
	 * used for prefilling.
	 */
	final void submitTitle() {
		String titleTxt = this.titleInput.getText().toString();
		Bundle value = new Bundle();
		value.putString("_title", titleTxt);
		ShareNavigator.getInstance().openScreen(13, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back submits the title instead of plainly closing; returning true consumes the key, so
		// the default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK

		) { // 按下返回键时提交标题
			submitTitle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
