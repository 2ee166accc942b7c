/*
 * Shows one user's job space and switches among its layouts through the shared
 * JobSpaceSlideController singleton. onCreate clears the controller and binds it to this activity;
 * releaseResources cancels its animator, unbinds it and clears it again. The steps in onCreate run
 * in a fixed order: the extras set the uid, ownership and spaceUser before the views are found,
 * the listeners that depend on isOwnSpace are bound, the pager is built and loadUser shows or
 * fetches the user. Network replies return through the ResultListener fields built with this
 * activity. showUser is the one place that copies a User into the header and the resume text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.JobSpaceSlideController;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.SpaceShareFragment;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.HtmlEscaper;
import com.brarerio.android.colleague.widget.InfoTitle;
import com.brarerio.android.colleague.widget.MenuPopupWindow;
import com.brarerio.android.colleague.widget.OnPopListener;

/**
 * A user's job space (职业空间). Opened with extras int "type" (the user type), int "uid" (the space
 * owner; missing means your own space), boolean "is_self", String "attstate" (00 not followed, 01
 * followed, 02 mutual) and boolean "is_userlogined".
 * <p>
 * The header shows the user; below it a panel holds the pager with the user's shares (tab 0) and
 * photo wall (tab 1). JobSpaceSlideController slides the panel: state 1 shows header and panel,
 * state 0 the panel over the header (the list), state 2 the picture resume behind them.
 */
public class ActivityJobSpace extends BaseActivity implements OnPopListener, ViewPager.OnPageChangeListener {

	/**
	 * The user whose space is shown: handed over by the screen that opens this one and replaced by
	 * the loaded user.
	 */
	public static User spaceUser;

	int currentUid;
	int targetUid;
	int userType;

	String concernStatus = "";
	String attState;
	String backname;
	String nick;
	String vgCode;
	String accessCount, concernsCount, fansCount, friendsCount;
	String collectIds = "";

	public boolean isOwnSpace;
	boolean isLoggedIn;
	boolean isCollected;
	boolean loading;
	private boolean spaceMode = true;

	/**
	 * Each reply handler is built once with this activity and reused for every request of its
	 * kind.
	 */
	ResultListener addConcernListener = new AddConcernCallback(this);
	ResultListener cancelConcernListener = new CancelConcernCallback(this);
	ResultListener cancelCollectListener = new CancelCollectCallback(this);
	ResultListener shieldListener = new BlockCallback(this);
	private ResultListener userListener = new UserInfoCallback(this);

	PointF touchDown = new PointF();
	PointF touchUp = new PointF();

	/** 自己空间的菜单 */
	MenuPopupWindow popupMenu;
	/** 别人空间的菜单 */
	MenuPopupWindow menuPopup;
	View collectView;

	/**
	 * Its length, 2, sets the pager's offscreen limit; reloadData looks at slot 0.
	 */
	public BaseFragment[] fragments = new BaseFragment[2];
	private ViewPager viewPager;
	private JobSpacePagerAdapter pagerAdapter;

	public View rootLayout;
	public View headerLayout;
	public View spacePanel;
	public View bottomView;
	public View tabBar;
	View tabOne;
	View tabTwo;
	public InfoTitle titleBar;
	public View titleBackground;
	public TextView titleText;
	public int panelHeight;

	ScrollView scrollView;
	View contentView;
	int contentHeight;

	private ImageView avatarView;
	private TextView nameView;
	private TextView vgCodeView;
	ImageView concernIcon;
	TextView praiseCountView;
	private TextView remarkView;
	private TextView jobDreamView;
	private TextView jobDreamMeasureView;
	private TextView resumeText;
	private View resumeBackButton;
	private ImageView moreButton;

