/*
 * Robolectric tests that drive the logged-in main screen's notice, share and profile tabs, plus
 * the chat, dynamics and connectivity flows, against an in-process AppServer. Each test seeds the
 * shared ServerState, acts on the real views, and then checks two things: the views, and the
 * requests the server recorded. setUp logs in and puts ActivityMain on top before any screen is
 * built. open() then builds the activity, picks a tab and waits for its rows, and closeMain tears
 * it down. count, sent and lastParam read the server's request log, so assertions compare counts
 * taken before and after an action.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
import static com.brarerio.android.colleague.Host.find;
import static com.brarerio.android.colleague.Host.has;
import static com.brarerio.android.colleague.Host.row;
import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueSearch;
import com.brarerio.android.colleague.activity.ActivityDynamic;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.activity.ActivitySetting;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.activity.NotifyCenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The server and its state are shared with the app under test, so test edits to state are what
	 * the app's next request sees.
	 */
	private AppServer server;
	private ServerState state;
	/**
	 * Stays null in tests that never call open(), which is why closeMain checks it.
	 */
	private ActivityController<ActivityMain> controller;
	private ActivityMain main;

	/**
	 * Runs before every test, so each one starts with a logged-in session and the main screen
	 * registered as the top activity.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		Host.logIn("13800000001", "123456");
		Host.onTop(ActivityMain.class);
	}

	/** Each test's main screen stops with it, so it reloads nothing behind the next test's back. */
	@After
	public void closeMain() {
		// Tests for the messages and dynamics screens build their own activities and never set
		// controller, so there is nothing to tear down here.
		if (controller != null) {
			// Walks the activity through the rest of its lifecycle in order, so its receivers and
			// reload timers end before the next test starts.
			controller.pause().stop().destroy();
		}
	}

	/** Opens the main screen on the given tab once its list shows a row with the text. */
	private ListView open(int tab, String text) throws Exception {
		// setup() runs create, start and resume, so the first tab's load has already been
		// requested when the pager is switched.
		controller = Robolectric.buildActivity(ActivityMain.class).setup();
		main = controller.get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab);
		// A null text skips the wait, for tests that need the screen up but look at no list rows.
		if (text == null) {
			return null;
		}
		// The list is looked up in the current fragment's view, so it belongs to the tab just
		// selected, not to another page the pager has built.
		ListView list = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		// Waits until a row showing the text exists, which means the server's first page has been
		// bound.
		Host.idleUntil(() -> row(list, text) != null);
		return list;
	}

	/** Lets a refresh the list has posted start, and waits until it is done. */
	private static void settled(ListView list) throws Exception {
		// A refresh is posted with a delay. Idling the main looper first lets it begin; otherwise
		// isRefreshing could still be false and the wait below would pass at once.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		// The ListView's parent is the pull-to-refresh wrapper, whose flag stays true until the
		// reload has been bound.
		Host.idleUntil(() -> !((PullToRefreshBase<?>) list.getParent()).isRefreshing());
	}

	private ServerState.News news(String kind, String userid, String title) {
		// The id prefix follows the kind: a notice gets the next "n" id and any other kind the
		// next "s" id, so a SHARE gets something like s0003.
		ServerState.News n = new ServerState.News(state.nextNewsId(kind.equals(ServerState.News.NOTICE) ? "n" : "s"), kind);
		n.userid = userid;
		n.companyid = "c0001";
		n.title = title;
		// The content repeats the title so that a row can be found by that one string, whichever
		// field the row shows.
		n.contenttext = title;
		n.publishdate = state.nowText();
		// Added before open() is called, so the item arrives with the first load and needs no
		// refresh.
		state.addNews(n);
		return n;
	}

	@Test
	public void mainShellSwitchesTabsOpensTheTopBarEntriesAndExitsOnTheSecondBack() throws Exception {
		open(0, "国庆节放假通知");
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// A tab-bar click moves the pager (item 1). Setting the pager directly (item 2) must also
		// move the tab bar's selection, so the two stay in sync both ways.
		main.findViewById(R.id.secondTab).performClick();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(2);
		assertEquals(2, main.tabs.getCurSelected());
		main.findViewById(R.id.thirdTab).performClick();
		assertTrue(main.findViewById(R.id.top_bar).isShown());
		assertEquals("示例科技", ((TextView) main.findViewById(R.id.search_title)).getText().toString());
		// Each top-bar entry only starts another activity, so the test reads the started intent
		// instead of running that screen.
		main.findViewById(R.id.btnRight).performClick();
		assertEquals(ActivityMessage.class.getName(), Host.nextStarted().getComponent().getClassName());
		main.findViewById(R.id.rl_search).performClick();
		assertEquals(ActivityColleagueSearch.class.getName(), Host.nextStarted().getComponent().getClassName());

		// The first back press is consumed and returns true, leaving the activity running. Only a
		// second press finishes it.
		assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(main.isFinishing());
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void pushesMarkTheNoticeAndShareTabsAndTappingTheCurrentTabReloadsItsList() throws Exception {
		// Settling first keeps the initial load's request out of the count taken below.
		settled(open(0, "国庆节放假通知"));
		// Pushes arrive by name with a null payload. Each one shows its tab's dot even while that
		// tab is the visible one.
		NotifyCenter.getInstance().dispatch("notifygetuiMessage", null);
		NotifyCenter.getInstance().dispatch("sharegetuiMessage", null);
		View noticeDot = main.findViewById(R.id.notice_refresh);
		assertEquals(View.VISIBLE, noticeDot.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.share_refresh).getVisibility());

		// Taps the tab that is already current. This hides its dot and sends exactly one more
		// notice-list request.
		int lists = count("/findAllNoticesList");
		main.findViewById(R.id.firstTab).performClick();
		settled((ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list));
		assertEquals(View.GONE, noticeDot.getVisibility());
		assertEquals(lists + 1, count("/findAllNoticesList"));
	}

	@Test
	public void noticesShowPictureAndTextRowsAndOpeningAnUnreadOneMarksItRead() throws Exception {
		ListView list = open(0, "国庆节放假通知");
		View text = row(list, "国庆节放假通知");
		// A notice without an image has no picture view, while the one with an image has it. The
		// row layout therefore differs by content.
		assertNull(text.findViewById(R.id.notice_picture));
		assertNotNull(row(list, "技术分享会").findViewById(R.id.notice_picture));
		assertEquals("通知", text(text, R.id.notice_type_flag));
		assertEquals("市场部", text(text, R.id.department));
		assertEquals("0评论", text(text, R.id.job_space_resume_date));
		// The unread marker is visible because the logged-in user, 10001, is not yet among this
		// notice's readers.
		assertEquals(View.VISIBLE, text.findViewById(R.id.img_read_status).getVisibility());

		// Opening a notice starts the detail screen with its id and type "00". Shares use "01".
		text.findViewById(R.id.item_noticearea).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		assertEquals("n0001", detail.getStringExtra("newsid"));
		assertEquals("00", detail.getStringExtra("type"));
		// The read mark is applied only after the server call, so the test waits for the marker to
		// go. It then checks that the server recorded the reader.
		Host.idleUntil(() -> row(list, "国庆节放假通知").findViewById(R.id.img_read_status).getVisibility() == View.GONE);
		assertEquals(View.GONE, row(list, "国庆节放假通知").findViewById(R.id.img_read_status).getVisibility());
		assertTrue(state.news("n0001").readers.contains("10001"));

		// A notice already read is not reported again.
		int reads = count("/updateCnt");
		row(list, "国庆节放假通知").findViewById(R.id.item_noticearea).performClick();
		// Idling lets any request the tap would post go out, so an unchanged count proves none was
		// sent.
		ShadowLooper.idleMainLooper();
		assertEquals(reads, count("/updateCnt"));
	}

	@Test
	public void aCategoryFilterAsksOnceForItsNoticesAndAnEmptyResultShowsThePlaceholder() throws Exception {
		ListView list = open(0, "国庆节放假通知");
		row(list, "国庆节放假通知").findViewById(R.id.area_category).performClick();
		// Categories are 1-based, so 2 checks the second choice. Exactly one request must carry
		// that category, and the list must keep only matching notices.
		pick(ShadowDialog.getLatestDialog(), 2);
		Host.idleUntil(() -> row(list, "技术分享会") == null);
		assertNotNull(row(list, "国庆节放假通知"));
		assertEquals(1, sent("/findAllNoticesList", "noticestypes", "2"));

		row(list, "国庆节放假通知").findViewById(R.id.area_category).performClick();
		// A category with no notices empties the list and shows the placeholder instead.
		pick(ShadowDialog.getLatestDialog(), 15);
		View placeholder = main.getCurrentFragment().getView().findViewById(R.id.iv_nomessage);
		Host.idleUntil(() -> placeholder.getVisibility() == View.VISIBLE && Host.rows(list) == 0);
		assertEquals(View.VISIBLE, placeholder.getVisibility());
		assertEquals(0, Host.rows(list));
		// sent counts only requests carrying this exact value, so earlier loads with other
		// categories do not inflate the count.
		assertEquals(1, sent("/findAllNoticesList", "noticestypes", "15"));

		// Tapping the placeholder reloads every category.
		placeholder.performClick();
		// Same reason as in settled: the reload is posted with a delay, and a category left empty
		// means "every category".
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		Host.idleUntil(() -> placeholder.getVisibility() == View.GONE);
		assertEquals("", lastParam("/findAllNoticesList", "noticestypes"));
		assertNotNull(row(list, "技术分享会"));
	}

	@Test
	public void onlyTheAuthorDeletesANoticeByALongPress() throws Exception {
		ServerState.News mine = news(ServerState.News.NOTICE, "10001", "会议室调整");
		ListView list = open(0, "会议室调整");
		// Taken after the new notice is listed, so the delete is measured as a drop of exactly one
		// row.
		int before = list.getAdapter().getCount();
		// A long press on someone else's notice is not handled and returns false.
		assertFalse(row(list, "国庆节放假通知").findViewById(R.id.item_noticearea).performLongClick());
		// A row built for one's own notice and reused for another's no longer deletes on a long press.
		View reused = list.getAdapter().getView(list.getPositionForView(row(list, "会议室调整")), null, list);
		reused = list.getAdapter().getView(list.getPositionForView(row(list, "国庆节放假通知")), reused, list);
		assertFalse(reused.findViewById(R.id.item_noticearea).performLongClick());

		assertTrue(row(list, "会议室调整").findViewById(R.id.item_noticearea).performLongClick());
		// A long press on one's own notice starts no activity. It opens a confirm dialog, and only
		// after confirming does the row go and the server mark the item deleted.
		assertNull(Host.nextStarted());
		confirm("确认删除？");
		toast("删除成功");
		assertEquals(before - 1, list.getAdapter().getCount());
		assertTrue(mine.deleted);
	}

	@Test
	public void praisingAShareCountsItAndASecondTapTakesItBackAfterConfirming() throws Exception {
		ListView list = open(1, "周末的市场活动圆满结束。");
		View share = row(list, "周末的市场活动圆满结束。");
		// The first tap on ic_comment praises at once, with no dialog, and the count shown becomes
		// 1.
		share.findViewById(R.id.ic_comment).performClick();
		assertEquals("1", text(share, R.id.tv_tag_three));
		toast("点赞成功");
		assertTrue(state.news("s0002").praisers.contains("10001"));

		// A second tap asks for confirmation before taking the praise back. After the reply the
		// row is looked up again, because it may have been rebound.
		share.findViewById(R.id.ic_comment).performClick();
		confirm("是否取消点赞？");
		assertEquals("0", text(row(list, "周末的市场活动圆满结束。"), R.id.tv_tag_three));
		toast("取消点赞");
		assertFalse(state.news("s0002").praisers.contains("10001"));
	}

	@Test
	public void sharingOutCountsAForward() throws Exception {
		ListView list = open(1, "周末的市场活动圆满结束。");
		// Read before acting, so the check does not depend on the seeded forward count.
		int forwards = state.news("s0002").repostcnt;
		// A tap on ic_like forwards the share. The server's count and the row's tv_tag_one both go
		// up by one.
		row(list, "周末的市场活动圆满结束。").findViewById(R.id.ic_like).performClick();
		toast("转发成功");
		assertEquals(forwards + 1, state.news("s0002").repostcnt);
		assertEquals("" + (forwards + 1), text(row(list, "周末的市场活动圆满结束。"), R.id.tv_tag_one));
	}

	@Test
	public void aShareOpensItsDetailAndCommentsWhoseCountsComeBackToTheRow() throws Exception {
		ListView list = open(1, "周末的市场活动圆满结束。");
		View share = row(list, "周末的市场活动圆满结束。");
		share.findViewById(R.id.ic_share).performClick();
		Intent comment = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), comment.getComponent().getClassName());
		// The comment screen receives the share's id under "newid", not "newsid".
		assertEquals("s0002", comment.getStringExtra("newid"));
		share.findViewById(R.id.ll_intent).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		assertEquals("01", detail.getStringExtra("type"));

		Intent result = new Intent().putExtra("newsid", "s0002").putExtra("type", "01")
				.putExtra("commentcnt", 4).putExtra("repostCnt", 2).putExtra("isPrise", 1);
		// -1 is Activity.RESULT_OK. The returned counts (4 comments, 2 forwards) replace the row's
		// numbers without a reload from the server.
		shadowOf(main).receiveResult(detail, -1, result);
		ShadowLooper.idleMainLooper();
		share = row(list, "周末的市场活动圆满结束。");
		assertEquals("4", text(share, R.id.tv_tag_two));
		assertEquals("2", text(share, R.id.tv_tag_one));
	}

	@Test
	public void onlyTheAuthorSeesTheDeleteButtonOfAShare() throws Exception {
		ServerState.News mine = news(ServerState.News.SHARE, "10001", "下午茶");
		ListView list = open(1, "下午茶");
		// The delete button is hidden on another user's share. It is shown and works on one's own.
		assertEquals(View.GONE, row(list, "周末的市场活动圆满结束。").findViewById(R.id.tv_tag_four).getVisibility());
		row(list, "下午茶").findViewById(R.id.tv_tag_four).performClick();
		confirm("确认删除？");
		toast("删除成功");
		assertNull(row(list, "下午茶"));
		assertTrue(mine.deleted);
	}

	/** The first user follows the second, and visits the second's space when asked. */
	private void follow(String from, String to, boolean visit) {
		synchronized (state) {
			ServerState.Follow f = new ServerState.Follow();
			f.from = from;
			f.to = to;
			f.createdate = state.nowText();
			state.follows.add(f);
			ServerState.Visit v = new ServerState.Visit();
			v.visitor = from;
			v.host = to;
			v.createdate = state.nowText();
			// The visit is always built but only recorded when asked, so a follow can exist
			// without a visit.
			if (visit) {
				state.visits.add(v);
			}
		}
	}

	@Test
	public void theProfileTabShowsTheUserAndTheServersCountersWithBadgesForWhatIsNew() throws Exception {
		// 10002 follows and visits 10001, and 10001 follows back. That gives 1 fan, 1 concern, 1
		// visit and 1 friend, since the follow is mutual.
		follow("10002", "10001", true);
		follow("10001", "10002", false);
		open(2, null);
		View profile = main.getCurrentFragment().getView();
		Host.idleUntil(() -> "1".equals(text(profile, R.id.user_stats_fans)));
		assertEquals("张明", text(profile, R.id.user_name));
		assertEquals("No.0001", text(profile, R.id.user_number));
		assertEquals("1", text(profile, R.id.user_stats_friends));
		assertEquals("1", text(profile, R.id.user_stats_concerns));
		assertEquals("1", text(profile, R.id.user_stats_visits));

		// Two new accounts follow 10001 and only one visits. Fans rise to 3 and visits to 2, while
		// friends stay 1 because neither new follow is returned.
		follow(state.newAccount("13900000401").userid, "10001", true);
		follow(state.newAccount("13900000402").userid, "10001", false);
		// Pausing and resuming makes the tab fetch the counters again. The new-notices badge on
		// the tab and the red dot on the main screen then both appear.
		controller.pause().resume();
		Host.idleUntil(() -> "3".equals(text(profile, R.id.user_stats_fans)));
		assertEquals("1", text(profile, R.id.user_stats_friends));
		assertEquals("2", text(profile, R.id.user_stats_visits));
		assertEquals("2", text(profile, R.id.user_hints_notices));
		assertEquals(View.VISIBLE, profile.findViewById(R.id.user_hints_notices).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.message_reddot).getVisibility());

		// A tap on the user number copies its text to the system clipboard.
		profile.findViewById(R.id.user_number).performClick();
		assertEquals("No.0001", ((android.content.ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString());
		profile.findViewById(R.id.user_setting_root).performClick();
		assertEquals(ActivitySetting.class.getName(), Host.nextStarted().getComponent().getClassName());
		profile.findViewById(R.id.f_my_dynamic).performClick();
		assertEquals(ActivityDynamic.class.getName(), Host.nextStarted().getComponent().getClassName());
		profile.findViewById(R.id.title_settings).performClick();
		assertEquals(ActivityMessage.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void messagesListTheChatConversationsAndALongPressDeletesOne() throws Exception {
		// Sends a text message to 10002 so that a conversation with a known last message exists.
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setReceipt("10002");
		message.addBody(new EMTextMessageBody("明天见"));
		EMClient.getInstance().chatManager().sendMessage(message);
		// All conversations are counted rather than assuming one, since others may already exist.
		int conversations = EMClient.getInstance().chatManager().getAllConversations().size();
		ActivityMessage messages = Robolectric.buildActivity(ActivityMessage.class).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.list_conversations);
		ShadowLooper.idleMainLooper();
		assertEquals("消息", ((TextView) messages.findViewById(R.id.message_title_textview)).getText().toString());
		assertEquals(conversations, list.getAdapter().getCount());

		// A long press followed by confirming removes the conversation both from the chat manager
		// and from the adapter.
		assertTrue(row(list, "明天见").findViewById(R.id.rl_conversation_item).performLongClick());
		confirm("确认删除？");
		assertNull(EMClient.getInstance().chatManager().getConversation("10002"));
		assertEquals(conversations - 1, list.getAdapter().getCount());
		messages.findViewById(R.id.message_title_back_button).performClick();
		assertTrue(messages.isFinishing());
	}

	@Test
	public void dynamicsShowWhatIsNewSinceTheLastVisitThenTheHistoryOnRequest() throws Exception {
		// The dynamics screen is put on top before it is built, as setUp does for the main screen.
		Host.onTop(ActivityDynamic.class);
		ActivityDynamic first = Robolectric.buildActivity(ActivityDynamic.class).setup().get();
		ListView list = (ListView) first.findViewById(android.R.id.list);
		Host.idleUntil(() -> row(list, "评论：辛苦了") != null);
		assertNotNull(row(list, "赞了你"));
		// The first visit sends an empty historytime, so every event is returned.
		assertEquals("", lastParam("/findNewDynamic", "historytime"));

		// A colleague comments after the first visit (a minute on: times are kept to the second).
		String later = java.time.LocalDateTime.now().plusMinutes(1)
				.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		state.addEvent(new ServerState.Event("s0001", "10002", "01", "收到", "00", later));
		ActivityDynamic second = Robolectric.buildActivity(ActivityDynamic.class).setup().get();
		ListView again = (ListView) second.findViewById(android.R.id.list);
		Host.idleUntil(() -> row(again, "评论：收到") != null);
		assertNull(row(again, "赞了你"));
		// A later visit sends the time of the one before it, so only events after that time come
		// back.
		assertFalse(lastParam("/findNewDynamic", "historytime").isEmpty());

		// The history row reloads the older events next to the new ones.
		row(again, "查看历史消息...").performClick();
		Host.idleUntil(() -> row(again, "评论：辛苦了") != null);
		assertNotNull(row(again, "赞了你"));
		second.findViewById(R.id.back).performClick();
		assertTrue(second.isFinishing());
	}

	@Test
	public void aNetworkChangeLogsTheUserInAgainFromTheSecondOneOn() throws Exception {
		AppConfig.saveAccount(RuntimeEnvironment.getApplication(), true, "13800000001", "123456");
		open(0, null);
		String before = AppConfig.getAuthId();
		// The first connectivity change only re-broadcasts a status intent, with no toast and no
		// login.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals("状态改变", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.brarerio.android.myfuture.broadcastreceiver.InternetBroadCastReceiver".equals(i.getAction()))
				.findFirst().get().getStringExtra("status"));
		assertNull(ShadowToast.getTextOfLatestToast());

		// From the second change on, the user is logged in again. This shows a toast, gives a new
		// auth id, and sends a login request under the saved account name.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		toast("正在重新登陆，请稍后");
		Host.idleUntil(() -> !before.equals(AppConfig.getAuthId()));
		assertFalse(before.equals(AppConfig.getAuthId()));
		assertEquals("13800000001", lastParam("/userLogin", "loginname"));
	}

	/** Checks only the given category (1-based) in the check dialog and confirms it. */
	private static void pick(Dialog dialog, int category) {
		View root = dialog.getWindow().getDecorView();
		ListView choices = (ListView) find(root, v -> v instanceof ListView);
		for (int i = 0; i < choices.getAdapter().getCount(); i++) {
			choices.setItemChecked(i, i == category - 1);
		}
		find(root, v -> v instanceof android.widget.Button && "确定".equals(((TextView) v).getText().toString()))
				.performClick();
	}

	private int count(String path) {
		// Matches on the path's end so the server's base address is ignored. The log covers every
		// recorded request, so callers compare counts taken before and after.
		return (int) server.requests().stream().filter(r -> r.path().endsWith(path)).count();
	}

	/** How many calls to the path carried the parameter with the value (other screens may call it too). */
	private int sent(String path, String name, String value) {
		return (int) server.requests().stream().filter(r -> r.path().endsWith(path) && value.equals(r.param(name))).count();
	}

	/**
	 * Returns the named parameter of the last matching request, or null when no request matched.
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
}
