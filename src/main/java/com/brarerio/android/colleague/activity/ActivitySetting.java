/*
 * A settings screen that only wires listeners. initViews sets the title and attaches one listener
 * per row. onCreate must set the layout first, because every findViewById depends on it.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 设置界面：三个隐私入口（均进入 ActivityNoOpen）、关于、退出登录。
 */
public class ActivitySetting extends BaseActivity {
	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("设置");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(new SettingBackClickListener(this));
		// Each privacy row gets its own listener class, although all three lead to the same
		// screen.
		findViewById(R.id.rlayout_setting_share).setOnClickListener(new NoOpenFirstClickListener(this));
		findViewById(R.id.rlayout_setting_workspace).setOnClickListener(new NoOpenSecondClickListener(this));
		findViewById(R.id.rlayout_setting_visit).setOnClickListener(new NoOpenThirdClickListener(this));
		findViewById(R.id.rlayout_setting_about).setOnClickListener(new OpenAboutClickListener(this));
		findViewById(R.id.btn_logout).setOnClickListener(new LogoutClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
	}
}
