/*
 * The intent extras choose phone or email and registration or password change. initViews labels
 * the form and wires its listeners, and the four ResultListener fields, built once per activity,
 * take the server replies for sending a code and for submitting in each mode. startCountdown and
 * onDestroy share the timer field, so only one countdown Timer runs at a time and none is left
 * running after the screen is destroyed.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import java.util.Timer;

/**
 * 用手机号或邮箱注册（或用手机号修改密码）：获取验证码（60 秒倒计时），再提交账号、验证码和密码。
 * Extras: "account" / "phone" fill the account field; "is_phone" (default true) picks phone or
 * email; "is_modify" (default false) changes the password of an existing phone account.
 */
public class ActivityRegNew extends BaseActivity {
	EditText accountEdit;
	EditText passwordEdit;
	EditText codeEdit;
	View passwordToggle;
	Button sendCodeButton;

	boolean isPhone = true;
	boolean isModify;
	/**
	 * Starts false, so the form opens with the password masked when initViews applies it.
	 */
	boolean passwordVisible;
	/** 验证码倒计时剩余秒数，大于 0 时不能重新发送 */
	int countdown;
	Timer timer;

	ResultListener emailCodeCallback = new CodeIssueCallback(this);
	ResultListener phoneCodeCallback = new CodeSendCallback(this);
	ResultListener phoneSubmitCallback = new RegisterCallback(this);
	ResultListener emailSubmitCallback = new ActivateCallback(this);

	/**
	 * Shows the password as plain text when visible, else masked, keeps the cursor at the end and
	 * marks the toggle selected while the password shows.
	 */
	static void applyPasswordVisibility(EditText passwordEdit, View toggle, boolean visible) {
		if (visible) {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Moving the cursor to the text's length means typing continues at the end after the input
		// type switches.
		passwordEdit.setSelection(passwordEdit.getText().length());
		toggle.setSelected(visible);
	}

	/**
	 * Opens registration again for the account and phone, from a screen that has no context of its
	 * own at hand (the SMS screen's resend).
	 */
	static void startRegNew(String account, String phone) {
		// Uses the open SMS screen as the context when there is one, otherwise the application.
		Context context = ActivitySMS.instance != null ? ActivitySMS.instance : MyApplication.getInstance();
		Intent intent = new Intent(context, ActivityRegNew.class);
		intent.putExtra("account", account);
		intent.putExtra("phone", phone);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only in the application case.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Opens phone registration with the number filled in.
	 */
	static void start(Context context, String phone) {
		Intent intent = new Intent(context, ActivityRegNew.class);
		intent.putExtra("phone", phone);
		context.startActivity(intent);
	}

	/**
	 * Starts the 60 s wait before another code may be sent; CountdownTask ticks every second.
	 */
	void startCountdown() {
		// Cancelling the old timer first stops two tasks from ticking the same countdown when a
		// code is requested again.
		if (timer != null) {
			timer.cancel();
		}
		countdown = 60;
		timer = new Timer();
		// A delay of 0 runs the first tick at once, then one every 1000 ms.
		timer.schedule(new CountdownTask(this), 0, 1000);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		isPhone = intent.getBooleanExtra("is_phone", true);
		isModify = intent.getBooleanExtra("is_modify", false);
		String account = intent.getStringExtra("account");
		// A missing or empty account falls back to the phone extra; if both are missing the field
		// stays empty.
		if (account == null || account.length() == 0) {
			account = intent.getStringExtra("phone");
		}
		if (account != null) {
			accountEdit.setText(account);
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText(isModify ? "修改密码" : "注册");
		findViewById(R.id.txt_common_title).setOnClickListener(new FinishCheckClickListener2(this));
		findViewById(R.id.imgbtn_common_back).setOnClickListener(new FinishOnClickListener(this));
		// The form swallows taps between its fields.
		findViewById(R.id.llayout_reg_form).setOnClickListener(new EmptyClickListener2(this));
		accountEdit.setHint(isPhone ? "请输入手机号码" : "请输入邮箱地址");
		passwordToggle.setOnClickListener(new PasswordVisibilityClickListener(this));
		applyPasswordVisibility(passwordEdit, passwordToggle, passwordVisible);
		sendCodeButton.setText(getString(R.string.actreg_text13));
		sendCodeButton.setBackgroundResource(R.drawable.code_bg);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.btn_reg_submit).setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_new);
		// The handler is in place before initViews attaches any listener.
		handler = new CountdownHandler(this);
		accountEdit = (EditText) findViewById(R.id.edt_reg_account);
		passwordEdit = (EditText) findViewById(R.id.edt_reg_password);
		codeEdit = (EditText) findViewById(R.id.edt_reg_code);
		passwordToggle = findViewById(R.id.iv_reg_password_toggle);
		sendCodeButton = (Button) findViewById(R.id.btn_reg_send_code);
		// The views must be found first because readIntentExtras writes into accountEdit, and the
		// extras must be read before initViews, which picks the title by isModify and the hint by
		// isPhone.
		readIntentExtras();
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the Timer's background thread from ticking after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