	private void readIntentExtras() {
		Intent intent = getIntent();
		User me = UserManager.getInstance().getUser();
		// -1 when nobody is logged in; a missing "uid" extra then also yields -1, and the space
		// counts as one's own.
		currentUid = me != null ? me.uid : -1;
		userType = intent.getIntExtra("type", 0);
		// Defaults to whether a user is loaded.
		isLoggedIn = intent.getBooleanExtra("is_userlogined", me != null);
		targetUid = intent.getIntExtra("uid", currentUid);
		isOwnSpace = intent.getBooleanExtra("is_self", false) || targetUid == currentUid;
		attState = intent.getStringExtra("attstate");
		// collectIds keeps the other collected persons, saved as they are when this one is taken back.
		collectIds = AppConfig.getCollectIds(this).replace("," + targetUid + ",", ",");
		// Collected exactly when removing ",uid," changed the stored list. With ",5,12," and uid
		// 12, collectIds becomes ",5," and isCollected is true; with uid 7 nothing changes and it
		// is false.
		isCollected = !collectIds.equals(AppConfig.getCollectIds(this));
		// A missing "attstate" counts as "00".
		concernStatus = attState != null ? attState : "00";
		// A user handed over for another uid is not the one to show.
		if (isOwnSpace) {
			// An own space always shows the logged-in user, which may be null.
			spaceUser = me;
		} else if (spaceUser != null && spaceUser.uid != targetUid) {
			spaceUser = null;
		}
	}

	private void findViews() {
		rootLayout = findViewById(R.id.js_root);
		titleBar = (InfoTitle) findViewById(R.id.js_title_bar);
		titleBackground = findViewById(R.id.js_title_bg);
		titleText = (TextView) findViewById(R.id.js_title_text);
		moreButton = (ImageView) findViewById(R.id.js_more);

		headerLayout = findViewById(R.id.js_header);
		avatarView = (ImageView) findViewById(R.id.js_avatar);
		nameView = (TextView) findViewById(R.id.js_name);
		vgCodeView = (TextView) findViewById(R.id.js_vg_code);
		concernIcon = (ImageView) findViewById(R.id.js_concern);
		praiseCountView = (TextView) findViewById(R.id.js_praise_count);
		remarkView = (TextView) findViewById(R.id.js_remark);
		jobDreamView = (TextView) findViewById(R.id.js_jobdream);
		jobDreamMeasureView = (TextView) findViewById(R.id.js_jobdream_measure);

		spacePanel = findViewById(R.id.js_panel);
		tabBar = findViewById(R.id.js_tab_bar);
		tabOne = findViewById(R.id.js_tab_one);
		tabTwo = findViewById(R.id.js_tab_two);
		viewPager = (ViewPager) findViewById(R.id.js_viewpager);
		bottomView = findViewById(R.id.js_bottom);

		scrollView = (ScrollView) findViewById(R.id.js_scroll);
		contentView = findViewById(R.id.js_resume_content);
		resumeText = (TextView) findViewById(R.id.js_resume_text);
		resumeBackButton = findViewById(R.id.js_resume_back);
	}

	private void bindListeners() {
		titleBar.setTitle2("职业空间");
		titleBar.setBtnRightVisiblity(View.GONE);
		// 返回按状态一步步退回：列表 → 职业空间 → 关闭，图片简历 → 职业空间
		titleBar.setBtnLeftOnClickListener(new ModeResetClickListener(this));
		titleText.setOnClickListener(new ModeToggleClickListener(this));
		resumeBackButton.setOnClickListener(new ModeSwitchClickListener(this));
		findViewById(R.id.js_close).setOnClickListener(new JobSpaceBackListener(this));
		findViewById(R.id.js_refresh).setOnClickListener(new RefreshClickListener2(this));
		moreButton.setOnClickListener(new JobSpaceMenuClickListener(this));

		// 上下滑动头部切换状态
		headerLayout.setOnTouchListener(new JobSpaceSwipeListener(this));
		bottomView.setOnTouchListener(new JobSpaceSwipeListener(this));
		// 覆盖在上面的面板和标题背景不把点击漏给下面
		spacePanel.setOnClickListener(new NoopClickListener(this));
		titleBackground.setOnClickListener(new PlaceholderClickListener(this));
		contentView.setOnClickListener(new FinishCheckClickListener(this));
		// ViewHeightListener, which holds this activity, is called after every layout pass of the
		// resume content, not just the first.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHeightListener(this));

		concernIcon.setOnClickListener(new ConcernClickListener(this));
		vgCodeView.setOnClickListener(new CopyCodeClickListener(this));
		// The remark name can only be set on another user's space.
		if (!isOwnSpace) {
			remarkView.setVisibility(View.VISIBLE);
			remarkView.setOnClickListener(new RemarkNameClickListener(this));
		} else {
			remarkView.setVisibility(View.GONE);
		}

		tabOne.setOnClickListener(new ToggleTabClickListener(this));
		tabTwo.setOnClickListener(new ToggleTabTwoClickListener(this));
		findViewById(R.id.js_tab_two_title).setOnClickListener(new ToggleSecondClickListener(this));
	}

