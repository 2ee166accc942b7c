/*
 * Drives the colleague search, the friends, fans, followed and visitor lists, collecting people
 * and items, and board subscriptions under Robolectric, against an in-process AppServer whose
 * ServerState each test seeds directly. Every test starts logged in through loggedIn. Screens are
 * built with start, which first checks the Intent the previous screen fired and marks the new type
 * as top through Host.onTop. Tests wait with Host.idleUntil for asynchronous loads, then assert on
 * rows found by Host.row and on the request parameters the server recorded. The seeding helpers
 * change ServerState only while holding its monitor, and most skip records that already exist, so
 * a test can call them more than once.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.find;
import static com.brarerio.android.colleague.Host.row;
import static com.brarerio.android.colleague.Host.rows;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.ActivityColleagueSearch;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityFriendActive;
import com.brarerio.android.colleague.activity.ActivityFriendFans;
import com.brarerio.android.colleague.activity.ActivityFriendList;
import com.brarerio.android.colleague.activity.ActivityColleationMine;
import com.brarerio.android.colleague.activity.ActivityCollectPerson;
import com.brarerio.android.colleague.activity.ActivityRemarkName;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityFriendVistors;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityShoucang;
import com.brarerio.android.colleague.activity.ActivitybbsAttention;
import com.brarerio.android.colleague.activity.ActivitySousuo;
import com.brarerio.android.colleague.activity.ActivityMain;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServer;
import standin.ServerState;

/** Friends, fans, followed users and visitors; collections; colleague search. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	// The search screen's views (SearchFragment looks them up by number).
	private static final int CANCEL = 2131165295;
	/**
	 * INPUT is the box that send fills before firing the send action, and CLEAR empties it.
	 * HISTORY is visible while no search has run and GONE once results show. CHIPS holds the chip
	 * TextViews, and LIST shows both history entries and search results. A lookup that misses
	 * returns null, so the first call on it fails.
	 */
	private static final int INPUT = 2131165298;
	private static final int CLEAR = 2131165299;
	private static final int HISTORY = 2131165300;
	private static final int CHIPS = 2131165301;
	private static final int LIST = 2131165303;
	private static final int EMPTY = 2131165304;

	/**
	 * Fetched again by every call to loggedIn; its requests() log is what lastParam and count
	 * scan.
	 */
	private AppServer server;
	/**
	 * Every helper and check that touches its lists or accounts holds this object's monitor first,
	 * so no two of them interleave.
	 */
	private ServerState state;

	/**
	 * Runs before each test and is also called again inside one test to log in afresh; the
	 * server's data is not reset here, so a change made before that call is still there
	 * afterwards.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		// The tests treat the account logged in here as user 10001 in follows, favorites and the
		// unsubscribed map.
		Host.logIn("13800000001", "123456");
		Host.onTop(ActivityMain.class);
	}

	// ---- helpers ----

	private static View withText(View root, String text) {
		// Compares the whole text with equals, so a view whose text only contains the word does
		// not match; callers assert non-null on the result.
		return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	/**
	 * Walks all recorded requests in order and overwrites value on each path match, so the result
	 * comes from the latest matching request, or is null if none matched. For example, searches
	 * for A, then B, then C give C.
	 */
	private String lastParam(String path, String name) {
		String value = null;
		for (standin.Request r : server.requests()) {
			if (r.path().endsWith(path)) {
				value = r.param(name);
			}
		}
		return value;
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// Checking the component class first makes a screen that launched the wrong activity fail
		// here, instead of the test silently building the expected one; an Intent without a
		// component throws here.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The type is registered as top before setup() runs create, start and resume, so the
		// activity is already top while its lifecycle runs.
		Host.onTop(type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Returns an existing account for the phone unchanged, so a later call with another name keeps
	 * the first name. Otherwise it creates an activated account in company c0001 and department
	 * d0002, which is what makes it count in the random-colleague pages.
	 */
	private ServerState.Account colleague(String phone, String name) {
		// Lookup and creation happen under one lock, so two calls for the same phone cannot both
		// create an account.
		synchronized (state) {
			ServerState.Account a = state.accountByPhone(phone);
			if (a == null) {
				a = state.newAccount(phone);
				a.activated = true;
				a.companyid = "c0001";
				a.departmentid = "d0002";
				a.name = name;
				a.position = "销售";
			}
			return a;
		}
	}

	// ---- search ----

	/** Opens the colleague search from the main screen's top bar, once its chips are shown. */
	private ActivityColleagueSearch openSearch() throws Exception {
		Host.onTop(ActivityMain.class);
		// A fresh main screen on every call means each search activity is built from its own tap,
		// not from a reused screen.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.findViewById(R.id.rl_search).performClick();
		// The search activity is built from the very Intent the tap started, so start also checks
		// that the tap targets the search screen.
		ActivityColleagueSearch search = start(ActivityColleagueSearch.class, Host.nextStarted());
		ViewGroup chips = (ViewGroup) search.findViewById(CHIPS);
		// Three chips are the random chip plus the department and company chips; fewer means the
		// hot-word load has not come back, and tests read the chips and history only after this.
		Host.idleUntil(() -> chips.getChildCount() >= 3);
		return search;
	}

	private static void send(Activity search, String text) {
		EditText input = (EditText) search.findViewById(INPUT);
		input.setText(text);
		// Calls the editor action on the EditText directly, so the activity's listener runs as if
		// the keyboard sent it, reading the text just set.
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
	}

	@Test
	public void searchFindsAColleagueByATypedNameAndOpensTheirSpace() throws Exception {
		ActivityColleagueSearch search = openSearch();
		ViewGroup chips = (ViewGroup) search.findViewById(CHIPS);
		assertEquals("随机搜同事", ((TextView) chips.getChildAt(0)).getText().toString());
		assertEquals("研发部", ((TextView) chips.getChildAt(1)).getText().toString());
		assertEquals("示例科技有限公司", ((TextView) chips.getChildAt(2)).getText().toString());

		send(search, "李华");
		ListView list = (ListView) search.findViewById(LIST);
		// A result row's key is the name followed by a slash, unlike a history row keyed by the
		// plain word, so this waits for results and not for the history entry.
		Host.idleUntil(() -> row(list, "李华/") != null);
		View found = row(list, "李华/");
		assertEquals("市场部/北京市朝阳区", ((TextView) found.findViewById(R.id.department_address)).getText().toString());
		// The typed word reaches the server as the search parameter, and a finished search hides
		// the history list.
		assertEquals("李华", lastParam("/searchPersonList", "search"));
		assertEquals(View.GONE, search.findViewById(HISTORY).getVisibility());

		found.findViewById(R.id.click_area).performClick();
		Intent space = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), space.getComponent().getClassName());
		// The user id travels as a String extra here, while the job space further down takes an
		// int uid.
		assertEquals("10002", space.getStringExtra("userid"));
	}

	@Test
	public void theCompanyChipFindsTheCompanysColleagues() throws Exception {
		ActivityColleagueSearch search = openSearch();
		ListView list = (ListView) search.findViewById(LIST);
		((ViewGroup) search.findViewById(CHIPS)).getChildAt(2).performClick();
		// The company chip searches by the company's name; exactly the two colleagues already in
		// it come back, so the row count is 2.
		Host.idleUntil(() -> row(list, "张明/") != null && row(list, "李华/") != null);
		assertEquals("示例科技有限公司", lastParam("/searchPersonList", "search"));
		assertEquals(2, rows(list));
	}

	/** Scrolls the list to its last row and lets it stop there, as a user's fling would. */
	private static void scrollToEnd(ListView list) throws Exception {
		// Jumps to the last row; the wait below makes sure it is laid out as visible before the
		// scroll is reported as finished.
		list.setSelection(rows(list) - 1);
		Host.idleUntil(() -> list.getLastVisiblePosition() >= rows(list) - 1);
		// The listener is read from AbsListView's private field by reflection, and
		// SCROLL_STATE_IDLE is reported to it directly, so whatever the activity does when a
		// scroll stops runs now; the second pageNo checked afterwards shows that it loads the next
		// page.
		android.widget.AbsListView.OnScrollListener listener = (android.widget.AbsListView.OnScrollListener)
				field(android.widget.AbsListView.class, "mOnScrollListener").get(list);
		listener.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static java.lang.reflect.Field field(Class<?> type, String name) throws Exception {
		// getDeclaredField sees only fields declared on that exact class, so callers pass the
		// declaring class, and a renamed field throws NoSuchFieldException.
		java.lang.reflect.Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private int count(String path) {
		// Counts every recorded request so far in the test; callers take a count before an action
		// and compare after it.
		return (int) server.requests().stream().filter(r -> r.path().endsWith(path)).count();
	}

	@Test
	public void chipsSearchRandomColleaguesPageByScrollingAndABlankWordIsIgnored() throws Exception {
		// Eleven extra colleagues in c0001 take the company past one page of ten, so the random
		// list needs a second page.
		for (int i = 1; i <= 11; i++) {
			colleague(String.format("139000001%02d", i), "同事" + i);
		}
		ActivityColleagueSearch search = openSearch();
		// A blank word sends nothing: the search request count stays the same, and the history
		// list stays visible.
		int searches = count("/searchPersonList");
		send(search, "   ");
		assertEquals(searches, count("/searchPersonList"));
		assertEquals(View.VISIBLE, search.findViewById(HISTORY).getVisibility());

		// The clear button empties the box, so a chip searches its own word.
		search.findViewById(CLEAR).performClick();
		// An empty box matters because a chip tap searches its own word only when the box holds
		// none.
		assertEquals("", ((EditText) search.findViewById(INPUT)).getText().toString());
		ViewGroup chips = (ViewGroup) search.findViewById(CHIPS);
		chips.getChildAt(1).performClick();
		ListView list = (ListView) search.findViewById(LIST);
		Host.idleUntil(() -> row(list, "张明/") != null);
		// The department chip sends the department's name, and a colleague from another department
		// stays out of the results.
		assertEquals("研发部", lastParam("/searchPersonList", "search"));
		assertNull(row(list, "李华/"));

		chips.getChildAt(0).performClick();
		// A random-colleague page holds ten rows, so the first load stops at exactly ten.
		Host.idleUntil(() -> rows(list) == 10);
		// All c0001 accounts minus one. With ten rows a page, two pages show min(total, 20) rows:
		// 13 colleagues give 13 rows, while 25 would cap at 20.
		int total = state.accounts().stream().filter(a -> "c0001".equals(a.companyid)).mapToInt(a -> 1).sum() - 1;
		assertEquals("1", lastParam("/randomTongshi", "pageNo"));
		scrollToEnd(list);
		Host.idleUntil(() -> rows(list) > 10);
		assertEquals("2", lastParam("/randomTongshi", "pageNo"));
		// Both pages together hold every counted colleague up to two pages' worth, with no
		// duplicates or gaps.
		assertEquals(Math.min(total, 20), rows(list));

		search.findViewById(CANCEL).performClick();
		// The cancel view only finishes the activity; nothing is checked on the server.
		assertTrue(search.isFinishing());
	}

	@Test
	public void searchHistoryShowsNewestFirstAndItsEntriesSearchDeleteAndClear() throws Exception {
		ActivityColleagueSearch first = openSearch();
		send(first, "李华");
		send(first, "软件");
		send(first, "市场");
		// The sends are asynchronous, so this waits until the last word has reached the server
		// before history is read on a new screen.
		Host.idleUntil(() -> count("/searchPersonList") > 0 && "市场".equals(lastParam("/searchPersonList", "search")));

		// A word searched counts towards the company's hot words.
		ActivityColleagueSearch second = openSearch();
		ViewGroup chips = (ViewGroup) second.findViewById(CHIPS);
		assertNotNull(withText(chips, "李华"));
		ListView history = (ListView) second.findViewById(LIST);
		// History lists newest first: the last word sent sits at child 0 and the first at child 2.
		assertEquals(3, rows(history));
		assertEquals("市场", ((TextView) history.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
		assertEquals("李华", ((TextView) history.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
		row(history, "软件").findViewById(R.id.delete_area).performClick();
		// The row count drops at once on delete, while the row's view itself may take a layout
		// pass, which is why the next line waits.
		assertEquals(2, rows(history));
		Host.idleUntil(() -> row(history, "软件") == null);
		// Tapping the entry's search area runs it again, which also moves it to the top of
		// history, as the third screen shows.
		row(history, "李华").findViewById(R.id.search_area).performClick();
		Host.idleUntil(() -> row(history, "李华/") != null);
		assertEquals("李华", lastParam("/searchPersonList", "search"));

		ActivityColleagueSearch third = openSearch();
		ListView again = (ListView) third.findViewById(LIST);
		// History survives into a new activity, with the deleted entry still gone and the
		// re-searched word now first.
		assertEquals(2, rows(again));
		assertEquals("李华", ((TextView) again.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
		assertEquals("市场", ((TextView) again.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
		((View) withText(again, "清除历史记录").getParent()).performClick();
		// The clear label's parent holds the click handler; clearing empties this list, and the
		// fresh screen opened below proves the clearing was stored.
		assertEquals(0, rows(again));
		assertEquals(0, rows((ListView) openSearch().findViewById(LIST)));
	}

	// ---- friends, fans, followed users, visitors ----

	private void follow(String from, String to) {
		// An existing from/to pair ends the call, so repeated seeding never doubles a follow;
		// createdate takes the server's current time text.
		synchronized (state) {
			for (ServerState.Follow f : state.follows) {
				if (f.from.equals(from) && f.to.equals(to)) {
					return;
				}
			}
			ServerState.Follow f = new ServerState.Follow();
			f.from = from;
			f.to = to;
			f.createdate = state.nowText();
			state.follows.add(f);
		}
	}

	private void visit(String visitor, String host, String when) {
		// Always adds a record; the only caller checks for existing visits first.
		synchronized (state) {
			ServerState.Visit v = new ServerState.Visit();
			v.visitor = visitor;
			v.host = host;
			v.createdate = when;
			state.visits.add(v);
		}
	}

	/** 李华 and 张明 follow each other; 王芳 follows 张明; 张明 follows 赵强; 李华 visited twice. */
	private void people() {
		// The fan and the followed user are created or reused. 10001 and 10002 follow each other,
		// so 10002 is the only friend; the fan is a one-way follower and the followed user a
		// one-way follow.
		String fan = colleague("13900000201", "王芳").userid;
		String followed = colleague("13900000202", "赵强").userid;
		follow("10001", "10002");
		follow("10002", "10001");
		follow(fan, "10001");
		follow("10001", followed);
		synchronized (state) {
			// Visits are never merged on insert, so the two visits are added only if none from
			// 10002 to 10001 exist yet; the visitor list then shows one row counting two, with the
			// later time.
			if (state.visits.stream().noneMatch(v -> v.visitor.equals("10002") && v.host.equals("10001"))) {
				visit("10002", "10001", "2024-10-01 09:00:00");
				visit("10002", "10001", "2024-10-02 09:00:00");
			}
		}
	}

	/** Opens the main screen's profile tab and taps one of its counters' rows. */
	private Intent fromProfile(int row) throws Exception {
		Host.onTop(ActivityMain.class);
		// A new main screen is built on each call, so the pager starts from its default page
		// before being moved.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		// The row is looked up inside the current fragment's view, the page the pager now shows;
		// the returned Intent is what the caller passes to start to check and build.
		main.getCurrentFragment().getView().findViewById(row).performClick();
		return Host.nextStarted();
	}

	private static ListView listIn(View root) {
		// Takes the first ListView Host.find reaches under root.
		return (ListView) find(root, v -> v instanceof ListView);
	}

	@Test
	public void theProfilesFriendsFansFollowedAndVisitorsListWhatTheServerHolds() throws Exception {
		people();
		ActivityFriendList friends = start(ActivityFriendList.class, fromProfile(R.id.user_stats_friends_root));
		ListView list = listIn(friends.findViewById(R.id.fragment_container));
		Host.idleUntil(() -> row(list, "李华") != null);
		// Only mutual follows count as friends, so the one-way follower and the one-way followed
		// user are absent.
		assertNull(row(list, "王芳"));
		assertNull(row(list, "赵强"));

		ActivityFriendFans fans = start(ActivityFriendFans.class, fromProfile(R.id.user_stats_fans_root));
		ListView fanList = (ListView) fans.findViewById(R.id.listview);
		Host.idleUntil(() -> row(fanList, "王芳") != null);
		// Fans include the mutual friend as well as the one-way follower, but not someone only
		// followed.
		assertNotNull(row(fanList, "李华"));
		assertNull(row(fanList, "赵强"));
		assertEquals("粉丝", ((TextView) fans.findViewById(R.id.top_title)).getText().toString());

		ActivityFriendActive followed = start(ActivityFriendActive.class, fromProfile(R.id.user_stats_watching_root));
		ListView followedList = (ListView) followed.findViewById(R.id.listview);
		Host.idleUntil(() -> row(followedList, "赵强") != null);
		assertNotNull(row(followedList, "李华"));
		assertNull(row(followedList, "王芳"));

		ActivityFriendVistors visitors = start(ActivityFriendVistors.class, fromProfile(R.id.user_stats_access_root));
		ListView visitorList = (ListView) visitors.findViewById(R.id.listview_visitor);
		Host.idleUntil(() -> row(visitorList, "李华") != null);
		View visitor = row(visitorList, "李华");
		assertEquals("访问2次", ((TextView) visitor.findViewById(R.id.visitor_count)).getText().toString());
		assertEquals("2024-10-02 09:00:00", ((TextView) visitor.findViewById(R.id.visitor_time)).getText().toString());
		// Both visits from the same user fold into one row, counted and dated by the later visit.
		assertEquals(1, visitorList.getAdapter().getCount());
	}

	@Test
	public void aRowOfTheListsOpensTheUsersSpaceOrAChat() throws Exception {
		people();
		ActivityFriendList friends = start(ActivityFriendList.class, fromProfile(R.id.user_stats_friends_root));
		ListView list = listIn(friends.findViewById(R.id.fragment_container));
		Host.idleUntil(() -> row(list, "李华") != null);
		// Each row offers two targets: layout_info opens the space and tv_conversation opens a
		// chat, both with the user id as a String extra.
		row(list, "李华").findViewById(R.id.layout_info).performClick();
		Intent space = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), space.getComponent().getClassName());
		assertEquals("10002", space.getStringExtra("userid"));
		// The row is found again instead of reusing the earlier view, as the list may have rebuilt
		// its row views after the first tap.
		Host.idleUntil(() -> row(list, "李华") != null);
		row(list, "李华").findViewById(R.id.tv_conversation).performClick();
		Intent chat = Host.nextStarted();
		assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
		assertEquals("10002", chat.getStringExtra("userid"));
		friends.findViewById(R.id.back).performClick();
		assertTrue(friends.isFinishing());

		ActivityFriendFans fans = start(ActivityFriendFans.class, fromProfile(R.id.user_stats_fans_root));
		ListView fanList = (ListView) fans.findViewById(R.id.listview);
		Host.idleUntil(() -> row(fanList, "王芳") != null);
		row(fanList, "王芳").findViewById(R.id.area_space).performClick();
		space = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), space.getComponent().getClassName());
		// colleague returns the existing account here, so this only reads the fan's generated user
		// id.
		assertEquals(colleague("13900000201", "王芳").userid, space.getStringExtra("userid"));

		ActivityFriendActive followed = start(ActivityFriendActive.class, fromProfile(R.id.user_stats_watching_root));
		ListView followedList = (ListView) followed.findViewById(R.id.listview);
		Host.idleUntil(() -> row(followedList, "赵强") != null);
		row(followedList, "赵强").findViewById(R.id.ia_item_layout).performClick();
		chat = Host.nextStarted();
		assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
		// The followed list's chat Intent carries the user's name as usernick.
		assertEquals("赵强", chat.getStringExtra("usernick"));

		ActivityFriendVistors visitors = start(ActivityFriendVistors.class, fromProfile(R.id.user_stats_access_root));
		ListView visitorList = (ListView) visitors.findViewById(R.id.listview_visitor);
		Host.idleUntil(() -> row(visitorList, "李华") != null);
		row(visitorList, "李华").findViewById(R.id.visitor_right).performClick();
		chat = Host.nextStarted();
		assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
		row(visitorList, "李华").findViewById(R.id.visitor_left).performClick();
		// The left side opens the space, and its Intent is picked out by activity type through
		// Host.started instead of nextStarted.
		assertEquals("10002", Host.started(ActivityColleagueSpace.class).getStringExtra("userid"));
	}

	@Test
	public void fansAndFriendsNotSeenYetAreMarkedAndShownFirst() throws Exception {
		people();
		ActivityFriendFans fans = start(ActivityFriendFans.class, fromProfile(R.id.user_stats_fans_root));
		ListView fanList = (ListView) fans.findViewById(R.id.listview);
		Host.idleUntil(() -> row(fanList, "王芳") != null && row(fanList, "李华") != null);
		// A fan not yet seen carries the visible selected marker when first listed.
		assertEquals(View.VISIBLE, row(fanList, "李华").findViewById(R.id.selected).getVisibility());
		row(fanList, "李华").findViewById(R.id.area_name).performClick();
		Host.idleUntil(() -> row(fanList, "李华").findViewById(R.id.selected).getVisibility() != View.VISIBLE);
		// Tapping the name hides the marker as INVISIBLE, not GONE, so the row keeps its layout.
		assertEquals(View.INVISIBLE, row(fanList, "李华").findViewById(R.id.selected).getVisibility());
		assertEquals(View.VISIBLE, row(fanList, "王芳").findViewById(R.id.selected).getVisibility());
		// The fan whose marker is still shown stays at child 0.
		assertEquals("王芳", ((TextView) fanList.getChildAt(0).findViewById(R.id.nameTxt)).getText().toString());
		synchronized (state) {
			// Listing the fans has already flagged every follow of 10001 as seen on the server,
			// even though the app keeps its own marker until a tap.
			assertTrue(state.follows.stream().filter(f -> f.to.equals("10001")).allMatch(f -> f.seen));
		}

		// Friends listed once are seen; a friend made since comes first, marked.
		org.robolectric.android.controller.ActivityController<ActivityFriendList> first =
				Robolectric.buildActivity(ActivityFriendList.class, fromProfile(R.id.user_stats_friends_root));
		// The controller is kept so this first friends screen can be destroyed explicitly before
		// the new friend is made; onTop comes before setup, the same order start uses.
		Host.onTop(ActivityFriendList.class);
		first.setup();
		ListView list = listIn(first.get().findViewById(R.id.fragment_container));
		Host.idleUntil(() -> row(list, "李华") != null);
		first.pause().stop().destroy();
		String fan = colleague("13900000201", "王芳").userid;
		// Following the fan back makes the pair mutual, so the fan becomes a friend made after the
		// first listing.
		follow("10001", fan);
		ActivityFriendList again = start(ActivityFriendList.class, fromProfile(R.id.user_stats_friends_root));
		ListView list2 = listIn(again.findViewById(R.id.fragment_container));
		Host.idleUntil(() -> row(list2, "王芳") != null && row(list2, "李华") != null);
		assertEquals("王芳", ((TextView) list2.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
		// Only the new friend carries iv_mark; the friend already listed on the first screen now
		// counts as seen.
		assertEquals(View.VISIBLE, row(list2, "王芳").findViewById(R.id.iv_mark).getVisibility());
		assertTrue(row(list2, "李华").findViewById(R.id.iv_mark).getVisibility() != View.VISIBLE);
	}

	// ---- one user's lookup, collecting a person ----

	private static void lookUp(ActivitySousuo sousuo, String key) {
		EditText input = (EditText) sousuo.findViewById(R.id.et_search);
		input.setText(key);
		// This screen listens for IME_ACTION_SEARCH, unlike the colleague search, which reacts to
		// IME_ACTION_SEND.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private ServerState.Favorite favorite(String userid, String target) {
		// Only person collections with source favorite are considered; returns the first match or
		// null.
		synchronized (state) {
			for (ServerState.Favorite f : state.favorites) {
				if ("favorite".equals(f.source) && f.userid.equals(userid) && f.targetid.equals(target)) {
					return f;
				}
			}
			return null;
		}
	}

	/** Taps the job space's menu entry (the menu is built when it first shows). */
	private static View menu(ActivityJobSpace space, int entry) throws Exception {
		// The popup is shown by this tap, so the private menuPopup field is read only afterwards;
		// each call taps again, and the entry's label reflects the state at that time.
		space.findViewById(R.id.js_more).performClick();
		android.widget.PopupWindow popup = (android.widget.PopupWindow) field(ActivityJobSpace.class, "menuPopup").get(space);
		return popup.getContentView().findViewById(entry);
	}

	@Test
	public void lookingUpOneUserShowsThemAndOpensTheirJobSpace() throws Exception {
		ActivitySousuo sousuo = Robolectric.buildActivity(ActivitySousuo.class).setup().get();
		lookUp(sousuo, "13800000002");
		View found = sousuo.findViewById(R.id.user_layout);
		Host.idleUntil(() -> found.getVisibility() == View.VISIBLE);
		assertEquals("李华", ((TextView) sousuo.findViewById(R.id.tv_name)).getText().toString());
		// The typed key is sent as the vg parameter, and the found user's row becomes visible.
		assertEquals("13800000002", lastParam("/findVgList", "vg"));

		found.performClick();
		Intent space = Host.nextStarted();
		assertEquals(ActivityJobSpace.class.getName(), space.getComponent().getClassName());
		// The job space takes uid as an int extra; attstate is 00 when neither user follows the
		// other.
		assertEquals(10002, space.getIntExtra("uid", 0));
		assertEquals("00", space.getStringExtra("attstate"));

		lookUp(sousuo, "nobody");
		TextView failed = (TextView) sousuo.findViewById(R.id.tv_load_failed);
		Host.idleUntil(() -> failed.getVisibility() == View.VISIBLE);
		assertEquals("没有找到该用户", failed.getText().toString());
		// A miss shows the failure text and hides the user row left over from the earlier hit.
		assertEquals(View.GONE, found.getVisibility());
		sousuo.findViewById(R.id.btn_close).performClick();
		assertTrue(sousuo.isFinishing());
	}

	@Test
	public void aPersonIsCollectedWithARemarkFromTheJobSpaceMenuAndUncollectedThere() throws Exception {
		ActivitySousuo sousuo = Robolectric.buildActivity(ActivitySousuo.class).setup().get();
		lookUp(sousuo, "13800000002");
		Host.idleUntil(() -> sousuo.findViewById(R.id.user_layout).getVisibility() == View.VISIBLE);
		sousuo.findViewById(R.id.user_layout).performClick();
		Intent toSpace = Host.nextStarted();
		Host.onTop(ActivityJobSpace.class);
		// Built by hand from the started Intent, then the looper is idled so the space has loaded
		// before its menu is used.
		ActivityJobSpace space = Robolectric.buildActivity(ActivityJobSpace.class, toSpace).setup().get();
		ShadowLooper.idleMainLooper();

		menu(space, R.id.js_menu_collect).performClick();
		// The collect screen is started for a result, so its Intent comes from the shadow's
		// for-result queue, not from Host.nextStarted.
		Intent toCollect = shadowOf(space).getNextStartedActivityForResult().intent;
		assertEquals("10002", toCollect.getStringExtra("fuid"));
		ActivityCollectPerson collect = start(ActivityCollectPerson.class, toCollect);
		((EditText) collect.findViewById(R.id.et_name)).setText("小李");
		((EditText) collect.findViewById(R.id.et_note)).setText("市场部同事");
		collect.findViewById(R.id.btn_submit).performClick();
		Host.idleUntil(collect::isFinishing);
		toast("收藏成功");
		ServerState.Favorite kept = favorite("10001", "10002");
		assertNotNull(kept);
		// People are stored with fatype 01, while the seeded item uses 02, and the remark and note
		// are saved as typed.
		assertEquals("01", kept.fatype);
		assertEquals("小李", kept.notename);
		assertEquals("市场部同事", kept.noteinfo);
		assertEquals(2, shadowOf(collect).getResultCode());

		// Handing the collect screen's result code and Intent back to the space is what lets its
		// menu entry switch to taking the collection back.
		shadowOf(space).receiveResult(toCollect, 2, shadowOf(collect).getResultIntent());
		View item = menu(space, R.id.js_menu_collect);
		assertEquals("取消收藏", ((TextView) item).getText().toString());
		item.performClick();
		toast("取消收藏");
		assertNull(favorite("10001", "10002"));
	}

	/** Looks 13800000002 up and opens the found user's job space, once its name shows. */
	private ActivityJobSpace lookedUpSpace() throws Exception {
		ActivitySousuo sousuo = Robolectric.buildActivity(ActivitySousuo.class).setup().get();
		lookUp(sousuo, "13800000002");
		Host.idleUntil(() -> sousuo.findViewById(R.id.user_layout).getVisibility() == View.VISIBLE);
		sousuo.findViewById(R.id.user_layout).performClick();
		ActivityJobSpace space = start(ActivityJobSpace.class, Host.nextStarted());
		// An empty name means the user's data has not loaded yet, so callers get a space whose
		// header is filled.
		Host.idleUntil(() -> !((TextView) space.findViewById(R.id.js_name)).getText().toString().isEmpty());
		return space;
	}

	@Test
	public void theJobSpacesRemarkNameShowsWhenOpenedAgainAndItsChatOpensWithTheUser() throws Exception {
		// Each round expects the remark submitted in the round before. The first round sees the
		// account's own name and submits the first remark, the second sees that remark and submits
		// the second, and the third checks that the second is still shown.
		for (String remark : new String[] { "", "小李", "李经理" }) {
			ActivityJobSpace space = lookedUpSpace();
			Host.idleUntil(() -> ((TextView) space.findViewById(R.id.js_name)).getText().toString()
					.equals(remark.isEmpty() ? "李华" : remark));
			assertEquals(remark.isEmpty() ? "李华" : remark, ((TextView) space.findViewById(R.id.js_name)).getText().toString());
			menu(space, R.id.js_menu_chat).performClick();
			Intent chat = Host.nextStarted();
			assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
			assertEquals("10002", chat.getStringExtra("userid"));
			assertEquals(remark.isEmpty() ? "李华" : remark, chat.getStringExtra("usernick"));
			// The chat Intent also carries the user's picture as userhead, taken from the
			// account's napicurl.
			assertEquals(state.accountById("10002").napicurl, chat.getStringExtra("userhead"));

			space.findViewById(R.id.js_remark).performClick();
			ActivityRemarkName edit = start(ActivityRemarkName.class, Host.nextStarted());
			((EditText) edit.findViewById(R.id.remark_edit)).setText(remark.isEmpty() ? "小李" : "李经理");
			edit.findViewById(R.id.remark_submit).performClick();
			toast("备注名修改成功");
			// The space is finished so the next round builds a fresh one whose name comes from the
			// server.
			space.finish();
		}
	}

	@Test
	public void aCollectedPersonsJobSpaceOffersToTakeItBackWhenOpenedAgain() throws Exception {
		// Two rounds show that a person taken back can be collected again, and that each newly
		// opened space reads its label from the server.
		for (int round = 0; round < 2; round++) {
			ActivityJobSpace space = lookedUpSpace();
			View item = menu(space, R.id.js_menu_collect);
			assertEquals("收藏", ((TextView) item).getText().toString());
			item.performClick();
			Intent toCollect = shadowOf(space).getNextStartedActivityForResult().intent;
			ActivityCollectPerson collect = start(ActivityCollectPerson.class, toCollect);
			collect.findViewById(R.id.btn_submit).performClick();
			Host.idleUntil(collect::isFinishing);
			assertNotNull(favorite("10001", "10002"));
			space.finish();

			ActivityJobSpace again = lookedUpSpace();
			item = menu(again, R.id.js_menu_collect);
			assertEquals("取消收藏", ((TextView) item).getText().toString());
			item.performClick();
			toast("取消收藏");
			assertNull(favorite("10001", "10002"));
			again.finish();
		}
	}

	@Test
	public void eachUserOnOnePhoneIsOfferedToCollectOrTakeBackByTheirOwnCollections() throws Exception {
		ActivityJobSpace space = lookedUpSpace();
		menu(space, R.id.js_menu_collect).performClick();
		ActivityCollectPerson collect = start(ActivityCollectPerson.class, shadowOf(space).getNextStartedActivityForResult().intent);
		collect.findViewById(R.id.btn_submit).performClick();
		Host.idleUntil(collect::isFinishing);
		// The new account is given a password so it can log in on the same phone.
		colleague("13900000401", "王芳").password = "123456";
		for (String[] user : new String[][] { { "13900000401", "收藏" }, { "13800000001", "取消收藏" } }) {
			Host.logIn(user[0], "123456");
			// Each login reads only its own favorites: the new account has collected nothing,
			// while the original user collected this person above.
			assertEquals(user[1], ((TextView) menu(lookedUpSpace(), R.id.js_menu_collect)).getText().toString());
		}
	}

	@Test
	public void theLookedUpUsersSpaceOpensWithTheFollowStateHeld() throws Exception {
		// Follows accumulate across steps, since follow only adds: a one-way follow by 10001 gives
		// 01, and the reverse follow, which makes it mutual, gives 02.
		for (String[] step : new String[][] { { "10001", "10002", "01" }, { "10002", "10001", "02" } }) {
			follow(step[0], step[1]);
			ActivitySousuo sousuo = Robolectric.buildActivity(ActivitySousuo.class).setup().get();
			lookUp(sousuo, "13800000002");
			Host.idleUntil(() -> sousuo.findViewById(R.id.user_layout).getVisibility() == View.VISIBLE);
			sousuo.findViewById(R.id.user_layout).performClick();
			assertEquals(step[2], Host.nextStarted().getStringExtra("attstate"));
		}
	}

	@Test
	public void collectingAPersonTwiceIsRefusedAndBackLeavesWithoutAResult() throws Exception {
		// A hand-built Intent opens the collect screen without going through a job space.
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityCollectPerson.class)
				.putExtra("fuid", "10002").putExtra("location", "");
		ActivityCollectPerson collect = start(ActivityCollectPerson.class, intent);
		collect.findViewById(R.id.btn_submit).performClick();
		Host.idleUntil(collect::isFinishing);
		ActivityCollectPerson again = start(ActivityCollectPerson.class, intent);
		again.findViewById(R.id.btn_submit).performClick();
		toast("已经收藏过了");
		// The server refuses the duplicate, so the screen shows its message and stays open.
		assertTrue(!again.isFinishing());
		again.findViewById(R.id.back).performClick();
		assertTrue(again.isFinishing());
		// Leaving by back sets no result, so the code stays RESULT_CANCELED.
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
	}

	// ---- collections ----

	private ServerState.Favorite collected(String source, String fatype, String target, String notename) {
		// Reuses any entry of 10001 with the same source and target, so repeated calls return the
		// same live object; tests can later check whether state still contains it.
		synchronized (state) {
			for (ServerState.Favorite f : state.favorites) {
				if (f.source.equals(source) && f.userid.equals("10001") && f.targetid.equals(target)) {
					return f;
				}
			}
			ServerState.Favorite f = new ServerState.Favorite();
			f.source = source;
			f.userid = "10001";
			f.fatype = fatype;
			f.targetid = target;
			f.notename = notename;
			// address is 01 only for a favorite item of fatype 02 and empty otherwise.
			f.address = "favorite".equals(source) && "02".equals(fatype) ? "01" : "";
			f.createdate = "2024-10-03 08:00:00";
			state.favorites.add(f);
			return f;
		}
	}

	/** The ListView showing a row with the text, anywhere in the activity. */
	private static ListView listWith(Activity activity, String text) {
		// The whole decor view is searched because each pager page has its own ListView; returns
		// the first one holding a row with the text.
		return (ListView) find(activity.getWindow().getDecorView(),
				v -> v instanceof ListView && row((ListView) v, text) != null);
	}

	/** Taps the list's row that shows the text. */
	private static void tapRow(ListView list, String text) {
		View row = row(list, text);
		// performItemClick goes through the ListView's item click listener, unlike performClick on
		// a view inside the row; the id passed is 0.
		list.performItemClick(row, list.getPositionForView(row), 0);
	}

	@Test
	public void myCollectionsListCollectedPeopleAndItemsByTypeAndAPersonOpensTheirJobSpace() throws Exception {
		ServerState.Favorite person = collected("favorite", "01", "10002", "小李");
		String other = colleague("13900000301", "王芳").userid;
		collected("favorite", "01", other, "小王");
		ServerState.Favorite item = collected("favorite", "02", "s0002", "");
		Host.onTop(ActivityShoucang.class);
		ActivityShoucang mine = Robolectric.buildActivity(ActivityShoucang.class).setup().get();
		// Runs the main looper forward by that span, so tasks posted with a delay up to it run
		// before the pager is read.
		ShadowLooper.idleMainLooper(1300, java.util.concurrent.TimeUnit.MILLISECONDS);
		ViewPager pager = (ViewPager) mine.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		Host.idleUntil(() -> listWith(mine, "小李") != null);

		pager.setCurrentItem(1);
		// Page 1 lists collected items; the row names the publisher and shows a month-day date.
		Host.idleUntil(() -> listWith(mine, "市场活动") != null);
		View row = row(listWith(mine, "市场活动"), "市场活动");
		assertNotNull(withText(row, "李华"));
		assertNotNull(withText(row, "10月03日"));

		// Moves to the last page and back, so page 0's rows are tapped after the pager has moved
		// away from them.
		pager.setCurrentItem(3);
		ShadowLooper.idleMainLooper();
		pager.setCurrentItem(0);
		tapRow(listWith(mine, "小李"), "小李");
		assertEquals(10002, Host.started(ActivityJobSpace.class).getIntExtra("uid", 0));
		tapRow(listWith(mine, "小王"), "小王");
		// The uid sent is the collected person's target id parsed as an int.
		assertEquals(Integer.parseInt(other), Host.started(ActivityJobSpace.class).getIntExtra("uid", 0));
		mine.findViewById(R.id.back).performClick();
		assertTrue(mine.isFinishing());
	}

	@Test
	public void theFavouritesPageListsWhatTheUserCollected() throws Exception {
		collected("favorite", "01", "10002", "小李");
		collected("favorite", "02", "s0002", "");
		Activity page = start(com.brarerio.android.colleague.activity.ActivityFragmentContainer.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.brarerio.android.colleague.activity.ActivityFragmentContainer.class)
						.putExtra("title", "收藏").putExtra("type", 12));
		// Both the person and the item are waited for, as they appear in separate lists.
		Host.runUntil(() -> listWith(page, "李华") != null && listWith(page, "市场活动") != null);
		View person = row(listWith(page, "李华"), "李华");
		// The person row shows its department after a fixed prefix; the item row shows the item's
		// own date rather than the collect date collected sets.
		assertEquals("来自  市场部", ((TextView) person.findViewById(R.id.sourceView)).getText().toString());
		View item = row(listWith(page, "市场活动"), "市场活动");
		assertEquals("2024-09-23 20:00:00", ((TextView) item.findViewById(R.id.favDateView)).getText().toString());
	}

	@Test
	public void theCollectionFeedListsCollectedNoticesAndPostsWhichOpenAndALongPressSharesOrDeletes() throws Exception {
		// Collection-feed entries use source collection, with fatype 01 for a post and 00 for a
		// notice.
		ServerState.Favorite post = collected("collection", "01", "s0002", "");
		ServerState.Favorite notice = collected("collection", "00", "n0001", "");
		ActivityColleationMine mine = start(ActivityColleationMine.class, fromProfile(R.id.user_stats_root));
		ListView list = listIn(mine.findViewById(R.id.fragment_container));
		Host.idleUntil(() -> row(list, "周末的市场活动圆满结束。") != null && row(list, "国庆节放假通知") != null);
		// For a notice, the publish-date slot shows a label, and the department slot shows the
		// department name.
		assertEquals("通知", ((TextView) row(list, "国庆节放假通知").findViewById(R.id.txtViewPublishdate)).getText().toString());
		assertEquals("市场部", ((TextView) row(list, "国庆节放假通知").findViewById(R.id.txtViewDepartment)).getText().toString());

		// A notice opens from its whole row and a post from its no-picture layout; both detail
		// Intents carry newsid and a type equal to the entry's fatype.
		row(list, "国庆节放假通知").findViewById(R.id.relativeLayoutAlldata).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		assertEquals("n0001", detail.getStringExtra("newsid"));
		assertEquals("00", detail.getStringExtra("type"));
		row(list, "周末的市场活动圆满结束。").findViewById(R.id.linearLayoutNoPicture).performClick();
		detail = Host.nextStarted();
		assertEquals("s0002", detail.getStringExtra("newsid"));
		assertEquals("01", detail.getStringExtra("type"));

		row(list, "周末的市场活动圆满结束。").findViewById(R.id.linearLayoutNoPicture).performLongClick();
		// Long-pressing shows a dialog whose first button shares; sharing closes the dialog and
		// logs a line under the OnekeyShare tag with the post's id and text.
		android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("分享", ((TextView) menu.findViewById(R.id.btn1)).getText().toString());
		menu.findViewById(R.id.ll_btn1).performClick();
		assertTrue(!menu.isShowing());
		assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("OnekeyShare").stream()
				.anyMatch(l -> l.msg.contains("newsId=s0002") && l.msg.contains("周末的市场活动圆满结束。")));

		row(list, "周末的市场活动圆满结束。").findViewById(R.id.linearLayoutNoPicture).performLongClick();
		menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("删除", ((TextView) menu.findViewById(R.id.btn2)).getText().toString());
		// Deleting drops the post from the list and from the server, sends its id and flag to
		// /upCollection, and leaves the notice in place.
		menu.findViewById(R.id.ll_btn2).performClick();
		Host.idleUntil(() -> row(list, "周末的市场活动圆满结束。") == null);
		assertNotNull(row(list, "国庆节放假通知"));
		synchronized (state) {
			assertTrue(!state.favorites.contains(post));
		}
		assertEquals("s0002", lastParam("/upCollection", "newid"));
		assertEquals("01", lastParam("/upCollection", "flag"));
		mine.findViewById(R.id.back).performClick();
		assertTrue(mine.isFinishing());
	}

	// ---- board subscriptions ----

	private static int icon(View row) {
		// Reports which drawable resource the subscribe icon was created from, as recorded by the
		// Robolectric shadow.
		return shadowOf(((android.widget.ImageView) row.findViewById(R.id.attention_subscribe)).getDrawable())
				.getCreatedFromResId();
	}

	private ActivitybbsAttention openBoards() throws Exception {
		Host.onTop(ActivitybbsAttention.class);
		ActivitybbsAttention boards = Robolectric.buildActivity(ActivitybbsAttention.class).setup().get();
		ListView list = listIn(boards.findViewById(R.id.listview));
		// Both boards are waited for, so tests can read either row right away.
		Host.idleUntil(() -> row(list, "技术交流") != null && row(list, "生活杂谈") != null);
		return boards;
	}

	@Test
	public void boardsAreUnsubscribedAndSubscribedAgainAndTheLoginRemembersIt() throws Exception {
		ActivitybbsAttention boards = openBoards();
		ListView list = listIn(boards.findViewById(R.id.listview));
		assertEquals("分享技术心得", ((TextView) row(list, "技术交流").findViewById(R.id.attention_desc)).getText().toString());
		// The friend drawable marks a subscribed board; tapping swaps it to add_friend and sends
		// upflag 01, and the other board keeps its icon.
		assertEquals(R.drawable.friend, icon(row(list, "技术交流")));
		row(list, "技术交流").findViewById(R.id.attention_subscribe).performClick();
		Host.idleUntil(() -> icon(row(list, "技术交流")) == R.drawable.add_friend);
		assertEquals(R.drawable.add_friend, icon(row(list, "技术交流")));
		assertEquals("01", lastParam("/updateFlag", "upflag"));
		assertEquals(R.drawable.friend, icon(row(list, "生活杂谈")));

		// The next login brings the unsubscribed board back with the user.
		loggedIn();
		// The unsubscribed board still shows add_friend after the fresh login, since the server
		// keeps the choice per user.
		ActivitybbsAttention again = openBoards();
		ListView list2 = listIn(again.findViewById(R.id.listview));
		assertEquals(R.drawable.add_friend, icon(row(list2, "技术交流")));
		row(list2, "技术交流").findViewById(R.id.attention_subscribe).performClick();
		Host.idleUntil(() -> icon(row(list2, "技术交流")) == R.drawable.friend);
		// Subscribing again sends upflag 00 and removes the board from the user's unsubscribed
		// set.
		assertEquals("00", lastParam("/updateFlag", "upflag"));
		synchronized (state) {
			assertTrue(!state.unsubscribed.get("10001").contains("b0001"));
		}
		again.findViewById(R.id.backButton).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void boardsReloadByPullingDownHaveNoPageAfterTheLastAndOneGoneCannotBeUnsubscribed() throws Exception {
		ActivitybbsAttention boards = openBoards();
		ListView list = listIn(boards.findViewById(R.id.listview));
		com.handmark.pulltorefresh.library.PullToRefreshBase<?> pull =
				(com.handmark.pulltorefresh.library.PullToRefreshBase<?>) boards.findViewById(R.id.listview);
		// The request count is taken before pulling, so the pull-up's effect on it can be checked.
		int loads = count("/findAttentionList");
		// There is no page after the last, so pulling up shows a toast and ends the refresh after
		// the looper advances, with no new request.
		assertTrue(pull.pullUpToRefresh());
		toast("没有更多数据");
		ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(!pull.isRefreshing());
		assertEquals(loads, count("/findAttentionList"));
		// Pulling down reloads exactly once and shows the same two boards.
		assertTrue(pull.pullDownToRefresh());
		Host.idleUntil(() -> !pull.isRefreshing());
		assertEquals(loads + 1, count("/findAttentionList"));
		assertEquals(2, rows(list));

		ServerState.Sector gone;
		// The board is removed from the server's list before the tap, so the unsubscribe request
		// finds no such board.
		synchronized (state) {
			gone = state.sector("b0002");
			state.sectors.remove(gone);
		}
		row(list, "生活杂谈").findViewById(R.id.attention_subscribe).performClick();
		toast("取消订阅失败版块不存在");
		// The refused unsubscribe leaves the subscribed icon in place.
		assertEquals(R.drawable.friend, icon(row(list, "生活杂谈")));
	}
}

