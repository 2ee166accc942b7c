/*
 * Fullscreen splash that binds its logo and two text views, then posts two timed tasks on one
 * handler: SplashFadeInTask after 2 seconds and OpenToInstructionTask after 10 seconds, both
 * counted from onCreate.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityOpenAndSplash extends FragmentActivity {
	private ImageView logoView;
	TextView titleView;
	TextView subtitleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_open_and_splash);
		initViews();
		scheduleTransitions();
	}

	private void initViews() {
		this.logoView = (ImageView) findViewById(R.id.iv_src_logo);
		this.titleView = (TextView) findViewById(R.id.tv_company);
		this.subtitleView = (TextView) findViewById(R.id.tv_tab_personal_center);
	}

	/**
	 * Created with the activity on the main thread, so the posted tasks run there.
	 */
	private Handler handler = new Handler();
	
	private void scheduleTransitions() {
		handler.postDelayed(new SplashFadeInTask(this), 2000);
		handler.postDelayed(new OpenToInstructionTask(this), 10000);
	}
	
	
}