	private void initViewPager() {
		pagerAdapter = new JobSpacePagerAdapter(this);
		// A limit equal to the two pages keeps both fragments alive once created, so switching
		// tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(fragments.length);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// The pager is already on page 0, so this only marks the first tab.
		selectView(tabOne);
	}

	private void updateConcernIcon() {
		// An own space always shows the name tag; any status other than "01" or "02", including
		// "00", shows the plain concern icon.
		if (isOwnSpace) {
			concernIcon.setImageResource(R.drawable.icon_name_tag);
		} else if ("01".equals(concernStatus)) {
			concernIcon.setImageResource(R.drawable.concerned_qingkuang);
		} else if ("02".equals(concernStatus)) {
			concernIcon.setImageResource(R.drawable.concerned_changfan);
		} else {
			concernIcon.setImageResource(R.drawable.concern);
		}
	}

	private void loadUser() {
		// An own space never asks the server; if no user was loaded, the header stays empty.
		if (isOwnSpace) {
			if (spaceUser != null) {
				showUser(spaceUser);
			}
			return;
		}
		// A handed-over user shows at once while fresh data loads; without one, the loading dialog
		// covers the wait, and userListener takes the reply.
		if (spaceUser != null) {
			showUser(spaceUser);
		} else {
			CommonUtils.showLoading(this, "请稍等");
		}
		UserManager.getInstance().loadUserInfo(targetUid + "", userListener);
		// 记录访客
		RequestParams params = new RequestParams();
		params.put("hostuserid", targetUid + "");
		params.put("authId", AppConfig.getAuthId());
		// The visit is recorded each time this method runs for another user's space.
		UserManager.getInstance().saveOrUpdateVisitors(params, new RefreshCallback(this));
	}

	/**
	 * 显示空间主人的信息
	 */
	void showUser(User user) {
		if (user == null) {
			return;
		}
		// Stored so that later calls, such as after a remark-name change, redraw from the same
		// object.
		spaceUser = user;
		nick = user.nick;
		backname = user.backname;
		// The VG code shown is the uid as text.
		vgCode = String.valueOf(user.uid);

		ImageLoader.getInstance().displayImage(user.nipicsurl, avatarView, MyApplication.getInstance().avatarOptions);
		avatarView.setOnClickListener(new PortraitClickListener2(this, user));

		// The name shown is the remark name (on other users' spaces only), then the nick, then the
		// real name, and otherwise empty. On one's own space with remark "A" and nick "B", "B"
		// shows.
		String shownName = "";
		if (!isOwnSpace && backname != null && !backname.isEmpty()) {
			shownName = backname;
		} else if (nick != null && !nick.isEmpty()) {
			shownName = nick;
		} else if (user.name != null) {
			shownName = user.name;
		}
		nameView.setText(shownName);
		vgCodeView.setText("VG码：" + vgCode);
		// A missing praise count shows as "0".
		praiseCountView.setText(user.praise != null ? user.praise : "0");
		remarkView.setText(backname != null && !backname.isEmpty() ? backname : "备注名");
		updateConcernIcon();

		// 职业理想只在一行放得下时显示在头部，完整内容在图片简历里
		String jobDream = user.jobdream != null ? new HtmlEscaper().unescape(user.jobdream) : "";
		// The visible view is cleared and the measure view gets the full text; SingleLineTextTask
		// is posted so it runs after this method returns rather than now.
		jobDreamView.setText("");
		jobDreamMeasureView.setText(jobDream);
		handler.post(new SingleLineTextTask(this, jobDreamMeasureView, jobDreamView, jobDream));

		resumeText.setText(buildResume(user, jobDream));
	}

