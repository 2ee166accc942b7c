/*
 * Sends and checks the activation SMS code for the number from the first step. readIntentExtras
 * must run before initViews, because initViews writes the company nickname and phone from the
 * "companynick" and "phoneNum" extras into the layout. Requesting a code calls sendCheckCode with
 * RegisterStepTwoErrorCallback and starts a SmsCountDownTimer. A non-empty trimmed code goes to
 * checkCheckCode with RegisterStepTwoCallback behind a loading dialog.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 注册第二步：向第一步的手机号发送短信验证码（60 秒内不能重发，SmsCountDownTimer），
 * 验证通过后进入第三步设置密码（RegisterStepTwoCallback）。
 */
public class ActivityInstructionRegisterStepTwo extends BaseActivity implements View.OnClickListener {
	String phone;
	String companynick;
	Button getCodeButton;
	private EditText codeEdit;
	private SmsCountDownTimer countDownTimer;

	private void readIntentExtras() {
		phone = getIntent().getStringExtra("phoneNum");
		companynick = getIntent().getStringExtra("companynick");
	}

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("激活账号");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.txt_register_company)).setText(companynick);
		((TextView) findViewById(R.id.txt_register_phone)).setText(phone);
		codeEdit = (EditText) findViewById(R.id.edt_register_code);
		getCodeButton = (Button) findViewById(R.id.btn_register_get_code);
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_register_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_register_get_code:
			// The countdown starts together with the send, before any reply, so it runs even when
			// the send fails.
			UserManager.getInstance().sendCheckCode(phone, new RegisterStepTwoErrorCallback(this));
			// With 60000 and 1000 the timer runs 60 seconds in one-second ticks; countDownTimer
			// holds the latest one.
			countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
			countDownTimer.start();
			break;
		case R.id.btn_register_next:
			String code = codeEdit.getText().toString().trim();
			// An empty code is stopped with a toast; no request is sent and no dialog is shown.
			if (code.length() == 0) {
				Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
				break;
			}
			CommonUtils.showLoading(this, "验证中...");
			UserManager.getInstance().checkCheckCode(phone, code, new RegisterStepTwoCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A successful step leaves its loading dialog up while the next step opens.
		CommonUtils.dismissLoading();
	}

	@Override
	protected void onDestroy() {
		// Null if no code was requested; cancelling keeps the timer from ticking after the screen
		// is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_register_step2);
		readIntentExtras();
		initViews();
	}
}
