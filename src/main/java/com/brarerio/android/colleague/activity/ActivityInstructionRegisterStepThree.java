/*
 * Sets the password for the account being activated and then logs in with it. The finish button
 * checks the password with InputValidator and checks that it equals the confirm field, then shows
 * a loading dialog and calls UserManager.activationUser with RegisterStepThreeCallback.
 * completeRegister builds a ColleagueUserData from the phone and the password field and calls
 * login with RegisterFinishCallback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 注册第三步：设置登录密码并激活账号（RegisterStepThreeCallback），激活后用新密码登录
 * （RegisterFinishCallback）。
 */
public class ActivityInstructionRegisterStepThree extends BaseActivity implements View.OnClickListener {
	String phone;
	private EditText passwordEdit;
	private EditText confirmEdit;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("激活账号");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		passwordEdit = (EditText) findViewById(R.id.edt_register_password);
		confirmEdit = (EditText) findViewById(R.id.edt_register_password_confirm);
		findViewById(R.id.btn_register_finish).setOnClickListener(this);
	}

	/**
	 * Called once the account is activated: logs in with the phone and the new password.
	 */
	void completeRegister() {
		ColleagueUserData loginData = new ColleagueUserData();
		loginData.setLoginphone(phone);
		// Read from the field at call time, not taken from the value sent to activationUser, so
		// edits made in between reach the login.
		loginData.setPassWord(passwordEdit.getText().toString());
		UserManager.getInstance().login(loginData, new RegisterFinishCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_register_finish:
			String password = passwordEdit.getText().toString();
			// A password the validator rejects is reported before any mismatch.
			if (!InputValidator.validatePassword(this, password)) {
				break;
			}
			// Exact comparison without trimming: "abc " and "abc" count as different.
			if (!password.equals(confirmEdit.getText().toString())) {
				Toast.makeText(this, "两次输入的密码不一致，请重新输入！", Toast.LENGTH_SHORT).show();
				break;
			}
			CommonUtils.showLoading(this, "提交数据中...");
			UserManager.getInstance().activationUser(phone, password, new RegisterStepThreeCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_register_step3);
		// Null when the "phone" extra is missing.
		phone = getIntent().getStringExtra("phone");
		initViews();
	}
}