	/**
	 * One "label：value" line per field that has content, each ending in a newline.
	 */
	private String buildResume(User user, String jobDream) {
		StringBuilder sb = new StringBuilder();
		appendLine(sb, "姓名", user.name);
		appendLine(sb, "当前状态", user.curstatus);
		appendLine(sb, "学校", user.school);
		appendLine(sb, "专业", user.profession);
		appendLine(sb, "所在行业", user.industry);
		appendLine(sb, "所在公司", user.company);
		appendLine(sb, "担任职位", user.job);
		appendLine(sb, "期望职位", user.expjob);
		appendLine(sb, "工作经历", user.workexp);
		appendLine(sb, "能力", user.ability);
		appendLine(sb, "职业理想", jobDream);
		appendLine(sb, "一句话介绍", user.description);
		return sb.toString();
	}

	private void appendLine(StringBuilder sb, String label, String value) {
		// Null, empty and the literal text "null" all count as no value, so the label is left out.
		if (value != null && !value.isEmpty() && !"null".equals(value)) {
			sb.append(label).append("：").append(value).append('\n');
		}
	}

	/**
	 * 收藏菜单项：已收藏显示"取消收藏"
	 */
	void refreshCollectState(View view, boolean collected) {
		// collectView stays null until the other-user menu has popped once, so calls before that
		// do nothing.
		if (view == null) {
			return;
		}
		view.setSelected(collected);
		if (view instanceof TextView) {
			((TextView) view).setText(collected ? "取消收藏" : "收藏");
		}
	}

	/**
	 * 取消关注前确认；确定后按 type 发送请求
	 */
	void decideBut(String message, int type) {
		// The dialog shows message, and the type goes to ConcernResultCallback; no callback is
		// passed for the other choice.
		CommonUtils.showConfirmDialog(this, null, message, true, true, new ConcernResultCallback(this, type), null);
	}

	/**
	 * 职业空间模式（非图片简历）时标签可以切换
	 */
	boolean isSwitchOn() {
		return spaceMode;
	}

	public void setSpaceMode(boolean spaceMode) {
		this.spaceMode = spaceMode;
		// The resume back button shows only outside space mode.
		resumeBackButton.setVisibility(spaceMode ? View.GONE : View.VISIBLE);
	}

	/**
	 * 选中一个标签：另一个取消，翻到对应的页
	 */
	void selectView(View view) {
		View other = view == tabOne ? tabTwo : tabOne;
		view.setSelected(true);
		other.setSelected(false);
		int page = view == tabOne ? 0 : 1;
		// The guard stops a loop: setCurrentItem leads to onPageSelected, which calls back into
		// this method, and this method then finds the pager already on that page.
		if (viewPager.getCurrentItem() != page) {
			viewPager.setCurrentItem(page);
		}
	}

	void deselectView(View view) {
		view.setSelected(false);
	}

	/**
	 * 正在刷新或动画中
	 */
	boolean hasPendingTask() {
		// A non-null animator on the controller counts as an animation in progress.
		return loading || JobSpaceSlideController.getInstance().animator != null;
	}

	/**
	 * 刷新：重新取用户信息，并重新加载分享列表
	 */
	void reloadData() {
		CommonUtils.showLoading(this, "请稍等");
		UserManager.getInstance().loadUserInfo(targetUid + "", new JobSpaceCallback2(this));
		// The share list reloads only while its fragment exists and has a view.
		if (fragments[0] instanceof SpaceShareFragment && fragments[0].getView() != null) {
			((SpaceShareFragment) fragments[0]).refreshOrLoadFirst();
		}
	}

	void releaseResources() {
		if (popupMenu != null) {
			popupMenu.dismiss();
		}
		if (menuPopup != null) {
			menuPopup.dismiss();
		}
		CommonUtils.dismissLoading();
		JobSpaceSlideController controller = JobSpaceSlideController.getInstance();
		// The animator is cancelled before the controller drops this activity and its instance is
		// cleared.
		if (controller.animator != null) {
			controller.animator.cancel();
		}
		controller.setActivity(null);
		controller.clearInstance();
	}

	/**
	 * 0 为分享列表，1 为照片墙
	 */
	BaseFragment getFragmentAt(int position) {
		Bundle args = new Bundle();
		// Both arguments are strings: "true" or "false", and the uid as text, so uid 42 becomes
		// "42".
		args.putString("is_self", isOwnSpace + "");
		args.putString("uid", targetUid + "");
		BaseFragment fragment;
		if (position == 0) {
			fragment = new SpaceShareFragment();
		} else {
			fragment = PhotoWallFragment.newInstance();
		}
		fragment.setArguments(args);
		return fragment;
	}

