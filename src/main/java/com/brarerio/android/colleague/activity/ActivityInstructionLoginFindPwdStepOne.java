/*
 * Looks up the typed phone number as the first step of password recovery. The next button trims
 * the input, lets InputValidator check it, shows a loading dialog and calls
 * UserManager.findUserIdByLoginphone with flag "01" and a FindPwdStepOneCallback that holds this
 * activity and the number, while back just finishes. onPause dismisses the loading dialog, so
 * leaving the screen for any reason also clears it.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 找回密码第一步：确认手机号是已激活的账号（FindPwdStepOneCallback），再进入第二步获取验证码。
 */
public class ActivityInstructionLoginFindPwdStepOne extends BaseActivity implements View.OnClickListener {
	/** 手机号查不到时显示 */
	View errorView;
	private EditText phoneEdit;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("找回密码");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.edt_findpwd_phone);
		errorView = findViewById(R.id.txt_findpwd_error);
		// INVISIBLE rather than GONE keeps the error view's space in the layout, so revealing it
		// later does not move the other fields.
		errorView.setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_findpwd_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_findpwd_next:
			// Trimming keeps stray spaces from failing validation or reaching the lookup.
			String phone = phoneEdit.getText().toString().trim();
			if (InputValidator.validatePhone(this, phone)) {
				CommonUtils.showLoading(this, "查询中...");
				// findflg "01": the number is looked up to reset its password.
				UserManager.getInstance().findUserIdByLoginphone(phone, "01",
						new FindPwdStepOneCallback(this, phone));
			}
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_findpwd_step1);
		initViews();
	}
}
