/*
 * Builds the phone login form and routes its taps. The login button starts disabled, and the two
 * text watchers receive this activity and share phoneEntered, passwordEntered, loginState,
 * phoneClearView and loginButton to change it. login sends the trimmed phone and the password as
 * typed through UserManager while a loading dialog shows, and LoginCallback gets the outcome.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 手机号登录界面。手机号和密码都有内容时登录按钮才可用（PhoneTextWatcher / PasswordTextWatcher），
 * 登录结果由 LoginCallback 处理；另有找回密码、激活账号（注册）和企业注册的入口。
 */
public class ActivityInstructionLogin extends BaseActivity implements View.OnClickListener {
	boolean phoneEntered;
	boolean passwordEntered;
	/** 2 once both fields have been filled. */
	int loginState;
	View phoneClearView;
	Button loginButton;
	private EditText phoneEdit;
	private EditText passwordEdit;

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.edt_login_phone);
		passwordEdit = (EditText) findViewById(R.id.edt_login_password);
		phoneClearView = findViewById(R.id.iv_login_phone_clear);
		loginButton = (Button) findViewById(R.id.btn_login);

		// Starts hidden while still keeping its space in the layout.
		phoneClearView.setVisibility(View.INVISIBLE);
		// Starts disabled because both fields are empty.
		loginButton.setEnabled(false);
		loginButton.setBackgroundResource(R.drawable.bg_btn_big_selector);

		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		phoneClearView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findViewById(R.id.txt_login_forget_pwd).setOnClickListener(this);
		findViewById(R.id.txt_login_register).setOnClickListener(this);
		findViewById(R.id.txt_login_register_enterprise).setOnClickListener(this);
	}

	private void login() {
		ColleagueUserData loginData = new ColleagueUserData();
		// Only the phone is trimmed; spaces in the password are kept as typed.
		loginData.setLoginphone(phoneEdit.getText().toString().trim());
		loginData.setPassWord(passwordEdit.getText().toString());
		CommonUtils.showLoading(this, "登录中...");
		UserManager.getInstance().login(loginData, new LoginCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clearing through setText fires the phone watcher like any other edit.
		case R.id.iv_login_phone_clear:
			phoneEdit.setText("");
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.txt_login_forget_pwd:
			startActivity(new Intent(this, ActivityInstructionLoginFindPwdStepOne.class));
			break;
		case R.id.txt_login_register:
			startActivity(new Intent(this, ActivityInstructionRegisterStepOne.class));
			break;
		case R.id.txt_login_register_enterprise:
			startActivity(new Intent(this, ActivityInstructionRegisterEnterPrise.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_login);
		// initViews must run after setContentView, because its findViewById calls need the layout.
		initViews();
	}
}
