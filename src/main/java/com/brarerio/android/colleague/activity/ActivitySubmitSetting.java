/*
 * Shows the submit settings layout and wires its close button. settingCallback holds a
 * SubmitSettingCallback that is built together with the activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * 提交设置页，关闭按钮结束页面。
 */
public class ActivitySubmitSetting extends BaseActivity {

	ResultListener settingCallback = new SubmitSettingCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_setting);
		findViewById(R.id.btn_close).setOnClickListener(new SubmitSettingCloseListener(this));
	}
}
