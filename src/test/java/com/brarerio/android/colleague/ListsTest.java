/*
 * Robolectric tests that drive the app's list screens against the server state from Host and check
 * what each screen shows and what a tap starts. Each test logs in first, may add or change rows in
 * the server state while holding its monitor, then builds an activity or fragment with a chosen
 * type. It waits with Host.runUntil for a row holding a given text to appear, reached by walking
 * the shown view tree. It then checks row texts, started intents, dialogs, toasts and counters the
 * server records. Paging, refresh after a refused auth id, cached first pages and a WebView menu
 * bridge are covered too.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.runUntil;
import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.activity.ActivityFragmentContainer;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityLeaveWorld;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivitySchoolNotice;
import com.brarerio.android.colleague.activity.ProfileTabsFragment;
import com.brarerio.android.colleague.feed.AppMenuFragment;
import com.brarerio.android.colleague.feed.WebJsBridge;
import com.brarerio.android.colleague.model.MyEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServer;
import standin.ServerState;

/**
 * Robolectric runs the activities, views and main looper in the JVM, so posted work only runs when
 * a test idles the looper or waits in runUntil.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * The server comes from Host once per test; state is its mutable data, which the tests edit
	 * directly to set up or check what the app sees.
	 */
	private AppServer server;
	private ServerState state;

	/**
	 * Runs before every test, so each one starts logged in with the same account and a fresh
	 * server handle.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		login();
	}

	/**
	 * Also called mid-test after state.expire so the app holds a valid auth id again before a
	 * retry.
	 */
	private static void login() throws Exception {
		Host.logIn("13800000001", "123456");
	}

	/** The shown view whose text holds the given text, or null. */
	private static View find(View view, String text) {
		if (view == null || !view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		// The instanceof check sits in the loop condition, so a plain view never enters the loop
		// and falls through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The list row (a child of the ListView) holding the text, or null. */
	private static View row(View root, String text) {
		// Climbs from the matching text view until its parent is a ListView. If the climb leaves
		// the view tree first, because the parent is not a View, the result is null. For example,
		// a TextView in a LinearLayout in a ListView gives that LinearLayout.
		View view = find(root, text);
		while (view != null && !(view.getParent() instanceof ListView)) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		return view;
	}

	/**
	 * Waits until the row exists, then looks it up once more and asserts on it. A timeout
	 * therefore fails with a message naming the missing text instead of a later
	 * NullPointerException.
	 */
	private static View shownRow(View root, String text) throws InterruptedException {
		runUntil(() -> row(root, text) != null);
		View row = row(root, text);
		assertNotNull("no row with " + text, row);
		return row;
	}

	/**
	 * The row must be a direct ListView child, as row() returns. The position comes from the list
	 * itself, so it counts any header rows, and the id is read from the adapter at that position;
	 * performItemClick then fires the list's item click listener.
	 */
	private static void tapRow(View row) {
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/**
	 * The type extra picks what the container hosts; these tests use 1 for advanced search, 2 for
	 * recruiting, 3 for stories, 4 for school and 6 for chances. setup() runs the activity through
	 * create, start and resume before it is returned.
	 */
	private static ActivityFragmentContainer container(String title, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFragmentContainer.class)
				.putExtra("title", title).putExtra("type", type);
		Host.onTop(ActivityFragmentContainer.class);
		return Robolectric.buildActivity(ActivityFragmentContainer.class, intent).setup().get();
	}

	/**
	 * Assumes the current fragment is a ProfileTabsFragment. Idling the looper after switching the
	 * pager lets the page be created and laid out before its view is read; without it
	 * getCurrentPage could still be the old page.
	 */
	private static View page(ActivityFragmentContainer activity, int index) {
		ProfileTabsFragment tabs = (ProfileTabsFragment) activity.getCurrentFragment();
		((ViewPager) activity.findViewById(R.id.logined_view_pager)).setCurrentItem(index);
		ShadowLooper.idleMainLooper();
		return tabs.getCurrentPage().getView();
	}

	/**
	 * The created date is the stamp the tests use to order rows: one at 2099 is newer than every
	 * seeded row. The row is returned so a test can remove that exact object later.
	 */
	private ServerState.ListRow add(String list, String createdate, JSONObject fields) {
		ServerState.ListRow row = new ServerState.ListRow(list, fields, createdate);
		synchronized (state) {
			state.listRows.add(row);
		}
		return row;
	}

	/**
	 * Linear scan returning the first row of that list whose key field equals id. optString gives
	 * "" for a missing key, so such rows never match a non-empty id. Returns null when nothing
	 * matches, and callers read .fields or .hint straight away, so they rely on the row existing.
	 */
	private ServerState.ListRow listRow(String list, String key, String id) {
		synchronized (state) {
			for (ServerState.ListRow row : state.listRows) {
				if (row.list.equals(list) && id.equals(row.fields.optString(key))) {
					return row;
				}
			}
		}
		return null;
	}

	/**
	 * Fields for one hunts row; the title is built from the lid, so the lid "hx3" gives a title
	 * ending in "hx3".
	 */
	private static JSONObject hunt(String lid, String corpname) throws Exception {
		return new JSONObject().put("lid", lid).put("picurl1", "").put("title", "职位" + lid).put("tag", "")
				.put("workplace", "杭州").put("corpname", corpname).put("jobtype", "1000").put("days", "")
				.put("reward", 5000);
	}

	/**
	 * Pages 0, 1 and 2 of the recruiting container hold positions, candidates and hunts in that
	 * order.
	 */
	@Test
	public void recruitingTabsListPositionsCandidatesAndHuntsUnderTheContainersTitleAndClose() throws Exception {
		ActivityFragmentContainer activity = container("招聘", 2);
		assertEquals("招聘", text(activity.findViewById(android.R.id.content), R.id.top_title));

		View position = shownRow(page(activity, 0), "示例科技有限公司");
		assertEquals("发布人：张明", text(position, R.id.time));
		assertEquals("薪资：  15000", text(position, R.id.salary));
		assertEquals("北京", text(position, R.id.position));
		// The seeded position shows its first tag and hides the second.
		assertEquals(View.VISIBLE, position.findViewById(R.id.tag_01).getVisibility());
		assertEquals(View.GONE, position.findViewById(R.id.tag_02).getVisibility());
		// The search hint opens another container with type 1, the advanced search screen, rather
		// than filtering in place.
		activity.findViewById(R.id.advanced_search_hint).performClick();
		Intent search = Host.nextStarted();
		assertEquals(ActivityFragmentContainer.class.getName(), search.getComponent().getClassName());
		assertEquals("高级搜索", search.getStringExtra("title"));
		assertEquals(1, search.getIntExtra("type", 0));

		View candidate = shownRow(page(activity, 1), "王磊");
		assertEquals("北京", text(candidate, R.id.tv_list_item_location));
		candidate.findViewById(R.id.rl_route_list_item_container).performClick();
		Intent space = Host.nextStarted();
		assertEquals(ActivityJobSpace.class.getName(), space.getComponent().getClassName());
		// The default passed is true, so this only passes if the extra is present and false.
		assertFalse(space.getBooleanExtra("is_self", true));
		assertEquals(10002, space.getIntExtra("uid", 0));

		View hunt = shownRow(page(activity, 2), "前程咨询");
		assertEquals("深圳", text(hunt, R.id.tv_list_item_location));
		assertTrue(text(hunt, R.id.tv_list_item_reward).contains("20000"));

		// The back button finishes the container itself.
		activity.findViewById(R.id.backButton).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void advancedSearchOpensItsFilterOfJobsAndIndustries() throws Exception {
		ActivityFragmentContainer activity = container("高级搜索", 1);
		assertEquals("高级搜索", text(activity.findViewById(android.R.id.content), R.id.top_title));
		View filter = activity.findViewById(R.id.logined_button_right);
		// The filter button shows only on the advanced search container; clicking it opens a popup
		// whose two grids hold one cell per entry of the static category arrays.
		assertEquals(View.VISIBLE, filter.getVisibility());
		filter.performClick();
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		android.widget.GridView jobs = (android.widget.GridView) popup.getContentView().findViewById(R.id.act_filter_job);
		android.widget.GridView industries = (android.widget.GridView) popup.getContentView().findViewById(R.id.act_filter_industry);
		assertEquals(ProfileTabsFragment.jobCategories.length, jobs.getAdapter().getCount());
		assertEquals(ProfileTabsFragment.industryCategories.length, industries.getAdapter().getCount());
	}

	@Test
	public void advancedSearchListsTheNewsAndARowOpensItsDetail() throws Exception {
		// The first page of the advanced search lists news rows; tapping one opens the HTML5
		// screen with that row's url and title.
		View view = page(container("高级搜索", 1), 0);
		shownRow(view, "国庆节放假通知");
		tapRow(shownRow(view, "新版本发布"));
		Intent detail = Host.started(ActivityColleagueHtml5.class);
		assertEquals("http://api.service.example/news/s0001.html", detail.getStringExtra("url"));
		assertEquals("新版本发布", detail.getStringExtra("name"));
	}

	@Test
	public void chancesOpenedByTheirIntentListTheCardsAndAJobCardOpensItsUsersSpace() throws Exception {
		// Round-tripping through toString copies the stored fields, so putting new values never
		// changes the seeded row itself.
		JSONObject job = new JSONObject(listRow("chances", "title", "前端开发实习生").fields.toString());
		add("chances", "2024-09-23 09:00:00", new JSONObject(job.toString()).put("title", "急招测试").put("hrflg", "01"));
		add("chances", "2024-09-23 08:00:00", new JSONObject(job.toString()).put("title", "置顶岗位").put("ontop", "01"));
		View view = page(container("机会", 6), 0);
		shownRow(view, "秋季校园宣讲会");
		// The cards are tall: the list scrolls on until the job card is laid out.
		ListView list = (ListView) row(view, "秋季校园宣讲会").getParent();
		// Each setSelection plus idle lays out the rows near position i, so the loop stops once
		// the job card is drawn or the list runs out.
		for (int i = 0; i < list.getCount() && row(view, "李华") == null; i++) {
			list.setSelection(i);
			ShadowLooper.idleMainLooper();
		}
		// A pinned card drawn in the view of a recent-hr card shows the pinned flag.
		for (int i = 0; i < list.getCount() && row(view, "急招测试") == null; i++) {
			list.setSelection(i);
			ShadowLooper.idleMainLooper();
		}
		View recent = shownRow(view, "急招测试");
		// Position + 1 is the pinned row stamped an hour earlier. Passing the recent card's view
		// as convertView makes the adapter rebind it, so the pinned flag text and WRAP_CONTENT
		// width must be set afresh rather than left from the recent card.
		View pinned = list.getAdapter().getView(list.getPositionForView(recent) + 1, recent, list);
		assertEquals("置顶岗位", text(pinned, R.id.tv_title_a));
		assertEquals("置顶", text(pinned, R.id.tv_hr_flg));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, pinned.findViewById(R.id.tv_hr_flg).getLayoutParams().width);
		// The tap target is the card's job container, not the list item click, and it starts the
		// job space of the poster's uid.
		shownRow(view, "李华").findViewById(R.id.rl_job_con).performClick();
		Intent space = Host.started(ActivityJobSpace.class);
		assertEquals(10002, space.getIntExtra("uid", 0));
		assertFalse(space.getBooleanExtra("is_self", true));
	}

	@Test
	public void aCandidatesCardOpensThatCandidatesJobSpace() throws Exception {
		// A second candidate with uid 10001; its card must open that uid's job space, not a fixed
		// one.
		add("candidates", "2024-09-23 11:00:00", new JSONObject().put("lid", "c0002").put("picurl1", "")
				.put("title", "应届生求前端岗位").put("tag", "前端").put("zjname", "赵雪").put("zjplace", "上海")
				.put("status", "01").put("days", "").put("sex", 2).put("yearsold", 22).put("uid", 10001));
		View view = page(container("招聘", 2), 1);
		shownRow(view, "赵雪").findViewById(R.id.rl_route_list_item_container).performClick();
		assertEquals(10001, Host.started(ActivityJobSpace.class).getIntExtra("uid", 0));
	}

	@Test
	public void pullingUpLoadsTheNextPageAsOfTheFirstPagesStampAndPullingDownShowsWhatCameSince() throws Exception {
		// Ten hunts stamped 10:01 to 10:10 on one day; the newest shows on the first page and the
		// older seeded hunt does not.
		for (int i = 1; i <= 10; i++) {
			add("hunts", String.format("2024-09-21 10:%02d:00", i), hunt("hx" + i, "招聘公司" + i));
		}
		ActivityFragmentContainer activity = container("招聘", 2);
		View view = page(activity, 2);
		shownRow(view, "招聘公司10");
		assertNull(row(view, "前程咨询"));
		// Added after the first page loaded and stamped far later, so a next page taken as of the
		// first page's stamp must not include it.
		add("hunts", "2099-01-01 00:00:00", hunt("hnew", "新来的猎头"));

		PullToRefreshBase<?> pull = (PullToRefreshBase<?>) view.findViewById(R.id.common_list_view);
		pull.pullUpToRefresh();
		ListView list = (ListView) pull.getRefreshableView();
		// The pull-up load runs asynchronously; the test expects 12 rows once it lands.
		runUntil(() -> Host.rows(list) == 12);
		assertEquals(12, Host.rows(list));
		// Selecting the last position lays out the bottom rows, where the older seeded hunt now
		// sits.
		list.setSelection(11);
		shownRow(view, "前程咨询");
		assertNull(row(view, "新来的猎头"));

		pull.pullDownToRefresh();
		// The list is reset to the top on each try because the newest row is drawn first and the
		// selection was left at the bottom.
		runUntil(() -> {
			list.setSelection(0);
			return row(view, "新来的猎头") != null;
		});
		assertNotNull(row(view, "新来的猎头"));
		// The test expects 11 rows after the pull-down, fewer than the 12 shown before, so
		// refreshing replaces the loaded pages.
		assertEquals(11, Host.rows(list));
	}

	@Test
	public void aRefusedLoadShowsTheRetryDialogAndRetryLoadsAgain() throws Exception {
		ActivityFragmentContainer activity = container("招聘", 2);
		View view = page(activity, 0);
		shownRow(view, "示例科技有限公司");
		// Expiring the auth id makes the server refuse the next load, which must surface as a
		// dialog with the refusal message.
		state.expire(AppConfig.getAuthId());
		((PullToRefreshBase<?>) view.findViewById(R.id.common_list_view)).pullDownToRefresh();
		runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("授权码已失效，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

		// The confirm button retries the load, so the fresh login has to come first or the retry
		// would be refused again.
		login();
		dialog.findViewById(R.id.btn_confirm).performClick();
		shownRow(view, "示例科技有限公司");
	}

	@Test
	public void aNewListShowsTheStoredFirstPageWhenTheServerRefusesIt() throws Exception {
		// The source is kept for the process; a fresh one stores its page in this run's cache folder.
		com.brarerio.android.colleague.data.PositionRequest.clearInstance();
		shownRow(page(container("招聘", 2), 0), "示例科技有限公司");
		com.brarerio.android.colleague.data.PositionRequest.clearInstance();
		state.expire(AppConfig.getAuthId());
		View view = page(container("招聘", 2), 0);
		// The stored row shows even though the server refuses the load, and the refusal dialog is
		// still raised.
		shownRow(view, "示例科技有限公司");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("授权码已失效，请重新登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
	}

	private com.brarerio.android.colleague.activity.ActivityMyEvent myEvents() {
		// The same onTop call the container helper makes comes before building, and setup()
		// resumes the activity.
		Host.onTop(com.brarerio.android.colleague.activity.ActivityMyEvent.class);
		return Robolectric.buildActivity(com.brarerio.android.colleague.activity.ActivityMyEvent.class).setup().get();
	}

	@Test
	public void myEventsRowsShowTheirEvents() throws Exception {
		// The addressView of an event row shows the start date as month and day, so a start of
		// 2024-10-12 14:00 is expected as "10月12日".
		add("events", "2024-09-23 12:00:00", new JSONObject().put("sid", "e0300").put("url", "")
				.put("picurl", "").put("title", "新员工培训").put("stype", "01").put("category", "2")
				.put("position", "").put("startdate", "2024-10-12 14:00:00").put("enddate", "2024-10-12 16:00:00")
				.put("address", "会议室").put("content", "请准时参加").put("scope", "02"));
		View root = myEvents().getEventList().getView();
		View row = shownRow(root, "新员工培训");
		assertEquals("10月12日", text(row, R.id.addressView));
		assertEquals("请准时参加", text(row, R.id.descriptionView));
		assertEquals("10月10日", text(shownRow(root, "秋季校园宣讲会"), R.id.addressView));
	}

	@Test
	public void myEventsNextPageLeavesOutAnEventTheFirstPageShows() throws Exception {
		// Ten events stamped one minute apart fill what the first page shows.
		for (int i = 1; i <= 10; i++) {
			add("events", String.format("2024-09-21 10:%02d:00", i), new JSONObject().put("sid", "ev" + i).put("url", "")
					.put("picurl", "").put("title", "活动" + i).put("stype", "01").put("category", "1").put("position", "")
					.put("startdate", "2024-10-12 14:00:00").put("enddate", "").put("address", "").put("content", "").put("scope", "01"));
		}
		View root = myEvents().getEventList().getView();
		shownRow(root, "活动10");
		// An event dated among the first page's moves that page's last event onto the next page too.
		add("events", "2024-09-21 10:05:30", new JSONObject(listRow("events", "sid", "ev5").fields.toString())
				.put("sid", "ev5b").put("title", "补录活动"));
		PullToRefreshBase<?> pull = (PullToRefreshBase<?>) root.findViewById(R.id.common_list_view);
		pull.pullUpToRefresh();
		ListView list = (ListView) pull.getRefreshableView();
		// Counts adapter items rather than drawn rows, so events scrolled off screen still count;
		// more than one would mean the next page repeated an event from the first.
		runUntil(() -> events(list, "活动1") == 1);
		assertEquals(1, events(list, "活动1"));
		assertEquals(1, events(list, "活动2"));
	}

	/**
	 * Exact title equality is used so "活动1" does not also count "活动10"; items that are not MyEvent
	 * are skipped.
	 */
	private static int events(ListView list, String title) {
		int times = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object event = list.getAdapter().getItem(i);
			if (event instanceof MyEvent && title.equals(((MyEvent) event).title)) {
				times++;
			}
		}
		return times;
	}

	@Test
	public void myEventsSecondTabListsWhoVisited() throws Exception {
		synchronized (state) {
			// Two visits by the same visitor to the same host on different days; the list is
			// expected to merge them into one row counting 2.
			for (String when : new String[] { "2024-10-01 09:00:00", "2024-10-02 09:00:00" }) {
				ServerState.Visit v = new ServerState.Visit();
				v.visitor = "10002";
				v.host = "10001";
				v.createdate = when;
				state.visits.add(v);
			}
		}
		com.brarerio.android.colleague.activity.ActivityMyEvent activity = myEvents();
		// Clicking the tab must move the pager to its second page; getEventList then returns the
		// list whose view holds the visitor row.
		activity.findViewById(R.id.tab_event_registered_0930).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		View row = shownRow(activity.getEventList().getView(), "李华");
		assertEquals("访问2次", text(row, R.id.visitor_count));
		// The title back button finishes the activity.
		activity.findViewById(R.id.title_back_button_0929).performClick();
		assertTrue(activity.isFinishing());
	}

	/** A list nothing in the app hosts, in a bare activity, after the user pulls it down. */
	private static View pulledDown(com.brarerio.android.colleague.activity.BaseFragment list, int type) {
		// A bare FragmentActivity hosts the fragment, with its type passed as an argument. The
		// idle lets the transaction commit and the view be created before it is looked up. The
		// view is returned before the load finishes, so callers wait with shownRow.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		android.os.Bundle args = new android.os.Bundle();
		args.putInt("type", type);
		list.setArguments(args);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commit();
		ShadowLooper.idleMainLooper();
		((PullToRefreshBase<?>) list.getView().findViewById(R.id.common_list_view)).pullDownToRefresh();
		return list.getView();
	}

	@Test
	public void joinsCompaniesAndSharesListWhatTheServerHolds() throws Exception {
		// The fields object is read here without copying, so the added rows copy it through
		// toString before changing it.
		JSONObject fair = listRow("joins", "sid", "j0001").fields;
		add("joins", "2024-09-23 15:00:00", new JSONObject(fair.toString()).put("sid", "j0002").put("title", "企业专场").put("category", 3).put("hrflg", "01"));
		add("joins", "2024-09-23 14:00:00", new JSONObject(fair.toString()).put("sid", "j0003").put("title", "置顶专场").put("category", 3).put("ontop", "01"));
		View joins = pulledDown(new com.brarerio.android.colleague.activity.JoinListFragment(), 1);
		View join = shownRow(joins, "秋季双选会");
		assertEquals("地点：体育馆", text(join, R.id.addressView));
		// The date line is built from the seeded fair's start time as month, day and hour.
		assertEquals("时间：10月12日09点", text(join, R.id.dateView));
		assertEquals("招聘宣讲", text(join, R.id.categoryView));
		// A pinned job drawn in the view of an enterprise job shows the pinned flag.
		View enterprise = shownRow(joins, "企业专场");
		ListView list = (ListView) enterprise.getParent();
		// Same rebinding check as in the chances test: the enterprise row's view is reused for the
		// pinned row just after it, so statusView must show the pinned text at WRAP_CONTENT width.
		View pinned = list.getAdapter().getView(list.getPositionForView(enterprise) + 1, enterprise, list);
		assertEquals("置顶", text(pinned, R.id.statusView));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, pinned.findViewById(R.id.statusView).getLayoutParams().width);

		// Company and share lists are also fragments no activity hosts here, each loaded by a
		// pull-down with type 0.
		View company = shownRow(pulledDown(new com.brarerio.android.colleague.activity.CompanyListFragment(), 0), "示例科技有限公司");
		assertEquals("示例科技", text(company, R.id.tv_list_item_news_title));
		assertEquals("12", text(company, R.id.tv_list_item_count_value));

		View share = shownRow(pulledDown(new com.brarerio.android.colleague.activity.ShareListFragment2(), 0), "面试经验分享");
		assertEquals("来自  就业指导", text(share, R.id.item_from));
	}

	private JSONObject jobJoin(String sid, String title, String jobtype) throws Exception {
		// Starts from a copy of the seeded fair and turns it into a job join (category 3) with its
		// company, industry, job type and address.
		JSONObject join = new JSONObject(listRow("joins", "sid", "j0001").fields.toString());
		return join.put("sid", sid).put("title", title).put("category", 3).put("corpname", "示例科技有限公司")
				.put("industry", "互联网").put("jobtype", jobtype).put("address", "北京");
	}

	@Test
	public void jobJoinsShowTheirCompanyAndJobTypes() throws Exception {
		// The test expects jobtype "0110" to show the two labels checked below and "0001" to show
		// a single part-time label.
		add("joins", "2024-09-23 15:00:00", jobJoin("j0301", "Android实习生", "0110"));
		add("joins", "2024-09-23 16:00:00", jobJoin("j0302", "前端兼职", "0001"));
		View view = pulledDown(new com.brarerio.android.colleague.activity.JoinListFragment(), 1);
		View intern = shownRow(view, "Android实习生");
		assertEquals("示例科技有限公司 | 互联网", text(intern, R.id.companyView));
		assertEquals("校招", text(intern, R.id.categoryView));
		assertEquals("实习", text(intern, R.id.cateView2));
		assertEquals("北京", text(intern, R.id.address));
		assertEquals("兼职", text(shownRow(view, "前端兼职"), R.id.categoryView));
	}

	/** Posts a story (精彩故事, type 3) through the create screen. */
	private static void postStory(String title) throws Exception {
		// Type 3 opens the create screen for stories; the title and content fields are filled
		// directly before the send button is clicked.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShare.class).putExtra("type", 3);
		ActivityJBCreateShare create = Robolectric.buildActivity(ActivityJBCreateShare.class, intent).setup().get();
		create.titleEdit.setText(title);
		create.contentEdit.setText(title + "的经过");
		create.findViewById(R.id.top_sendpost).performClick();
		// Posting counts only once the success toast appears, so a later lookup of the story finds
		// it on the server.
		toast("发布成功");
	}

	private ServerState.News story(String title) {
		// Looks only at work notes of company c0001; get() throws if no story has that title.
		return state.newsOf("c0001", ServerState.WORKNOTE).stream().filter(n -> n.title.equals(title)).findFirst().get();
	}

	@Test
	public void storyTabsListThePostedStoriesWithTheirAuthorsStoreysAndLastReply() throws Exception {
		// Every existing note is marked deleted first, so the story list starts empty and the
		// storey counts below start from the two new posts.
		synchronized (state) {
			for (ServerState.News note : state.newsOf("c0001", ServerState.WORKNOTE)) {
				note.deleted = true;
			}
		}
		ActivityFragmentContainer activity = container("故事", 3);
		ProfileTabsFragment tabs = (ProfileTabsFragment) activity.getCurrentFragment();
		// The stories container has four tabs.
		assertEquals(4, tabs.pages.size());
		View view = page(activity, 0);
		PullToRefreshBase<?> list = (PullToRefreshBase<?>) view.findViewById(R.id.common_list_view);
		runUntil(() -> !list.isRefreshing());
		// An empty first load must not raise the error dialog.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(text(view, R.id.load_hint).contains("49214"));

		postStory("第一个故事");
		postStory("第二个故事");
		ServerState.News first = story("第一个故事");
		ServerState.Comment comment = new ServerState.Comment();
		comment.newid = first.newid;
		comment.userid = "10002";
		comment.comment = "写得好";
		comment.createdate = "2030-01-02 08:00:00";
		// One reply to the first story raises it to two storeys and makes its last-reply line show
		// the reply's date.
		state.addComment(comment);
		// The four tabs share one source, and a load another tab started may land in this one
		// without the newest story: the user pulls again until both show.
		runUntil(() -> {
			// A new pull starts only when no load is running, so tries never overlap; each try may
			// land another tab's load until both stories and the reply show.
			if (!list.isRefreshing()) {
				list.pullDownToRefresh();
			}
			return row(view, "第二个故事") != null && Host.has(row(view, "第一个故事"), "2楼");
		});
		View story = shownRow(view, "第一个故事");
		assertEquals("张明", text(story, R.id.item_author));
		assertEquals("2楼", text(story, R.id.item_height));
		assertEquals("最后回复：2030-01-02 08:00:00", text(story, R.id.item_last_hint));
		View second = shownRow(view, "第二个故事");
		assertEquals("1楼", text(second, R.id.item_height));
		// With no replies, the last-reply line falls back to the story's publish date and the
		// storey count is 1.
		assertEquals("最后回复：" + story("第二个故事").publishdate, text(second, R.id.item_last_hint));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void schoolTabsListNewsPublicAccountsAndCommunityPostsAndReportWhatIsOpened() throws Exception {
		// A recruiting row shows too, its top flag the recruiting icon.
		add("schoolnews", "2024-09-22 08:00:00", new JSONObject(listRow("schoolnews", "sid", "sn001").fields.toString())
				.put("sid", "sn002").put("title", "企业招聘专场").put("ontop", "00").put("hrflg", "01"));
		ActivityFragmentContainer activity = container("学校", 4);
		View news = shownRow(page(activity, 0), "校园招聘会即将开幕");
		ListView schoolNews = (ListView) news.getParent();
		// A null convertView makes the adapter build a fresh view for the recruiting row, whose
		// top text is expected empty.
		View recruiting = schoolNews.getAdapter().getView(schoolNews.getPositionForView(news) + 1, null, schoolNews);
		assertEquals("企业招聘专场", text(recruiting, R.id.text_view1));
		assertEquals("", text(recruiting, R.id.text_view_top));
		// The hint counter is read before the tap so the wait below can look for exactly one more;
		// tapping a row must make the app report the open to the server.
		int hint = listRow("schoolnews", "sid", "sn001").hint;
		tapRow(news);
		runUntil(() -> listRow("schoolnews", "sid", "sn001").hint == hint + 1);
		assertEquals(hint + 1, listRow("schoolnews", "sid", "sn001").hint);

		View publicNum = shownRow(page(activity, 1), "开学第一课");
		// The trailing space is part of the expected text.
		assertEquals("校团委 ", text(publicNum, R.id.text_view2));
		int views = listRow("publicnums", "bid", "b0001").hint;
		tapRow(publicNum);
		runUntil(() -> listRow("publicnums", "bid", "b0001").hint == views + 1);
		assertEquals(views + 1, listRow("publicnums", "bid", "b0001").hint);

		View post = shownRow(page(activity, 2), "求组队参加竞赛");
		// The department line holds the department and the author with four spaces between.
		assertEquals("数学学院    刘洋", text(post, R.id.department));
		int postViews = listRow("communicate", "tid", "t0001").hint;
		tapRow(post);
		runUntil(() -> listRow("communicate", "tid", "t0001").hint == postViews + 1);
		assertEquals(postViews + 1, listRow("communicate", "tid", "t0001").hint);
	}

	@Test
	public void schoolNoticeBoardListsNoticesMarksOneReadAndOpensTheConsultation() throws Exception {
		// The notice board is built without extras and without an onTop call.
		ActivitySchoolNotice activity = Robolectric.buildActivity(ActivitySchoolNotice.class).setup().get();
		View root = activity.findViewById(android.R.id.content);
		View notice = shownRow(root, "下周一起开始选课。");
		assertEquals("李华", text(notice, R.id.notice_nick));
		assertEquals("教务处", text(notice, R.id.notice_department));
		assertEquals("咨询  0", text(notice, R.id.notice_consult_count));
		View unread = notice.findViewById(R.id.notice_unread_icon);
		assertEquals(View.VISIBLE, unread.getVisibility());

		unread.performClick();
		// Waits for both the server-side read mark and the icon hiding, since either may land
		// first.
		runUntil(() -> listRow("schoolnotices", "lid", "l0001").readers.contains("10001") && unread.getVisibility() == View.GONE);
		assertTrue(listRow("schoolnotices", "lid", "l0001").readers.contains("10001"));
		assertEquals(View.GONE, unread.getVisibility());

		// The row is looked up again rather than reused, because the list may have redrawn after
		// marking it read.
		row(root, "下周一起开始选课。").findViewById(R.id.notice_consult_count).performClick();
		Intent consult = Host.nextStarted();
		assertEquals(ActivityLeaveWorld.class.getName(), consult.getComponent().getClassName());
		assertEquals("l0001", consult.getStringExtra("sid"));
		assertEquals("李华", consult.getStringExtra("nick"));
		ActivityLeaveWorld leave = Robolectric.buildActivity(ActivityLeaveWorld.class, consult).setup().get();
		((TextView) leave.findViewById(R.id.leave_input)).setText("几号截止？");
		leave.findViewById(R.id.leave_button).performClick();
		// The app sends the message asynchronously; the test waits until the server holds one for
		// this notice.
		runUntil(() -> state.leaveMsgs.stream().anyMatch(m -> m.sid.equals("l0001")));
		activity.findViewById(R.id.backButton).performClick();
		assertTrue(activity.isFinishing());

		// A fresh board reads the notice again, so its consult count now includes the message just
		// left.
		ActivitySchoolNotice again = Robolectric.buildActivity(ActivitySchoolNotice.class).setup().get();
		assertEquals("咨询  1", text(shownRow(again.findViewById(android.R.id.content), "下周一起开始选课。"), R.id.notice_consult_count));
	}

	@Test
	public void markingANoticeTheServerNoLongerHasShowsItsRefusal() throws Exception {
		ServerState.ListRow gone = add("schoolnotices", "2024-09-25 09:00:00", new JSONObject().put("lid", "l0099")
				.put("schid", "00001").put("uid", "10002").put("nick", "李华").put("nipicurl", "")
				.put("department", "教务处").put("createdate", "2024-09-25 09:00:00").put("noticemsg", "临时通知")
				.put("leavemsgnum", "0"));
		ActivitySchoolNotice activity = Robolectric.buildActivity(ActivitySchoolNotice.class).setup().get();
		View notice = shownRow(activity.findViewById(android.R.id.content), "临时通知");
		synchronized (state) {
			// Removed after the row is shown, so the app still offers the notice while the server
			// no longer has it.
			state.listRows.remove(gone);
		}
		notice.findViewById(R.id.notice_unread_icon).performClick();
		// Marking the removed notice must end in the deleted-notice toast.
		toast("该通知已被删除");
	}

	private ActivityColleagueWorkList workList(String userid) {
		// The userid extra chooses whose work notes are listed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueWorkList.class)
				.putExtra("userid", userid);
		Host.onTop(ActivityColleagueWorkList.class);
		return Robolectric.buildActivity(ActivityColleagueWorkList.class, intent).setup().get();
	}

	private static void longPressAndDelete(View row) {
		// A long press on the item opens the dialog; its second button is the delete action.
		row.findViewById(R.id.rl_colleague_work_item).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_btn2).performClick();
	}

	@Test
	public void workNotesListOpenANoteAndDeleteOne() throws Exception {
		// An extra note by the logged-in user, so deleting it is allowed.
		ServerState.News note = new ServerState.News("w0100", ServerState.WORKNOTE);
		note.userid = "10001";
		note.companyid = "c0001";
		note.title = "周报：修复问题";
		note.publishdate = "2024-09-27 18:00:00";
		state.addNews(note);
		ActivityColleagueWorkList activity = workList("10001");
		View root = activity.findViewById(android.R.id.content);
		View row = shownRow(root, "周报：完成登录模块");
		// Expected texts show only the date part of the last publish time and the message and like
		// counts.
		assertEquals("最后发布时间:2024-09-20", text(row, R.id.tv_colleague_work_content_text));
		assertEquals("留言：2", text(row, R.id.tv_colleague_work_time_text));
		assertEquals("赞：1", text(row, R.id.tv_colleague_work_extra_text));

		row.findViewById(R.id.rl_colleague_work_item).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		// Opening a note passes its id and the worklistflag to the detail screen.
		assertEquals("w0001", detail.getStringExtra("newsid"));
		assertTrue(detail.getBooleanExtra("worklistflag", false));

		longPressAndDelete(shownRow(root, "周报：修复问题"));
		toast("删除成功");
		assertTrue(state.news("w0100").deleted);
		// The row leaves the list only after the server reply, so the test waits before checking
		// it is gone and the other note stays.
		runUntil(() -> row(root, "周报：修复问题") == null);
		assertNull(row(root, "周报：修复问题"));
		assertNotNull(row(root, "周报：完成登录模块"));
	}

	@Test
	public void deletingAColleaguesNoteIsRefused() throws Exception {
		// A note owned by another user, which the server must refuse to delete.
		ServerState.News note = new ServerState.News("w0200", ServerState.WORKNOTE);
		note.userid = "10002";
		note.companyid = "c0001";
		note.title = "李华的周报";
		note.publishdate = "2024-09-26 18:00:00";
		state.addNews(note);
		ActivityColleagueWorkList activity = workList("10002");
		View root = activity.findViewById(android.R.id.content);
		longPressAndDelete(shownRow(root, "李华的周报"));
		toast("删除失败");
		assertFalse(state.news("w0200").deleted);
		// After the refusal, both the server's flag and the row stay unchanged.
		assertNotNull(row(root, "李华的周报"));
	}

	@Test
	public void menuPageLoadsWithTheAuthIdAndItsBridgeReloadAndBackWork() throws Exception {
		// The menu fragment is hosted in a bare FragmentActivity; the idle commits it so its
		// WebView exists.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		AppMenuFragment menu = new AppMenuFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commit();
		ShadowLooper.idleMainLooper();
		WebView web = menu.webView;
		// The first load must carry the current auth id as a query parameter.
		assertEquals("http://api.service.example/jsp/AppMenu.jsp?authId=" + AppConfig.getAuthId(),
				shadowOf(web).getLastLoadedUrl());

		// The object the page reaches as "control"; calling it directly acts as the page's script
		// would.
		WebJsBridge control = (WebJsBridge) shadowOf(web).getJavascriptInterface("control");
		control.jumpToActivity("http://api.service.example/news/menu1.html", "同事圈", "01");
		Intent page = Host.nextStarted();
		assertEquals(ActivityColleagueHtml5.class.getName(), page.getComponent().getClassName());
		assertEquals("http://api.service.example/news/menu1.html", page.getStringExtra("url"));
		assertEquals("同事圈", page.getStringExtra("name"));

		// The reload is delayed: after idling 300 ms exactly one more reload is expected and the
		// pull-to-refresh spinner is stopped.
		menu.refreshDelayed();
		int reloads = shadowOf(web).getReloadInvocations();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
		assertFalse(((PullToRefreshBase<?>) host.findViewById(R.id.pull_web)).isRefreshing());

		// The back key reaches the WebView's key listener (a WebView hands keys to its engine first).
		java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
		info.setAccessible(true);
		Object listeners = info.get(web);
		java.lang.reflect.Field onKey = listeners.getClass().getDeclaredField("mOnKeyListener");
		onKey.setAccessible(true);
		View.OnKeyListener keys = (View.OnKeyListener) onKey.get(listeners);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowOf(web).setCanGoBack(true);
		// With history, back is consumed and goes back once; without it, back is not consumed, so
		// the host can handle it.
		assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));

		// The bridge's finish call finishes the hosting activity.
		control.finishActivity();
		assertTrue(host.isFinishing());
	}
}
