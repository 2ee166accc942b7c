/*
 * Sends and checks the SMS code for the number in the "phoneNum" extra, which is also shown on
 * screen. Requesting a code calls sendCheckCode with FindPwdStepTwoErrorCallback, disables the
 * button and starts a VerifyCodeTimer. The next button needs a non-empty trimmed code, then shows
 * a loading dialog and calls checkCheckCode with FindPwdStepTwoCallback. onDestroy cancels the
 * timer so no tick lands on a destroyed screen.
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
 * 找回密码第二步：发送短信验证码（60 秒内不能重发，VerifyCodeTimer），验证通过后进入第三步
 * 设置新密码（FindPwdStepTwoCallback）。
 */
public class ActivityInstructionLoginFindPwdStepTwo extends BaseActivity implements View.OnClickListener {
	String phoneNumber;
	Button getCodeButton;
	private EditText codeEdit;
	private VerifyCodeTimer verifyCodeTimer;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("找回密码");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.txt_findpwd_phone)).setText(phoneNumber);
		codeEdit = (EditText) findViewById(R.id.edt_findpwd_code);
		getCodeButton = (Button) findViewById(R.id.btn_findpwd_get_code);
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_findpwd_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_findpwd_get_code:
			// The countdown starts at once, before any reply, so it runs even when the send later
			// fails.
			UserManager.getInstance().sendCheckCode(phoneNumber, new FindPwdStepTwoErrorCallback(this));
			// VerifyCodeTimer only re-enables the button when the countdown ends.
			getCodeButton.setEnabled(false);
			// With 60000 and 1000 the timer runs 60 seconds in one-second ticks.
			verifyCodeTimer = new VerifyCodeTimer(this, 60000, 1000);
			verifyCodeTimer.start();
			break;
		case R.id.btn_findpwd_next:
			String code = codeEdit.getText().toString().trim();
			// An empty code is stopped here with a toast; no request is sent and no dialog is
			// shown.
			if (code.length() == 0) {
				Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
				break;
			}
			CommonUtils.showLoading(this, "验证中...");
			UserManager.getInstance().checkCheckCode(phoneNumber, code, new FindPwdStepTwoCallback(this));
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
		// Null if no code was ever requested.
		if (verifyCodeTimer != null) {
			verifyCodeTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_findpwd_step2);
		phoneNumber = getIntent().getStringExtra("phoneNum");
		initViews();
	}
}
