/*
 * Shows a privacy settings screen with four privacy-level rows, four reminder-limit rows and a
 * lock image. onCreate first runs initViews, which binds the views and marks rows from the stored
 * user fields, then restoreSettings, which reads the same fields again and marks the rows again.
 * privacyLevel is both the marked row and the index into the three lock-image arrays, whose set is
 * picked by the user's role. hintLimit is a row index only for a moment and otherwise holds a
 * limit value. Row clicks go to LockOptionClickListener, flagged true for reminder rows and false
 * for privacy rows.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

/** 隐私策略设置页面. */
public class ActivityLock extends BaseActivity{
	
	/* 页面控件 */
	RelativeLayout privacyRows[] = new RelativeLayout[4];
	/**
	 * These four-slot arrays are indexed by row position 0..3, the same index used for
	 * privacyLevel and for the reminder row.
	 */
	ImageView privacyChecks[] = new ImageView[4];
	RelativeLayout hintRows[] = new RelativeLayout[4];
	ImageView hintChecks[] = new ImageView[4];
	ImageView lockIcon;	
	
	/*锁 的图片资源*/
	int lockIconsDefault [] = {2130837514,2130837517,2130837520,2130837523};
	/**
	 * Three image sets of four entries, one entry per privacy level; updatePrivacyView chooses the
	 * set by role and the entry by privacyLevel.
	 */
	int lockIconsSecret [] = {2130837516,2130837519,2130837522,2130837525};
	int lockIconsOther [] = {2130837515,2130837518,2130837521,2130837524};
	/* 页面数据 */
	int privacyLevel;
	/**
	 * Holds a row index only between the switch in initViews and the last line of updateHintView;
	 * at other times it is a limit such as 500.
	 */
	int hintLimit;
	
	/**
	 * Maps a reminder row index to its limit, so row 2 gives 500.
	 */
	int hintLimits [] = {0,100,500,1000};

	/**
	 * Set only by restoreSettings, from the user's hintlimit text.
	 */
	private int hintIndex = 0;

	private int privacyIndex = 0;

	/* 用户资料 */
	private User user;
	
	/* 结果回调 */
	ResultListener callback= new LockSettingCallback(this);
	
	/*
	 * 获取设置值
	 * */
	private void restoreSettings() {
		
		user = UserManager.getInstance().getUser();
		
		
		// Exact text match: "100" gives row 1, while any other text, "1000" included, falls
		// through to row 3.
		if(user.hintlimit.equals("0")){
			hintIndex=0;
		}else if(user.hintlimit.equals("100")) {
			hintIndex=1;
		}else if(user.hintlimit.equals("500")) {
			hintIndex=2;
		}else {
			hintIndex=3;
		}
		for (int i = 0; i < 4; i++) {
			if (i == hintIndex)
				hintChecks[i].setVisibility(View.VISIBLE);
			else
				hintChecks[i].setVisibility(View.INVISIBLE);
		}
		
		// "01" gives row 1, and any text other than "00", "01" or "02" selects row 3.
		if(user.privacylevel.equals("00")){
			privacyIndex=0;
		}else if(user.privacylevel.equals("01")) {
			privacyIndex=1;
		}else if(user.privacylevel.equals("02")) {
			privacyIndex=2;
		}else {
			privacyIndex=3;
		}
		for (int i = 0; i < 4; i++) {
			if (i == privacyIndex)
				privacyChecks[i].setVisibility(View.VISIBLE);
			else
				privacyChecks[i].setVisibility(View.INVISIBLE);
		}

		// Parses the raw text, so "02" becomes 2 and hintLimit becomes the stored number, such as
		// 500, not a row index; this runs after initViews, so these are the values the fields
		// keep.
		privacyLevel = Integer.parseInt(UserManager.getInstance().getUser().privacylevel);
		hintLimit = Integer.parseInt(UserManager.getInstance().getUser().hintlimit);
	}

