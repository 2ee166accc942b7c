/*
 * Takes the SMS code and runs three steps in order: verifyCode asks the captcha service,
 * onVerifySuccess registers the phone, and completeRegister logs in. Each step's reply goes to its
 * own ResultListener field, built once with this activity. account and password are static and
 * instance points at the open screen, which lets ActivityRegNew.startRegNew use it as a context.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CaptchaSender;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Timer;

/**
 * 短信验证界面：输入收到的短信验证码，验证通过后用手机号和密码注册，再登录。
 * Extras: "phone", "account" and "password" (the account and password are kept in static fields
 * for the register result and for a resend).
 */
public class ActivitySMS extends BaseActivity {
	static String account;
	static String password;
	static ActivitySMS instance;

	String phone;
	/** 重新获取验证码前剩余的秒数 */
	int countdown;
	Timer timer;
	TextView getCodeText;
	EditText codeInput;
	Button submitButton;

	ResultListener verifyCallback = new SmsCallback(this);
	ResultListener registerCallback = new RegisterCallback2(this);
	ResultListener registeredCallback = new SmsRegisteredCallback(this);

	/**
	 * Checks the code with the captcha service; SmsCallback gets the answer.
	 */
	void verifyCode(String code) {
		CommonUtils.showLoading(this, "验证中...");
		CaptchaSender.getInstance().sendCaptcha(code, phone, verifyCallback);
	}

	/**
	 * The code was right: registers the phone with the password and the code.
	 */
	void onVerifySuccess() {
		// Disabling submit keeps a second tap from sending the registration twice.
		submitButton.setEnabled(false);
		CommonUtils.showLoading(this, "注册中...");
		// The code sent with the registration is read again from the input.
		UserManager.getInstance().registerByPhone(phone, password, codeInput.getText().toString(),
				registeredCallback);
	}

	/**
	 * Registered: logs in with the phone and the password, as the register steps do; the reply
	 * goes to RegisterCallback2, which opens the main screen.
	 */
	void completeRegister() {
		ColleagueUserData loginData = new ColleagueUserData();
		loginData.setLoginphone(phone);
		loginData.setPassWord(password);
		UserManager.getInstance().login(loginData, registerCallback);
	}

	/**
	 * 60 s before the code may be asked for again; SmsTimerTask ticks every second.
	 */
	private void startCountdown() {
		countdown = 60;
		timer = new Timer();
		// Ticks start at once and repeat every 1000 ms; onDestroy cancels the Timer.
		timer.schedule(new SmsTimerTask(this), 0, 1000);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		// These statics are assigned on every open, so they always hold the latest SMS screen's
		// values.
		account = intent.getStringExtra("account");
		password = intent.getStringExtra("password");
		if (account == null) {
			account = phone;
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("短信验证");
		findViewById(R.id.imgbtn_common_back).setOnClickListener(new FinishClickListener4(this));
		((TextView) findViewById(R.id.txt_sms_phone)).setText(phone);
		codeInput = (EditText) findViewById(R.id.edt_sms_code);
		getCodeText = (TextView) findViewById(R.id.txt_sms_get_code);
		getCodeText.setOnClickListener(new ResendClickListener(this));
		submitButton = (Button) findViewById(R.id.btn_sms_submit);
		submitButton.setOnClickListener(new VerifyClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms);
		// instance is set first so startRegNew can use this screen as its context.
		instance = this;
		handler = new SmsCountdownHandler(this);
		readIntentExtras();
		initViews();
		startCountdown();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		// A newer SMS screen may already hold instance, so the field is cleared only when it still
		// points at this one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
