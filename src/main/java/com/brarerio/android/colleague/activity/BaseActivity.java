/*
 * Base class for the app's fragment activities. onCreate registers each instance with
 * MyApplication and onDestroy removes it again. onPause and onResume report to Umeng analytics
 * through MobclickAgent, and every activity except ActivityMain also ends a page named after its
 * class. finish plays a slide-out animation when AppConfig.transitionEnabled is set, and
 * clearCaches resets the static holders of the data layer.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.AllModelConfig;
import com.brarerio.android.colleague.data.BoardRequest;
import com.brarerio.android.colleague.data.CandidateRequest;
import com.brarerio.android.colleague.data.CompanyListParser;
import com.brarerio.android.colleague.data.HuntModelConfig;
import com.brarerio.android.colleague.data.InstanceHolder;
import com.brarerio.android.colleague.data.ItemListParser;
import com.brarerio.android.colleague.data.ModelHolder;
import com.brarerio.android.colleague.data.PositionRequest;
import com.brarerio.android.colleague.data.SchoolFilterParams;
import com.brarerio.android.colleague.data.SchoolPostRequest;
import com.brarerio.android.colleague.data.SearchCache;
import com.brarerio.android.colleague.data.ShareConfig;
import com.brarerio.android.colleague.data.ShareDefaults;
import com.brarerio.android.colleague.data.ShareModelConfig;
import com.brarerio.android.colleague.data.ShareRequest;
import com.brarerio.android.colleague.data.TopicRequest;

public abstract class BaseActivity extends FragmentActivity {
	/**
	 * The Handler is bound to the thread that builds the activity, which is the main thread for
	 * framework-created activities, so runnables posted to it run there.
	 */
	public Handler handler = new Handler();
	protected long startTime;
	int mode;

	/**
	 * Clears or resets the static state of the data-layer holders in one call, so search, filter,
	 * model and request state built before the call starts over on next use.
	 */
	void clearCaches() {
		AllModelConfig.clearInstance();
		SchoolFilterParams.clearInstance();
		SearchCache.clearInstance();
		ItemListParser.clearInstance();
		ModelHolder.clearInstance();
		InstanceHolder.clearInstance();

		CandidateRequest.clearInstance();

		CompanyListParser.reset4();
		ShareDefaults.reset3();

		ShareConfig.reset2();

		HuntModelConfig.clearInstance();

		PositionRequest.clearInstance();
		ShareRequest.clearInstance();
		SchoolPostRequest.clearInstance();
		BoardRequest.clearInstance();
		TopicRequest.clearInstance();

		ShareModelConfig.clearInstance();
	}

	@Override
	public void finish() {
		// overridePendingTransition applies to the transition started by the finish or
		// startActivity call just before it, so it has to come after super.finish().
		super.finish();

		// 动画效果
		if (AppConfig.transitionEnabled) {
			overridePendingTransition(R.anim.activity_out_from_left,
					R.anim.activity_out_to_right);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration comes before super.onCreate, so MyApplication already knows the activity
		// while fragments are restored inside super.onCreate.
		MyApplication.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The activity is removed before super.onDestroy tears it down, so MyApplication does not
		// go on referencing it.
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// ActivityMain is left out here, so no onPageEnd is sent under its class name.
		if (!(this instanceof ActivityMain)) {
			// The page name is the subclass's fully qualified class name, not the base class name.
			MobclickAgent.onPageEnd(getClass().getName());
		}
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
}
