/*
 * Runs at launch: it reloads the stored user, opens the login instructions screen when there is
 * none, and otherwise shows the company name and boot image. With a network it logs in again with
 * the stored phone and password through UserManager with an OpenCallback; without one it schedules
 * the next screen straight away. The next screen is the colleague space when the user's napicurl
 * is empty and the main screen otherwise, reached after four seconds through enterNextPage or at
 * once through the enter button.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.CommonUtils;

public class ActivityOpen extends BaseActivity implements View.OnClickListener {
	private ColleagueUser currentUser;
	/**
	 * Carries the stored phone and password into login2.
	 */
	private ColleagueUserData loginData = new ColleagueUserData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_open);
		this.initViews();
		this.autoLogin();
		bindClick(this);
	}

	/**
	 * 自动登录完成后，停留一段时间再跳转到主页
	 */
	private void autoLogin() {

		// Reloaded first so the credentials and URLs read below are current. With no stored user
		// the login screen opens instead.
		CurrentUser.getInstance().reloadUser();
		currentUser = CurrentUser.getInstance().getUser();
		if (currentUser == null) {
			startActivity(new Intent(this, ActivityInstructionLogin.class));
			finish();
			return;
		}
		companyNameView.setText(currentUser.getCompanynick());
		loginData.setLoginphone(currentUser.getLoginphone());
		loginData.setPassWord(currentUser.getPassword());
		// This is the value that enterNextPage and onClick compare with "".
		splashImageUrl = CurrentUser.getInstance().getUser().getNapicurl();
		bootInterfaceUrl = currentUser.getBootinterfaceurl();

		// Starts invisible, and nothing in this class makes it visible again.
		enterButton.setVisibility(View.INVISIBLE);
		
		// An empty or null boot URL shows the launcher icon instead.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(
				R.drawable.ic_launcher).build();
		ImageLoader.getInstance().displayImage(bootInterfaceUrl, logoView, options);

		if (CommonUtils.isNetworkAvailable(this)) {
			login2();
		} else {
			// 如果进入页面时网络异常，则不等登录回调，直接延时跳转
			enterNextPage();
		}
	}

	final void enterNextPage() {
		// Both branches wait 4000 ms; only the task that runs differs.
		if (splashImageUrl.equals("")) {
			new Handler().postDelayed(new OpenToColleagueSpaceTask(this), 4000);
		} else {
			new Handler().postDelayed(new OpenToMainTask(this), 4000);
		}

	}

	protected void login2() {
		UserManager.getInstance().login(loginData, new OpenCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButtonEnter:
			// Makes the same choice as enterNextPage, with no delay.
			if (splashImageUrl.equals("")) {
				Intent mIntent = new Intent(ActivityOpen.this,
						ActivityColleagueSpace.class);
				startActivity(mIntent);
				finish();
			} else {
				Intent mIntent = new Intent(ActivityOpen.this,
						ActivityMain.class);
				startActivity(mIntent);
				finish();
			}

			break;

		default:
			break;
		}
	}

	String splashImageUrl;
	private void bindClick(ActivityOpen mActivityOpen) {
		enterButton.setOnClickListener(mActivityOpen);

	}
	// ---------------------------------初始化布局-----------------------------------
	ImageView enterButton;
	private TextView companyNameView;
	private ImageView logoView;
	private String bootInterfaceUrl;

	private void initViews() {
		this.logoView = (ImageView) findViewById(R.id.iv_src_logo);
		this.companyNameView = (TextView) findViewById(R.id.tv_company);
		this.enterButton = (ImageView) findViewById(R.id.mButtonEnter);
	}

}