	public int getCurrentTab() {
		return viewPager.getCurrentItem();
	}

	void showMenu() {
		if (isFinishing()) {
			return;
		}
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		if (isOwnSpace) {
			// Each menu is built on first use and kept for later taps.
			if (popupMenu == null) {
				popupMenu = new MenuPopupWindow(getLayoutInflater(), this, R.layout.pop_job_space_connect_menu, 0,
						getResources().getDimensionPixelSize(R.dimen.pop_win_width), getResources().getDimensionPixelSize(R.dimen.pop_win_height));
			}
			popupMenu.show(wm, moreButton, 0, 0);
		} else {
			if (menuPopup == null) {
				menuPopup = new MenuPopupWindow(getLayoutInflater(), this, R.layout.pop_job_space_connect_menu_other, 0,
						getResources().getDimensionPixelSize(R.dimen.pop_win_width), getResources().getDimensionPixelSize(R.dimen.pop_win_height));
			}
			// Refreshed before showing because the collect state can change while the menu is
			// closed, as in onActivityResult.
			refreshCollectState(collectView, isCollected);
			menuPopup.show(wm, moreButton, 0, 0);
		}
	}

	@Override
	public void onPop(View view) {
		if (isOwnSpace) {
			view.findViewById(R.id.js_menu_myinfo).setOnClickListener(new MyInfoClickListener(this));
			view.findViewById(R.id.js_menu_privacy).setOnClickListener(new PrivacyClickListener(this));
			view.findViewById(R.id.js_menu_message).setOnClickListener(new MyMessageClickListener(this));
			view.findViewById(R.id.js_menu_visitor).setOnClickListener(new RecentVisitorClickListener(this));
		} else {
			// Captured here because this is the only place the activity gets the collect item from
			// the other-user menu layout.
			collectView = view.findViewById(R.id.js_menu_collect);
			collectView.setOnClickListener(new CollectClickListener(this));
			view.findViewById(R.id.js_menu_block).setOnClickListener(new FollowClickListener(this));
			view.findViewById(R.id.js_menu_mail).setOnClickListener(new SendMailClickListener2(this));
			view.findViewById(R.id.js_menu_chat).setOnClickListener(new LoginRequiredClickListener(this));
			refreshCollectState(collectView, isCollected);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectView(position == 0 ? tabOne : tabTwo);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ActivityCollectPerson 收藏成功返回 2，带收藏时填的名字
		if (requestCode == 0 && resultCode == 2) {
			isCollected = true;
			if (data != null && data.getStringExtra("backname") != null) {
				backname = data.getStringExtra("backname");
				// Redrawing puts the new remark name into the header and the remark label.
				if (spaceUser != null) {
					spaceUser.backname = backname;
					showUser(spaceUser);
				}
			}
			refreshCollectState(collectView, isCollected);
			// The menu is closed after its state is updated.
			if (menuPopup != null) {
				menuPopup.dismiss();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 面板收回（图片简历）后再展开时恢复到这个高度
		if (hasFocus && panelHeight == 0 && JobSpaceSlideController.getInstance().state == 1) {
			panelHeight = spacePanel.getHeight();
		}
	}

	@Override
	public void onBackPressed() {
		JobSpaceSlideController controller = JobSpaceSlideController.getInstance();
		// 职业空间状态下直接关闭，其它状态先退回
		if (controller.state == 1 || hasPendingTask()) {
			releaseResources();
			super.onBackPressed();
		} else {
			controller.changeState(4);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_space);
		// 每次进入都用新的滑动控制器
		JobSpaceSlideController.getInstance().clearInstance();
		JobSpaceSlideController.getInstance().setActivity(this);

		// readIntentExtras comes first because isOwnSpace, targetUid and spaceUser decide how the
		// listeners, the icon, the pager and loadUser behave.
		readIntentExtras();
		findViews();
		bindListeners();
		// Starts in space mode, with the resume back button hidden.
		setSpaceMode(true);
		updateConcernIcon();
		initViewPager();
		loadUser();
	}
}
