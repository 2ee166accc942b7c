/*
 * Hosts the main tabbed screen: a Tabs bar and a ViewPager over a notice list, a share list and a
 * profile page, all kept in the fragments array. onCreate fills the shared static filter strings,
 * builds the views, then registers for count updates, NotifyCenter events and connectivity
 * broadcasts, and onDestroy removes them all. Results from request code 100 go to the notice or
 * share fragment by news type. Incoming events set tab refresh markers or post runnables to the UI
 * thread. Back needs two presses within two seconds unless the intent allowed returning.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.BaseCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.MineCountData;
import com.brarerio.android.colleague.data.MineCountManager;
import com.brarerio.android.colleague.data.ResultCallback2;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.NoticeFragment;
import com.brarerio.android.colleague.feed.ShareListFragment;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.receiver.OfflineStatusReceiver;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.HintSettingCallback;
import com.brarerio.android.colleague.widget.Tabs;
import com.brarerio.android.colleague.widget.TopBar;

import java.util.ArrayList;

public class ActivityMain extends BaseActivity implements
		OnTabSelectedListener,ResultCallback2,
		com.brarerio.android.colleague.widget.TabClickCallback, HintSettingCallback {

	private ViewPager viewPager;
	/*
	 * 对应不同的fragment
	 * */
	private MainPagerAdapter pagerAdapter;

	private int userId;
	/* 是否允许直接返回 */
	public boolean canReturn;

	private final String resultTag = "ON_activity_result";

	ImageView tabIcon;
	public Tabs tabs;

	ArrayList<String> tabTitles;
	ArrayList<Boolean> tabVisible;
	ImageView avatarView;
	BaseCallback hintCallback;
	TextView badgeView;
	private TopBar topBar;
	RelativeLayout bottomLayout;
	ImageView searchIcon;
	public boolean shouldRefresh = true;
	boolean firstLoad = true;
	/**
	 * Public statics shared by every instance and readable from other classes; onCreate resets
	 * these three to empty.
	 */
	public static String notifyId= "";
	public static String notifyType= "";
	public static String notifyCount = "";

	/**
	 * Preference filters that onCreate copies from the active user, or from saved config when the
	 * user is not active.
	 */
	public static String industryTypes = "";
	public static String jobTypes = "";
	public static String locations = "";
	public static String schoolIds = "";

	/**
	 * Slots 0, 1 and 2 hold the notice, share and profile fragments; getFragment fills them.
	 */
	Fragment[] fragments = new Fragment[3];

	boolean hasLoadedData = false;
	boolean hasShownTip = false;

	private OfflineStatusReceiver eventReceiver = new OfflineStatusReceiver(
			this);

	/**
	 * Read once when the activity object is built; initViews returns before binding any view when
	 * it is null.
	 */
	private ColleagueUser currentUser = CurrentUser.getInstance().getUser();

	/** The NotifyCenter events onMessage handles. */
	private static final String[] NOTIFY_KEYS = { "receiveConversation", "activityHuanXinLogin",
			"sharegetuiMessage", "notifygetuiMessage" };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; for both of them, and
		// for 110, the same extras are read and routed the same way.
		if(requestCode == 100 && resultCode == -1) {
			String id = data.getStringExtra("newsid");
			int transpond = data.getIntExtra("repostCnt", 0);//获取转发数量
			int comment = data.getIntExtra("commentcnt",0);
			// isPrise defaults to -1 when the extra is missing.
			int prise = data.getIntExtra("isPrise",-1);
			String newsType = data.getStringExtra("type");
			// Type "01" updates the share list and "00" the notice list, each in mode 2; an empty
			// type, "null" or any other type changes nothing.
			if(newsType != null && !"".equals(newsType) && !"null".equals(newsType)) {
				if("01".equals(newsType)) {
					((ShareListFragment) fragments[1]).updateShareResult(id, transpond, comment,prise,2);
				}else if("00".equals(newsType)){
					((NoticeFragment) fragments[0]).onNoticeUpdate(id, transpond, comment,prise,2);
				}
			}
		}else if(requestCode == 100 && resultCode == 0) {
			String id = data.getStringExtra("newsid");
			int transpond = data.getIntExtra("repostCnt", 0);//获取转发数量
			int comment = data.getIntExtra("commentcnt",0);
			int prise = data.getIntExtra("isPrise",-1);
			String newsType = data.getStringExtra("type");
			if(newsType != null && !"".equals(newsType) && !"null".equals(newsType)) {
				if("01".equals(newsType)) {
					((ShareListFragment) fragments[1]).updateShareResult(id, transpond, comment, prise, 2);
				}else if("00".equals(newsType)){
					((NoticeFragment) fragments[0]).onNoticeUpdate(id, transpond, comment, prise, 2);
				}
			}
		} else if(requestCode == 100 && resultCode == 101){
			// Code 101 updates only the share list, in mode 1 with a prise of 0, whatever the
			// type.
			String id = data.getStringExtra("newsid");
			int transpond = data.getIntExtra("repostCnt", 0);//获取转发数量
			int comment = data.getIntExtra("commentcnt",0);
			((ShareListFragment) fragments[1]).updateShareResult(id, transpond, comment, 0, 1);
		} else if (requestCode == 100 && resultCode == 110) {
			String id = data.getStringExtra("newsid");
			int transpond = data.getIntExtra("repostCnt", 0);//获取转发数量
			int comment = data.getIntExtra("commentcnt", 0);
			int prise = data.getIntExtra("isPrise", -1);
			String newsType = data.getStringExtra("type");
			if (newsType != null && !"".equals(newsType) && !"null".equals(newsType)) {
				if ("01".equals(newsType)) {
					((ShareListFragment) fragments[1]).updateShareResult(id, transpond, comment, prise, 2);
				} else if ("00".equals(newsType)) {
					((NoticeFragment) fragments[0]).onNoticeUpdate(id, transpond, comment, prise, 2);
				}
			}
		}
	}

	/**
	 * 处理数据更新事件
	 * */
	private void handleUserEvent(MineCountData userInfo) {
		// Skips the update once the activity is finishing.
		if (isFinishing()) {
			return;
		}

		for (int i = 0; i < fragments.length; i++) {
			if (fragments[i] instanceof UserProfileFragment) {
				UserProfileFragment profileFragment = (UserProfileFragment) fragments[i];
			}
		}
		// runOnUiThread runs the update at once when already on the UI thread and posts it
		// otherwise.
		runOnUiThread(new UpdateTabDataRunnable(this,userInfo));
	}

	final Fragment getFragment(int position) {
		// The notice and share fragments are created once and cached; position 2 gets a new
		// profile fragment on every call.
		switch (position) {
		case 0:
			if (fragments[position] == null) {
				fragments[position] = new NoticeFragment();
			}
			break;
		case 1:
			if (fragments[position] == null) {
				fragments[position] = new ShareListFragment();
			}
			break;
		case 2:
			fragments[position] = UserProfileFragment.newInstance();
			break;
		case 3:
			fragments[position] = UserProfileFragment.newInstance();
			break;

		default:
			break;
		}
		return fragments[position];
	}


	private void initOthers() {

	}

	private void initViews() {
		// The two negations cancel out, so userId is taken only when isStatusActive() is true.
		if (!UserManager.getInstance().isStatusActive() == false) {
			userId = UserManager.getInstance().getUser().uid;
		}
		// Returning here leaves tabs, viewPager and badgeView null; onTabSelected,
		// getCurrentFragment and onResume check for null before using them.
		if (currentUser == null) {
			return;
		}

		String roleid = currentUser.getRoleid();
		if ("99".equals(roleid)) {
		}
		avatarView = (ImageView) findViewById(R.id.main_tab_header_avatar);
		avatarView.setOnClickListener(new CategoryClickListener2(this));

		bottomLayout = (RelativeLayout) findViewById(R.id.iv_fb);
		bottomLayout.setVisibility(View.GONE);

		searchIcon = (ImageView) findViewById(R.id.main_head_search_icon);
		searchIcon.setImageResource(2130838287);
		tabIcon = (ImageView) findViewById(R.id.main_tab_header_icon);
		topBar = (TopBar) findViewById(R.id.top_bar);
		topBar.resetViews();
		topBar.getBackgroundRL().setBackgroundResource(R.color.list_item_title_txt_color_7);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(2130838770);
		topBar.getBtnLeft().setOnClickListener(new MainHomeClickListener(this));
		topBar.getBtnRight().setVisibility(View.VISIBLE);
		topBar.getBtnRight().setImageResource(2130837634);
		topBar.getBtnRight().setOnClickListener(new MainMessageClickListener(this));
		// The search title shows the user's company nickname.
		topBar.getSearchTitle().setText(currentUser.getCompanynick());
		topBar.getRlSearch().setOnClickListener(new MainSearchClickListener(this));
		topBar.getTitle().setTextColor(getResources().getColor(R.color.list_item_title_txt_color_4));
		topBar.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(2131296326));
		badgeView = (TextView) findViewById(R.id.main_messasge_bubble);

		tabs = (Tabs) findViewById(R.id.tl_tabs);
		// This activity receives tab clicks and hint settings through its TabClickCallback and
		// HintSettingCallback interfaces.
		tabs.setTabClickCallback(this);
		tabs.setHintSetting(this);
		// Tab 0 starts selected, which matches the pager's first page.
		tabs.setCurSelected(0);

		viewPager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(this);
		// With the offscreen limit equal to the fragment count, the pager keeps every page alive
		// once created instead of destroying pages far from the current one.
		viewPager.setOffscreenPageLimit(fragments.length);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	@Override
	public void onTabSelected(int position) {
		// firstLoad is shared with onCreate, which normally clears it first, so the adapter is
		// notified at most once between the two.
		if (firstLoad) {
			firstLoad = false;
			pagerAdapter.notifyDataSetChanged();
		}
		int currentTabIndex = position;
		if (null != viewPager) {
			// false switches the page without a smooth scroll.
			viewPager.setCurrentItem(currentTabIndex, false);
			// Position 3 is folded to 2 because the fragments array has three slots.
			if (currentTabIndex == 3) {
				currentTabIndex = 2;
			}
			if (fragments[currentTabIndex] instanceof ProfileTabsFragment) {
				ProfileTabsFragment profileFragment = (ProfileTabsFragment) fragments[currentTabIndex];
			}
		}
	}

	@Override
	public void refreshTab(int position) {
		// Positions 0 and 1 ask their list to show its load-more state, 2 sends the profile
		// fragment a "FragmentMainNew" message, and other positions do nothing; the casts expect
		// those slots to already hold those fragment types.
		if (position == 0) {
			((NoticeFragment)fragments[0]).showLoadMore();
		}
		if (position == 1) {
			((ShareListFragment)fragments[1]).showLoadMore();
		}
		if(position == 2){
			((UserProfileFragment) fragments[2]).onMessage("FragmentMainNew", null);
		}
	}

	public Fragment getCurrentFragment() {
		if (null != viewPager) {
			// Returns the cached fragment for the pager's current page, or null before the pager
			// is built.
			return fragments[viewPager.getCurrentItem()];
		}
		return null;
	}

	public void refresh(final int type, final int forceSwitchIndex) {
		// The refresh for the given type runs on the UI thread through MainRefreshRunnable.
		runOnUiThread(new MainRefreshRunnable(this, type));

	}

	public void toggleRefresh(final int type) {
		runOnUiThread(new RefreshToggleRunnable(this,type));
	}

	public void refreshHint() {
		updateHint();
	}

	public void updateHint() {
		// The title label is hidden only when a current user exists; otherwise it is left as it
		// is.
		if (CurrentUser.getInstance().getUser() != null) {
			tabs.titleLabel.setVisibility(View.GONE);
			return;
		}
	}

	/**
	 * A notice was read: clears the notice tab's dot.
	 */
	public void hideNoticeBadge() {
		tabs.setNoticeRefresh(false);
	}

	/**
	 * Shows the unread chat count in the message bubble.
	 */
	public void refreshBadge() {
		runOnUiThread(new UnreadCountRunnable(this));
	}

	/**
	 * A list of the given type (0 or 1) has count new rows: shows that tab's refresh marker.
	 */
	public void onItemChanged(int type, int count) {
		refresh(type, count);
	}

	/**
	 * The list of the given type is up to date: clears that tab's refresh marker.
	 */
	public void runBadgeUpdate(int type) {
		toggleRefresh(type);
	}

	/**
	 * 隐藏提示
	 * */
	public void hideHint() {
		tabs.titleLabel.setVisibility(View.GONE);
	}

	@Override
	public void onResult(Object event) {

		if (event instanceof MineCountData) {
			// Only MineCountData events are handled; other events are ignored.
			handleUserEvent((MineCountData) event);
		}
	}

	@Override
	public void onMessage(String key, Object value) {
		// The keys match NOTIFY_KEYS: a new conversation refreshes the unread bubble, the login
		// event runs ForceLogoutRunnable on the UI thread, and the two push messages mark the
		// share or notice tab for refresh.
		if ("receiveConversation".equals(key)) {
			runOnUiThread(new UnreadCountRunnable(this));
		} else if ("activityHuanXinLogin".equals(key)) {
			runOnUiThread(new ForceLogoutRunnable(this));
		}else if ("sharegetuiMessage".equals(key)) {
			tabs.setShareRefresh(true);
		}else if("notifygetuiMessage".equals(key)){
			tabs.setNoticeRefresh(true);
			tabs.titleLabel.setVisibility(View.GONE);
		}
	}

	public void initData() {

		CharSequence[] titlesSource = getResources().getStringArray(
				R.array.notify_fragment_type_dialog);
		tabVisible = new ArrayList<Boolean>();
		tabTitles = new ArrayList<String>();
		// Every tab starts visible and takes its title in order from the string array, so both
		// lists have the array's length.
		for (int i = 0; i < titlesSource.length; i++) {
			tabVisible.add(i, true);
		}

		for (int i = 0; i < titlesSource.length; i++) {
			tabTitles.add(i, (String) titlesSource[i]);
		}

		// Built only once, so repeated initData calls keep the same callback.
		if (null == hintCallback) {
			hintCallback = new InputFieldCallback(this);
		}
		Intent intent = getIntent();
		if (null != intent) {
			Bundle data = intent.getExtras();
			if (null != data) {
				// can_return defaults to false, which turns on the double-press exit in onKeyUp.
				canReturn = data.getBoolean("can_return", false);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.dismissLoading();
		PushManager.getInstance().initialize(this);
		// Clears the static notify fields, which outlive any one activity instance.
		notifyId = "";
		notifyType = "";
		notifyCount = "";
		// The filters come from the active user's fields, or else from stored config keys.
		if (UserManager.getInstance().isStatusActive()) {
			industryTypes = UserManager.getInstance().getUser().pfindustrytypes;
			jobTypes = UserManager.getInstance().getUser().pfjobtypes;
			locations = UserManager.getInstance().getUser().pflocations;
			schoolIds = UserManager.getInstance().getUser().pfschids;
		}else {
			industryTypes = AppConfig.getConfigValue(this, "pfindustrytypes");
			jobTypes = AppConfig.getConfigValue(this, "pfjobtypes");
			locations = AppConfig.getConfigValue(this, "pflocations");
			schoolIds = AppConfig.getConfigValue(this, "PianhaoSchids");
		}
		int delay = getResources().getInteger(R.integer.anim_duration);

		setContentView(R.layout.activity_main);

		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_activity_main);
		// Shows the main layout after the animation duration read from resources has passed.
		handler.postDelayed(new ShowLayoutRunnable(this, mainLayout), delay);

		// initData sets canReturn, the tab lists and hintCallback before the views are built.
		initData();
		initViews();// 获取UI控件，以及相关的初始化值

		initOthers();
		// Registered once the views exist, since the handlers use the tabs; the receiver re-logs in
		// when the network comes back.
		MineCountManager.getInstance().addListener(this);
		for (String key : NOTIFY_KEYS) {
			NotifyCenter.getInstance().register(key, this);
		}
		registerReceiver(eventReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// Clears firstLoad here so onTabSelected will not notify the adapter again.
		if ((firstLoad) && (null != pagerAdapter)) {
			firstLoad = false;
			pagerAdapter.notifyDataSetChanged();
		}
		new VersionChecker(this).initialize();
	}

	@Override
	protected void onDestroy() {
		// Undoes each registration made in onCreate; unregisterReceiver throws for a receiver that
		// was never registered, so the two calls must stay paired.
		MineCountManager.getInstance().removeListener(this);
		for (String key : NOTIFY_KEYS) {
			NotifyCenter.getInstance().unregister(key);
		}
		unregisterReceiver(eventReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;

		// The double-press rule applies only to back when returning is not allowed: presses 1500
		// ms apart exit, while presses 2500 ms apart show the toast again and restart the window.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (!canReturn)) {
			if ((System.currentTimeMillis() - startTime) < 2000) {
				// Caches are cleared before the activity finishes.
				clearCaches();
				finish();
			} else {
				startTime = System.currentTimeMillis();
				Toast.makeText(this, 2131427738, Toast.LENGTH_SHORT)
						.show();
				// true consumes this back press, so the activity stays open.
				result = true;
			}

		} else {
			result = super.onKeyUp(keyCode, event);
		}

		return result;
	}


	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Resets pendingCount and hides the bubble on every resume.
		pendingCount = 0;
		// badgeView is null when initViews returned early, so this check also guards the tabs call
		// below.
		if (badgeView == null) {
			return;
		}
		badgeView.setVisibility(View.GONE);
		// The current tab is refreshed only when MyApplication.stateCode is 1.
		if (MyApplication.stateCode == 1) {
			refreshTab(tabs.getCurSelected());
		}

	}

	/**
	 * Reset to 0 in onResume.
	 */
	int pendingCount = 0;

}