	/**
	 * 获取UI控件并设置对应值
	 * */
	private void initViews() {
		/* 头部栏 */
		((TextView) findViewById(R.id.tv_collect_left)).setText("\u9690\u79c1\u7b56\u7565");
		TextView confirm = (TextView) findViewById(R.id.tv_collect_right);
		confirm.setText("\u4fdd\u5b58");
		((ImageButton) findViewById(R.id.iv_collect_left)).setOnClickListener(new LockSubmitListener(this));
		// The back arrow and the save text each get their own listener built on this activity.
		confirm.setOnClickListener(new LockRequestListener(this));

		/*隐私选项*/
		privacyRows[0] = (RelativeLayout) findViewById(R.id.lock_optRow_default);
		privacyRows[1] = (RelativeLayout) findViewById(R.id.lock_optRow_some);
		privacyRows[2] = (RelativeLayout) findViewById(R.id.lock_optRow_some2);
		privacyRows[3] = (RelativeLayout) findViewById(R.id.lock_optRow_others);
		
		privacyChecks[0] = (ImageView) findViewById(R.id.lock_optRow_default_checked);
		privacyChecks[1] = (ImageView) findViewById(R.id.lock_optRow_some_checked);
		privacyChecks[2] = (ImageView) findViewById(R.id.lock_optRow_some2_checked);
		privacyChecks[3] = (ImageView) findViewById(R.id.lock_optRow_others_checked);
		
		/*提醒选项*/
		hintRows[0] = (RelativeLayout) findViewById(R.id.lock_hintRow_none);
		hintRows[1] = (RelativeLayout) findViewById(R.id.lock_hintRow_50);
		hintRows[2] = (RelativeLayout) findViewById(R.id.lock_hintRow_100);
		hintRows[3] = (RelativeLayout) findViewById(R.id.lock_hintRow_200);
		
		hintChecks[0] = (ImageView) findViewById(R.id.lock_hintRow_none_checked);
		hintChecks[1] = (ImageView) findViewById(R.id.lock_hintRow_50_checked);
		hintChecks[2] = (ImageView) findViewById(R.id.lock_hintRow_100_checked);
		hintChecks[3] = (ImageView) findViewById(R.id.lock_hintRow_200_checked);
		
		lockIcon = (ImageView) findViewById(R.id.lock_img);

		// The level is parsed as a number and used directly as a row and icon index, so "01"
		// becomes 1.
		privacyLevel = Integer.parseInt(UserManager.getInstance().getUser().privacylevel);
		hintLimit = Integer.parseInt(UserManager.getInstance().getUser().hintlimit);
		// Turns the stored limit into a row index, e.g. 500 becomes 2; any other value selects the
		// last row, as restoreSettings does.
		switch (hintLimit) {
		case 0:
			hintLimit = 0;
			break;
		case 100:
            hintLimit = 1;
			break;
		case 500:
            hintLimit = 2;
			break;
		case 1000:
            hintLimit = 3;
			break;
		default:
			hintLimit = 3;
			break;
		}
		
		// updateHintView must run after the switch above, because it turns the row index back into
		// a limit.
		bindPrivacyClicks();
		updatePrivacyView();
		bindHintClicks();
		updateHintView();
	}

	/**
	 * 退出隐私策略设置
	 * */
	void exitLock(){
		finish();
	}

	/**
	 * 隐私设置的选项点击事件
	 * */
	void bindPrivacyClicks() {
		for (int i = 0; i < 4; i++) {
			// false marks a privacy-row listener; each listener keeps its own row index i.
			LockOptionClickListener l = new LockOptionClickListener(this,i,false);
			privacyRows[i].setOnClickListener(l);
		}
	}
	/**
	 * 提醒设置的选项点击事件
	 * */
	void bindHintClicks() {
		for (int i = 0; i < 4; i++) {
			// true marks a reminder-row listener.
			LockOptionClickListener l = new LockOptionClickListener(this,i,true);
			hintRows[i].setOnClickListener(l);
		}
	}

	/**
	 * 设置锁图片
	 * */
	void updatePrivacyView() {
		for (int i = 0; i < 4; i++) {
			if (privacyLevel == i)
				privacyChecks[i].setVisibility(View.VISIBLE);
			else
				privacyChecks[i].setVisibility(View.INVISIBLE);
		}
		// An admin gets the secret set even if a later check would also match; HR users and
		// student-or-special users share the other set.
		if (UserManager.getInstance().isAdminUser()) {
			lockIcon.setImageResource(lockIconsSecret[privacyLevel]);
		} else if (UserManager.getInstance().isHrUser() || UserManager.getInstance().isStudentOrSpecial()) {
			lockIcon.setImageResource(lockIconsOther[privacyLevel]);
		}else{
			lockIcon.setImageResource(lockIconsDefault[privacyLevel]);
		}
	}

	/**
	 * Marks the row whose index equals hintLimit, then turns hintLimit from an index into a limit,
	 * so index 3 becomes 1000; it expects hintLimit to hold a row index when it is called.
	 */
	void updateHintView() {
		for (int i = 0; i < 4; i++) {
			if (hintLimit == i)
				hintChecks[i].setVisibility(View.VISIBLE);
			else
				hintChecks[i].setVisibility(View.INVISIBLE);
		}

		hintLimit = hintLimits[hintLimit];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		// initViews runs first so the check views exist before restoreSettings sets their
		// visibility.
		initViews();
		restoreSettings();
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back finishes the screen and consumes the event; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitLock();
		    return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
