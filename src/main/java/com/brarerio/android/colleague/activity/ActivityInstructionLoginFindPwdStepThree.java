/*
 * Takes the new password for the recovered account and submits it. onCreate reads the "phone"
 * extra before initViews, the confirm button starts disabled, and a NewPasswordWatcher holding
 * this activity watches the password field. A click shows a loading dialog and calls
 * UserManager.resetUserPw with FindPwdStepThreeCallback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 找回密码第三步：输入 6-16 位新密码（NewPasswordWatcher）并重置（FindPwdStepThreeCallback），
 * 成功后回到登录界面。
 */
public class ActivityInstructionLoginFindPwdStepThree extends BaseActivity implements View.OnClickListener {
	String phone;
	Button confirmButton;
	private EditText passwordEdit;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("找回密码");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		passwordEdit = (EditText) findViewById(R.id.edt_findpwd_new_password);
		confirmButton = (Button) findViewById(R.id.btn_findpwd_confirm);
		confirmButton.setEnabled(false);
		passwordEdit.addTextChangedListener(new NewPasswordWatcher(this));
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_findpwd_confirm:
			CommonUtils.showLoading(this, "提交数据中...");
			// The password is sent untrimmed, so surrounding spaces become part of it, and no
			// length check runs at this point.
			UserManager.getInstance().resetUserPw(phone, passwordEdit.getText().toString(),
					new FindPwdStepThreeCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_findpwd_step3);
		// Null when the extra is missing; it is passed on unchecked.
		phone = getIntent().getStringExtra("phone");
		initViews();
	}
}
