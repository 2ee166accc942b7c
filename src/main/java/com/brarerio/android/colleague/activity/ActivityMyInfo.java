/*
 * Shows the signed-in user's own profile in a two-tab pager, a basic profile tab and a job
 * expectation tab, with launch extras that pick the starting tab and what Back leads to.
 * setupViews reads those extras and shows a long toast when any of nine required profile fields is
 * empty. initData adds both fragments and the logout button. onKeyUp keeps the user here until the
 * same fields are filled, then may open the welcome or main flow and finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

public class ActivityMyInfo extends ViewPagerActivity {
	/**
	 * Default true keeps the first tab. It is set from "base_or_full" only when the intent has
	 * extras, and Bundle.getBoolean gives false for a missing key, so extras without that key lead
	 * initData to call selectTab(1).
	 */
	private boolean baseOrFull = true;
	/**
	 * When true, a complete profile on Back calls ActivityWelcome.ensureActive, and loginSource is
	 * not checked.
	 */
	private boolean toSchool = false;
	/** 标识是否是第一次进入这个页面 */
	private String loginSource = "";
	static final int[] iconResIds = new int[] { R.id.tab_icon_basic,
			R.id.tab_icon_more };

	@Override
	void setupViews() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// getString gives null for a missing key; onKeyUp compares with "frist".equals, so
				// null just means the main screen is not started.
				loginSource = bundle.getString("frist_login");
				toSchool = bundle.getBoolean("toSchool");
				baseOrFull = bundle.getBoolean("base_or_full");
			}
		}
		User user = UserManager.getInstance().getUser();
		if (null != user) {
			String avatar = user.nipicurl;
			String nick = user.nick;
			String sex = user.sex;
			String birthday = user.birthday;
			String location = user.location;
			String schid = user.schid;
			String gradate = user.gradate;
			String profession = user.profession;
			String grade = user.grade;
			String curstatus = user.curstatus;
			// The long toast fires when any one of these nine fields is null or empty.
			if (avatar == null || avatar.length() == 0 || nick == null
					|| nick.length() == 0 || sex == null || sex.length() == 0
					|| birthday == null || birthday.length() == 0
					|| location == null || location.length() == 0
					|| schid == null || schid.length() == 0 || gradate == null
					|| gradate.length() == 0 || grade == null
					|| grade.length() == 0 || curstatus == null
					|| curstatus.length() == 0) {
				Toast.makeText(this, "尊敬的示例用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	void initData() {
		super.initData();
		dispatchEvent(UserProfileFragment2.newInstance());
		dispatchEvent(JobExpectFragment.newInstance());
		if (!baseOrFull) {
			this.selectTab(1);
		}
		((ImageButton) findViewById(R.id.btn_up))
				.setOnClickListener(new MyInfoLogoutListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the current panel only while the activity is not finishing; super is not
		// called, so nothing else here sees them.
		if (!isFinishing()) {
			getPanel().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both are assigned before super.onCreate runs, so they are already set during the base
		// class's creation work.
		tabIds = iconResIds;
		layoutId = R.layout.activity_my_info;
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The checks run in a fixed order and only the first empty field is named, after which
		// Back is consumed by returning true. For example, with both nick and sex empty only the
		// nickname prompt shows.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			User user = UserManager.getInstance().getUser();
			if (user != null) {
				String avatar = user.nipicurl;
				String nick = user.nick;
				String sex = user.sex;
				String birthday = user.birthday;
				String location = user.location;
				String schid = user.schid;
				String gradate = user.gradate;
				String profession = user.profession;
				String grade = user.grade;
				String curstatus = user.curstatus;
				if (avatar == null || avatar.length() == 0) {
					Toast.makeText(this, "请设置用户头像", Toast.LENGTH_SHORT).show();
				} else if (nick == null || nick.length() == 0) {
					Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
				} else if (sex == null || sex.length() == 0) {
					Toast.makeText(this, "请设置性别", Toast.LENGTH_SHORT).show();
				} else if (birthday == null || birthday.length() == 0) {
					Toast.makeText(this, "请设置出生年月", Toast.LENGTH_SHORT)
							.show();
				} else if (location == null || location.length() == 0) {
					Toast.makeText(this, "请设置所在地", Toast.LENGTH_SHORT).show();
				} else if (schid == null || schid.length() == 0) {
					Toast.makeText(this, "请设置毕业院校", Toast.LENGTH_SHORT).show();
				} else if (gradate == null || gradate.length() == 0) {
					Toast.makeText(this, "请设置毕业时间", Toast.LENGTH_SHORT).show();
				} else if (grade == null || grade.length() == 0) {
					Toast.makeText(this, "请设置学历", Toast.LENGTH_SHORT).show();
				} else if (curstatus == null || curstatus.length() == 0) {
					Toast.makeText(this, "请设置当前状态", Toast.LENGTH_SHORT).show();
				} else {
					// With every field filled, toSchool leads to ensureActive; otherwise a
					// loginSource of "frist" starts the main screen with false, and otherwise the
					// activity only finishes.
					if (toSchool) {
						ActivityWelcome.ensureActive(this);
					} else if ("frist".equals(loginSource)) {
						ActivityWelcome.startMain(this, false);
					}
					finish();
					return false;
				}
				return true;
			}
		}
		// Other keys, and Back with no current user, take the base behavior.
		return super.onKeyUp(keyCode, event);
	}

}
