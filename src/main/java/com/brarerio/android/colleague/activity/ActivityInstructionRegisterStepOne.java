/*
 * Looks up the typed phone to begin account activation. The next button trims the input, lets
 * InputValidator check it, shows a loading dialog and calls UserManager.findUserIdByLoginphone
 * with flag "00" and a RegisterStepOneCallback holding this activity and the number, while back
 * finishes. onPause dismisses the loading dialog whenever the screen is left.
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
 * 注册第一步：输入公司为你开通的手机号，确认该账号存在且尚未激活（RegisterStepOneCallback），
 * 再进入第二步获取验证码。
 */
public class ActivityInstructionRegisterStepOne extends BaseActivity implements View.OnClickListener {
	/** 查询失败时显示的提示 */
	TextView hintText;
	private EditText phoneEdit;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("激活账号");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.edt_register_phone);
		hintText = (TextView) findViewById(R.id.txt_register_hint);
		// INVISIBLE keeps the hint's space in the layout, so showing it does not move the form.
		hintText.setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_register_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Nothing pending is cancelled here.
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.btn_register_next:
			// Trimmed so stray spaces neither fail validation nor reach the lookup.
			String phone = phoneEdit.getText().toString().trim();
			if (InputValidator.validatePhone(this, phone)) {
				CommonUtils.showLoading(this, "查询中...");
				// findflg "00": the number is looked up for activation.
				UserManager.getInstance().findUserIdByLoginphone(phone, "00",
						new RegisterStepOneCallback(this, phone));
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
		setContentView(R.layout.activity_instruction_register_step1);
		initViews();
	}
}
