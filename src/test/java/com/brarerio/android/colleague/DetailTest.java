/*
 * Drives the app's detail screens end to end under Robolectric, against an in-process server whose
 * state the tests read and change directly. Each test acts as user 10001 on items posted by user
 * 10002, seeded into the shared ServerState. It opens a screen either by tapping a row on the main
 * screen's share tab or by building the activity from a hand-made intent. It then clicks widgets
 * and waits with runUntil until toasts, server state and view text agree. Results a screen hands
 * back are read from its shadow, and sometimes fed into the caller with receiveResult to check
 * that the caller updates its counters.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
import static com.brarerio.android.colleague.Host.find;
import static com.brarerio.android.colleague.Host.row;
import static com.brarerio.android.colleague.Host.runUntil;
import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.activity.ActivityComment;
import com.brarerio.android.colleague.activity.ActivityDynamic;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.activity.ActivityWebview;
import com.brarerio.android.colleague.activity.HtmlJsBridge;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.widget.TopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.senab.photoview.PhotoView;

import standin.AppServer;
import standin.ServerState;

/**
 * The Robolectric runner supplies the framework shadows that shadowOf, ShadowDialog and
 * buildActivity rely on throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Fetched again before every test; its requests() log of calls the app made is what lastParam
	 * scans.
	 */
	private AppServer server;
	/**
	 * Shortcut to server.state(); tests change its News and Comment objects and assert on the
	 * counters, praisers and lists the app's actions change.
	 */
	private ServerState state;

	/**
	 * Runs before each test: fetches the server, logs in and calls Host.onTop with ActivityMain,
	 * which the dynamics test replaces with its own screen.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		// Every test acts as user 10001, the id the assertions look for in praisers, favourites
		// and the account record.
		Host.logIn("13800000001", "123456");
		Host.onTop(ActivityMain.class);
	}

	/** A news item of the kind posted now by 李华 (10002), at the top of its list. */
	private ServerState.News post(String kind, String text) {
		// Passes "s" to state.nextNewsId for shares and "h" for every other kind, so repeated
		// posts within one test get distinct ids.
		ServerState.News n = new ServerState.News(state.nextNewsId(kind.equals(ServerState.News.SHARE) ? "s" : "h"), kind);
		// The poster is user 10002, so the logged-in user 10001 always acts on someone else's
		// item; praise and favourite checks depend on this split.
		n.userid = "10002";
		n.companyid = "c0001";
		n.title = text;
		n.contenttext = text;
		// The URL embeds the new id; the detail test compares it with the URL its web view loaded.
		n.contenturl = "http://api.service.example/news/" + n.newid + ".html";
		n.publishdate = state.nowText();
		// Added before any screen is built, so the first list load already includes it; callers
		// keep the returned object and read its counters after app actions.
		state.addNews(n);
		return n;
	}

	/** A comment of 李华's on the item. */
	private ServerState.Comment seedComment(ServerState.News n, String text, String createdate) {
		// createdate is passed in so that a test can fix the order of comments in a thread.
		ServerState.Comment c = new ServerState.Comment();
		c.newid = n.newid;
		c.userid = "10002";
		c.comment = text;
		c.createdate = createdate;
		// Callers keep the comment addComment returns, since its lid is what a reply's flid must
		// match.
		return state.addComment(c);
	}

	/** The intent a tap on the share row with this text starts from the main screen's share tab. */
	private Intent fromShareRow(String text, int view) throws Exception {
		// A fresh main screen is built each time and its pager moved to page 1, the share tab,
		// whose fragment list holds the row.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ListView list = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		// Waits for the tab's load; without it row() would still return null and the click below
		// would fail.
		runUntil(() -> row(list, text) != null);
		// The view id picks the part of the row tapped: callers use ll_intent to reach the detail
		// and ic_share to reach the comment thread, as they assert.
		row(list, text).findViewById(view).performClick();
		// Returns the started intent without launching it; callers build the target activity from
		// it themselves.
		return Host.nextStarted();
	}

	/**
	 * Walks the whole request log and overwrites on each match, so the value comes from the last
	 * request whose path ends with the given suffix, and it stays null when no request matched.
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

	/**
	 * True when the server holds a favourite with source "collection" for this user and item; the
	 * state's monitor is held for the whole scan.
	 */
	private boolean collected(String userid, String newid) {
		synchronized (state) {
			return state.favorites.stream().anyMatch(f -> "collection".equals(f.source)
					&& f.userid.equals(userid) && f.targetid.equals(newid));
		}
	}

	/**
	 * Walks every button of the detail screen on one share, then checks the counts the screen
	 * hands back to its caller when closed.
	 */
	@Test
	public void newsDetailPraisesCollectsCommentsSharesAndHandsTheCountsBack() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "月度总结");
		// Counts are captured before any action, so the later +1 checks hold whatever post set
		// them to.
		int comments = share.commentcnt;
		int forwards = share.repostcnt;
		Intent intent = fromShareRow("月度总结", R.id.ll_intent);
		assertEquals(ActivityMainInfoDetailAll.class.getName(), intent.getComponent().getClassName());
		ActivityMainInfoDetailAll detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, intent)
				.setup().get();
		assertEquals("李华", text(detail, R.id.news_name_0930));
		// The item's page is hosted in a fragment; the web view inside it is found later by type.
		assertNotNull(detail.getSupportFragmentManager().findFragmentById(R.id.webview_fragment_container_0930));

		// Praise, then take it back after confirming.
		detail.findViewById(R.id.praise_button_0930).performClick();
		toast("点赞成功");
		// The server side changes after the toast shows, so runUntil polls until 10001 appears
		// before asserting.
		runUntil(() -> share.praisers.contains("10001"));
		assertTrue(share.praisers.contains("10001"));
		// Waits for the local praised flag, keyed by poster 10002 and the item id, before the
		// second click, which then asks for confirmation.
		runUntil(() -> AppConfig.isPraised(detail, "10002", share.newid));
		detail.findViewById(R.id.praise_button_0930).performClick();
		// The undo request follows only after this confirmation dialog is answered.
		confirm("是否取消点赞？");
		toast("取消点赞");
		runUntil(() -> !share.praisers.contains("10001"));
		assertFalse(share.praisers.contains("10001"));

		// Collect, then take it back.
		detail.findViewById(R.id.read_later_button_0930).performClick();
		toast("收藏成功");
		runUntil(() -> collected("10001", share.newid));
		// The detail screen's collect request carries sfrm "01"; the news page test expects "02"
		// from its own screen.
		assertEquals("01", lastParam("/upCollection", "sfrm"));
		runUntil(() -> AppConfig.isCollected(detail, "10002", share.newid));
		detail.findViewById(R.id.read_later_button_0930).performClick();
		toast("取消收藏");
		runUntil(() -> !collected("10001", share.newid));
		assertFalse(collected("10001", share.newid));

		// Comment in the bottom dialog: counted on the row and listed in the thread.
		WebView page = (WebView) find(detail.findViewById(R.id.webview_fragment_container_0930), v -> v instanceof WebView);
		detail.findViewById(R.id.comment_button_0930).performClick();
		// The comment box is a dialog, so its views are found on the latest dialog rather than on
		// the activity.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_input_edittext_0930)).setText("写得好");
		dialog.findViewById(R.id.comment_submit_textview_0930).performClick();
		toast("提交评论完成");
		// Asserted right after the toast with no runUntil, so both the server count and the
		// screen's counter must already be updated when the toast shows.
		assertEquals(comments + 1, share.commentcnt);
		assertEquals("" + (comments + 1), text(detail, R.id.comment_count_textview));
		synchronized (state) {
			assertTrue(state.comments.stream().anyMatch(c -> c.newid.equals(share.newid) && c.comment.equals("写得好")));
		}

		// Share out: the forward is counted.
		assertEquals(share.contenturl, shadowOf(page).getLastLoadedUrl());
		// Hands the chrome client a page title as a loading page would, before the share button is
		// pressed.
		shadowOf(page).getWebChromeClient().onReceivedTitle(page, "市场活动");
		detail.findViewById(R.id.share_button_0930).performClick();
		toast("分享成功");
		assertEquals(forwards + 1, share.repostcnt);

		// The comment list opens with the item.
		detail.findViewById(R.id.comment_list_button_0930).performClick();
		Intent list = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), list.getComponent().getClassName());
		// The comment list receives the item id under the extra key newid.
		assertEquals(share.newid, list.getStringExtra("newid"));

		detail.findViewById(R.id.title_back_button_0929).performClick();
		assertTrue(detail.isFinishing());
		Intent result = shadowOf(detail).getResultIntent();
		// Back hands the caller result code 110 with the final counts: comments and forwards each
		// one up, and isPrise 0 because the praise was taken back.
		assertEquals(110, shadowOf(detail).getResultCode());
		assertEquals(comments + 1, result.getIntExtra("commentcnt", -1));
		assertEquals(forwards + 1, result.getIntExtra("repostCnt", -1));
		assertEquals(0, result.getIntExtra("isPrise", -1));
	}

	/**
	 * Takes back 10001's praise in the detail of two items and checks that each row afterwards
	 * shows the server's praiser count.
	 */
	@Test
	public void aPraiseTakenBackInTheDetailLeavesTheRowAtTheServersCount() throws Exception {
		ServerState.News fresh = post(ServerState.News.SHARE, "季度计划");
		ServerState.News before = post(ServerState.News.SHARE, "团建照片");
		// fresh starts unpraised and is praised first in its detail; before starts praised by
		// 10003 and 10001. After the take-back, fresh's row must read 0 and before's row 1.
		before.praisers.add("10003");
		before.praisers.add("10001");
		// Seeds the local praised flag, so that detail opens already praised and the first click
		// asks to take it back.
		AppConfig.setPraised(RuntimeEnvironment.getApplication(), "10002", before.newid, true);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ListView list = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		// The tab reloads its list once shown.
		runUntil(() -> server.requests().stream().filter(r -> r.path().endsWith("/findAllMyShareList")).count() == 2
				&& !((PullToRefreshBase<?>) list.getParent()).isRefreshing());
		// Both items follow the same path; only fresh needs the extra praise click first.
		for (ServerState.News share : new ServerState.News[] { fresh, before }) {
			row(list, share.title).findViewById(R.id.ll_intent).performClick();
			Intent intent = Host.nextStarted();
			ActivityMainInfoDetailAll detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, intent)
					.setup().get();
			if (share == fresh) {
				detail.findViewById(R.id.praise_button_0930).performClick();
				runUntil(() -> AppConfig.isPraised(detail, "10002", share.newid));
			}
			detail.findViewById(R.id.praise_button_0930).performClick();
			confirm("是否取消点赞？");
			runUntil(() -> !share.praisers.contains("10001"));
			detail.findViewById(R.id.title_back_button_0929).performClick();
			// Delivers the detail's result to the main screen as a return would, then idles the
			// main looper so the row is redrawn before it is read.
			shadowOf(main).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
			org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			// Compares against the server's list size, so a row that adjusted its count locally
			// but drifted would fail.
			assertEquals("" + share.praisers.size(), text(row(list, share.title), R.id.tv_tag_three));
		}
	}

	/** The comment thread a share row's comment button opens, with its list once it shows text. */
	private ActivityWebComment thread(String row, String text) throws Exception {
		// On a share row, ic_share opens the comment thread, as the next line asserts.
		Intent intent = fromShareRow(row, R.id.ic_share);
		assertEquals(ActivityWebComment.class.getName(), intent.getComponent().getClassName());
		ActivityWebComment thread = Robolectric.buildActivity(ActivityWebComment.class, intent).setup().get();
		// Returns only once a row with the given text is listed, so callers can act on rows at
		// once.
		runUntil(() -> row(list(thread), text) != null);
		return thread;
	}

	/**
	 * The thread and comment screens nest their ListView inside list_dynamic, so it is found by
	 * type beneath that view.
	 */
	private static ListView list(Activity a) {
		return (ListView) find(a.findViewById(R.id.list_dynamic), v -> v instanceof ListView);
	}

	/**
	 * Skips comments flagged deleted, so a removed comment reads as null; the first match in list
	 * order wins.
	 */
	private ServerState.Comment comment(String newid, String text) {
		synchronized (state) {
			return state.comments.stream().filter(c -> c.newid.equals(newid) && c.comment.equals(text) && !c.deleted)
					.findFirst().orElse(null);
		}
	}

	/**
	 * Follows one thread through a plain comment, a reply, a comment praise and a delete, checking
	 * the server count at each step and the count handed back.
	 */
	@Test
	public void commentThreadListsWritesRepliesPraisesDeletesAndHandsTheCountBack() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "新版本上线");
		// Set to match the one seeded comment, so the count goes from 1 to 2, to 3 with the reply,
		// and back to 2 after the delete.
		share.commentcnt = 1;
		seedComment(share, "辛苦了", "2024-09-24 19:05:00");
		int comments = share.commentcnt;
		ActivityWebComment thread = thread("新版本上线", "辛苦了");
		ListView list = list(thread);
		// Section headers are list rows too and are found by their text.
		assertNotNull(row(list, "热门评论"));
		assertNotNull(row(list, "全部评论"));
		assertEquals("李华", text(row(list, "辛苦了"), R.id.tv_chat_item_right_name));
		Button post = (Button) thread.findViewById(R.id.btnPost);
		EditText input = (EditText) thread.findViewById(R.id.commentInputField);

		// A comment of one's own.
		input.setText("谢谢大家");
		// The button's label follows the box: typed text shows the submit label, while the bare
		// reply prefix below shows the cancel label.
		assertEquals("提交", post.getText().toString());
		post.performClick();
		toast("提交评论完成");
		runUntil(() -> row(list, "谢谢大家") != null);
		assertEquals(comments + 1, share.commentcnt);
		// A plain comment is stored with commenttype "00", a reply with "01".
		assertEquals("00", comment(share.newid, "谢谢大家").commenttype);

		// A reply to a colleague's comment.
		row(list, "辛苦了").findViewById(R.id.tv_chat_item_right_text).performClick();
		assertEquals("回复@李华：", input.getText().toString());
		assertEquals("取消", post.getText().toString());
		input.append("不客气");
		post.performClick();
		toast("提交评论完成");
		runUntil(() -> row(list, "不客气") != null);
		ServerState.Comment reply = comment(share.newid, "不客气");
		assertEquals("01", reply.commenttype);
		// The reply points at the answered comment by flid, its lid as a string, and at that
		// comment's author by touserid.
		assertEquals("" + comment(share.newid, "辛苦了").lid, reply.flid);
		assertEquals("10002", reply.touserid);
		assertEquals("@李华：辛苦了", text(row(list, "不客气"), R.id.tv_chat_item_reply));
		assertEquals(comments + 2, share.commentcnt);

		// Praise a comment once.
		runUntil(() -> {
			list.setSelection(list.getCount() - 1);
			return row(list, "辛苦了") != null;
		});
		View praised = row(list, "辛苦了");
		praised.findViewById(R.id.iv_chat_item_right).performClick();
		runUntil(() -> "1".equals(text(row(list, "辛苦了"), R.id.tv_praise_cnt)));
		assertTrue(comment(share.newid, "辛苦了").praisers.contains("10001"));
		// The praise icon is disabled after one praise, so a comment can be praised only once from
		// this screen.
		assertFalse(row(list, "辛苦了").findViewById(R.id.iv_chat_item_right).isEnabled());

		// Delete one's own by a long press.
		assertTrue(row(list, "谢谢大家").findViewById(R.id.ll_reply).performLongClick());
		confirm("确认删除？");
		toast("删除成功");
		assertNull(row(list, "谢谢大家"));
		assertNull(comment(share.newid, "谢谢大家"));
		// The delete brings the count from comments + 2 back to comments + 1.
		assertEquals(comments + 1, share.commentcnt);

		// The detail button opens the item; back hands the count on.
		thread.findViewById(R.id.btn_detail).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		// The detail intent uses the extra key newsid, unlike the key newid used elsewhere.
		assertEquals(share.newid, detail.getStringExtra("newsid"));
		thread.onBackPressed();
		// Back from the thread returns code 101 with the current comment count.
		assertEquals(101, shadowOf(thread).getResultCode());
		assertEquals(comments + 1, shadowOf(thread).getResultIntent().getIntExtra("commentcnt", -1));
	}

	/**
	 * Opens the picture viewer from a share's picture grid and exercises paging, the save offer
	 * and each button of the bottom bar.
	 */
	@Test
	public void aSharesPictureOpensTheViewerWhoseBarLikesCollectsCommentsAndShares() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "团建照片");
		// With distype "02" the row shows a grid with one cell per picture URL; the URLs are
		// comma-separated and the descriptions a JSON array in the same order.
		share.distype = "02";
		share.contentpicurl = "http://api.service.example/files/share/a.png,http://api.service.example/files/share/b.png";
		share.contentpicdescrip = "[\"海报\",\"现场\"]";

		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ListView shares = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		// Waits for both grid cells, which fill in after the row itself appears.
		runUntil(() -> row(shares, "李华") != null && find(row(shares, "李华"), v -> v instanceof android.widget.GridView
				&& ((ViewGroup) v).getChildCount() == 2) != null);
		ViewGroup grid = (ViewGroup) find(row(shares, "李华"), v -> v instanceof android.widget.GridView);
		find(grid.getChildAt(0), v -> v instanceof android.widget.ImageView).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivityShareFragmentPicInfo2.class.getName(), intent.getComponent().getClassName());

		ActivityShareFragmentPicInfo2 viewer = Robolectric.buildActivity(ActivityShareFragmentPicInfo2.class, intent)
				.setup().get();
		// The counter shows the 1-based position over the total, and the description follows the
		// current page.
		assertEquals("1/2", text(viewer, R.id.count));
		assertEquals("海报", text(viewer, R.id.description));
		((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
		assertEquals("2/2", text(viewer, R.id.count));
		assertEquals("现场", text(viewer, R.id.description));
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.rl_bottom_bar).getVisibility());

		// A long press offers to save the picture (the album's MediaStore insert has no stand-in
		// under Robolectric, so the offer is not taken here).
		assertTrue(find(viewer.findViewById(R.id.view_pager), v -> v instanceof PhotoView).performLongClick());
		// The save offer is a dialog whose second button carries the label; dismissing it leaves
		// the viewer ready for the bar tests.
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals("下载到相册", ((TextView) save.findViewById(R.id.btn2)).getText().toString());
		save.dismiss();

		viewer.findViewById(R.id.iv_like_circle).performClick();
		toast("点赞成功");
		runUntil(() -> share.praisers.contains("10001"));
		assertTrue(share.praisers.contains("10001"));
		// A second tap on the same screen offers to take the like back.
		viewer.findViewById(R.id.iv_like_circle).performClick();
		confirm("是否取消点赞？");
		// Waits on the local liked flag, keyed by the poster's id, and then checks that the server
		// list agrees.
		runUntil(() -> !AppConfig.isLiked(viewer, share.userid, share.newid));
		assertFalse(share.praisers.contains("10001"));
		viewer.findViewById(R.id.iv_like_circle).performClick();
		toast("点赞成功");
		runUntil(() -> AppConfig.isLiked(viewer, share.userid, share.newid));
		assertTrue(share.praisers.contains("10001"));

		viewer.findViewById(R.id.iv_favorite_circle).performClick();
		toast("收藏成功");
		runUntil(() -> collected("10001", share.newid));
		// The viewer's collect request carries sfrm "01", the same as the detail screen's.
		assertEquals("01", lastParam("/upCollection", "sfrm"));
		// A second tap on the same screen takes the favourite back, a third adds it again.
		viewer.findViewById(R.id.iv_favorite_circle).performClick();
		toast("取消收藏");
		runUntil(() -> !collected("10001", share.newid));
		viewer.findViewById(R.id.iv_favorite_circle).performClick();
		toast("收藏成功");
		runUntil(() -> collected("10001", share.newid));

		viewer.findViewById(R.id.iv_comment_circle).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// An empty submit is refused with a toast, and the same dialog is reused for the retry.
		dialog.findViewById(R.id.content_submit).performClick();
		toast("请输入评论内容！");
		((EditText) dialog.findViewById(R.id.comment_input)).setText("拍得真好");
		dialog.findViewById(R.id.content_submit).performClick();
		toast("提交评论完成");
		// The share started with no comments, so one submission gives 1 both on the server and on
		// the viewer's counter.
		assertEquals(1, share.commentcnt);
		assertEquals("1", text(viewer, R.id.new_comment_count));
		assertNotNull(comment(share.newid, "拍得真好"));

		viewer.findViewById(R.id.iv_share_circle).performClick();
		toast("分享成功");
		assertEquals(1, share.repostcnt);

		viewer.findViewById(R.id.iv_commentlist_circle).performClick();
		Intent thread = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), thread.getComponent().getClassName());
		// The thread intent carries the viewer's simple class name under fromWhere.
		assertEquals("ActivityShareFragmentPicInfo2", thread.getStringExtra("fromWhere"));
		// The counter takes commentcnt from the returned extras, here 3 against the server's 1,
		// with result code 88.
		shadowOf(viewer).receiveResult(thread, 88, new Intent().putExtra("commentcnt", 3));
		assertEquals("3", text(viewer, R.id.new_comment_count));

		viewer.findViewById(R.id.close).performClick();
		assertTrue(viewer.isFinishing());
		// Closing returns RESULT_OK, with the forward count 1 in the extras.
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
		assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra("repostCnt", -1));

		// Opened again, the like is taken back after confirming.
		ActivityShareFragmentPicInfo2 again = Robolectric.buildActivity(ActivityShareFragmentPicInfo2.class, intent)
				.setup().get();
		again.findViewById(R.id.iv_like_circle).performClick();
		confirm("是否取消点赞？");
		toast("取消点赞");
		runUntil(() -> !share.praisers.contains("10001"));
		assertFalse(share.praisers.contains("10001"));
	}

	/**
	 * Replaces the user's own avatar: the viewer menu leads to a gallery pick, then a crop, then
	 * an upload that updates the account and the cached user.
	 */
	@Test
	public void theOwnAvatarIsChangedFromTheGalleryThroughCropAndUpload() throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		main.getCurrentFragment().getView().findViewById(R.id.user_avatar).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivityShareFragmentPicInfo2.class.getName(), intent.getComponent().getClassName());
		ActivityShareFragmentPicInfo2 viewer = Robolectric.buildActivity(ActivityShareFragmentPicInfo2.class, intent)
				.setup().get();
		// For the own avatar the like bar is hidden and a menu icon is shown instead.
		assertEquals(View.GONE, viewer.findViewById(R.id.rl_bottom_bar).getVisibility());
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_menu).getVisibility());

		viewer.findViewById(R.id.iv_menu).performClick();
		ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				v -> v instanceof ListView);
		assertEquals("拍照", String.valueOf(choices.getItemAtPosition(0)));
		// The first menu choice starts camera capture; the test only checks the action and then
		// reopens the menu.
		choices.performItemClick(null, 0, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Host.nextStarted().getAction());
		// The menu dialog is opened again and its list found anew before the second choice.
		viewer.findViewById(R.id.iv_menu).performClick();
		choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
		assertEquals("从相册选择", String.valueOf(choices.getItemAtPosition(1)));
		choices.performItemClick(choices.getChildAt(1), 1, 1);
		Intent pick = Host.nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A gallery image returned as the pick result makes the viewer start a crop for it.
		shadowOf(viewer).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = Host.nextStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result is read from the file named by EXTRA_OUTPUT, so the test writes an 8×8
		// JPEG there itself.
		Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped.getPath())) {
			picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		String before = state.accountById("10001").napicurl;
		// Completing the crop leads to the upload; the viewer finishes with code 300 once the
		// profile is updated.
		shadowOf(viewer).receiveResult(crop, Activity.RESULT_OK, new Intent());
		runUntil(viewer::isFinishing);
		assertEquals(300, shadowOf(viewer).getResultCode());
		String napicurl = state.accountById("10001").napicurl;
		// The new picture URL must differ from the old one, be the one sent to updateUserAllInfo,
		// name a file the server stored, and be the cached current user's.
		assertFalse(before.equals(napicurl));
		assertEquals(napicurl, lastParam("/updateUserAllInfo", "napicurl"));
		assertNotNull(state.file(napicurl));
		assertEquals(napicurl, CurrentUser.getInstance().getUser().getNapicurl());
		// Hands code 300 back to the main screen, with no data, as its return from the viewer.
		shadowOf(main).receiveResult(intent, 300, null);
	}

	/**
	 * Opens the HTML news page as a favourite would, lets the page's script supply the id and
	 * count, and then uses each bar button.
	 */
	@Test
	public void aCollectedNewsPageTakesItsIdFromThePageAndPraisesCollectsCommentsAndShares() throws Exception {
		ServerState.News news = post("02", "行业资讯");
		// As a collected banner opens it (CollectionAdapter.openHtml).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueHtml5.class)
				.putExtra("url", news.contenturl).putExtra("name", "行业资讯").putExtra("type", "00")
				.putExtra("collection", 0).putExtra("newsid", news.newid);
		ActivityColleagueHtml5 page = Robolectric.buildActivity(ActivityColleagueHtml5.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.web_view);
		assertEquals(news.contenturl, shadowOf(web).getLastLoadedUrl());
		assertEquals("行业资讯", text(page, R.id.txt_center_title));
		assertEquals(View.VISIBLE, page.findViewById(R.id.rlayout_news_bottom_bar).getVisibility());
		// The page's script hands in its item and count through the "finish" object.
		HtmlJsBridge bridge = (HtmlJsBridge) shadowOf(web).getJavascriptInterface("finish");
		// The argument is a JSON object with newid and commentcnt; the bar's counter shows the 2
		// it carries.
		bridge.getNewsid("{\"newid\":\"" + news.newid + "\",\"commentcnt\":2}");
		runUntil(() -> "2".equals(text(page, R.id.txt_prequel_count)));
		assertEquals(View.VISIBLE, page.findViewById(R.id.txt_prequel_count).getVisibility());

		page.findViewById(R.id.imgbtn_news_praise).performClick();
		toast("点赞成功");
		runUntil(() -> news.praisers.contains("10001"));
		assertTrue(news.praisers.contains("10001"));
		// On this page the praised flag is keyed by the current user 10001, not by the poster as
		// on the share detail.
		runUntil(() -> AppConfig.isPraised(page, "10001", news.newid));
		page.findViewById(R.id.imgbtn_news_praise).performClick();
		// No confirmation here: the second tap on this page takes the praise back at once.
		toast("取消点赞");
		runUntil(() -> !news.praisers.contains("10001"));
		assertFalse(news.praisers.contains("10001"));

		page.findViewById(R.id.imgbtn_news_collect).performClick();
		toast("收藏成功");
		runUntil(() -> collected("10001", news.newid));
		// This page's collect request carries sfrm "02".
		assertEquals("02", lastParam("/upCollection", "sfrm"));

		page.findViewById(R.id.imgbtn_news_comment).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_request_email_address)).setText("很有用");
		dialog.findViewById(R.id.txt_dialog_comment_send).performClick();
		toast("提交评论完成");
		// The page counter moves from the script's 2 to 3 at once, while the server count goes
		// from 0 to 1 later, so the two are checked separately.
		assertEquals("3", text(page, R.id.txt_prequel_count));
		runUntil(() -> news.commentcnt == 1);
		// Comments sent from this page are stored with commenttype "03".
		assertEquals("03", comment(news.newid, "很有用").commenttype);

		page.findViewById(R.id.imgbtn_news_share).performClick();
		toast("分享成功");
		assertEquals(1, news.repostcnt);

		page.findViewById(R.id.imgbtn_news_comment_list).performClick();
		Intent thread = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), thread.getComponent().getClassName());
		// The thread receives type "02", the kind the item was posted with.
		assertEquals("02", thread.getStringExtra("type"));
		shadowOf(page).receiveResult(thread, 101, new Intent().putExtra("commentcnt", 5));
		// The counter takes the returned commentcnt, 5, over its own 3.
		assertEquals("5", text(page, R.id.txt_prequel_count));
		page.findViewById(R.id.imgbn_left_back).performClick();
		assertTrue(page.isFinishing());
	}

	/**
	 * The plain web screen loads its url extra, handles links itself and closes from the top bar's
	 * left button.
	 */
	@Test
	public void thePlainWebPageLoadsItsUrlKeepsLinksInsideAndClosesFromItsBar() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebview.class)
				.putExtra("url", "http://api.service.example/news/s0001.html");
		ActivityWebview page = Robolectric.buildActivity(ActivityWebview.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals("http://api.service.example/news/s0001.html", shadowOf(web).getLastLoadedUrl());
		// Returning true means the client took over the load; it then loads the link in the same
		// view, so the last loaded URL changes.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://api.service.example/news/s0002.html"));
		assertEquals("http://api.service.example/news/s0002.html", shadowOf(web).getLastLoadedUrl());
		((TopBar) page.findViewById(R.id.topbar)).getBtnLeft().performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theCommentListQuotesWhatAReplyAnswersAndNothingUnderAPlainComment() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "读书会");
		ServerState.Comment first = seedComment(share, "几点开始", "2024-10-01 10:00:00");
		// The middle comment has type "03" and no flid, so it shows no quote; the last is a reply
		// of type "01" whose flid points at the first.
		seedComment(share, "期待", "2024-10-01 10:01:00").commenttype = "03";
		ServerState.Comment reply = seedComment(share, "九点", "2024-10-01 10:02:00");
		reply.commenttype = "01";
		reply.flid = "" + first.lid;
		reply.touserid = "10002";
		// ActivityComment takes the item id and the poster's userid as extras.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComment.class)
				.putExtra("newid", share.newid).putExtra("userid", "10002");
		ListView list = list(Robolectric.buildActivity(ActivityComment.class, intent).setup().get());
		runUntil(() -> row(list, "期待") != null && row(list, "九点") != null);
		assertEquals(View.GONE, row(list, "期待").findViewById(R.id.tv_chat_item_reply).getVisibility());
		assertEquals(View.VISIBLE, row(list, "九点").findViewById(R.id.tv_chat_item_reply).getVisibility());
		// The quote shows the answered comment's author and its text.
		assertEquals("@李华：几点开始", text(row(list, "九点"), R.id.tv_chat_item_reply));
	}

	/**
	 * Checks paged loading of the comment screen, then posts a comment on it and closes it with
	 * the post button.
	 */
	@Test
	public void theCommentListLoadsByPagesAndTakesAComment() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "读书会");
		for (int i = 1; i <= 11; i++) {
			// Minutes 11 to 21 give each comment a distinct time, which fixes their order.
			seedComment(share, "第" + i + "条", "2024-10-01 10:" + (10 + i) + ":00");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComment.class)
				.putExtra("newid", share.newid).putExtra("userid", "10002");
		ActivityComment screen = Robolectric.buildActivity(ActivityComment.class, intent).setup().get();
		ListView list = list(screen);
		assertEquals("评论", text(screen, R.id.header_text));
		// The first load brings Host.rows to 11, with the newest seeded comment among them.
		runUntil(() -> Host.rows(list) == 11);
		assertNotNull(row(list, "全部评论"));
		assertNotNull(row(list, "第11条"));

		((PullToRefreshBase<?>) screen.findViewById(R.id.list_dynamic)).pullUpToRefresh();
		// The pull-up loads one more row, and its request asks for pageNo 2.
		runUntil(() -> Host.rows(list) == 12);
		assertEquals(12, Host.rows(list));
		assertEquals("2", lastParam("/findAllCommentsByPage", "pageNo"));

		EditText input = (EditText) screen.findViewById(R.id.commentInputField);
		Button post = (Button) screen.findViewById(R.id.btnPost);
		input.setText("同去");
		assertEquals("提交", post.getText().toString());
		post.performClick();
		toast("提交评论完成");
		runUntil(() -> row(list, "同去") != null);
		// A comment posted here is addressed to the userid extra, the poster 10002.
		assertEquals("10002", comment(share.newid, "同去").touserid);
		// Once sent, the box is empty and the button shows the cancel label; pressing it closes
		// the screen.
		assertEquals("取消", post.getText().toString());
		post.performClick();
		assertTrue(screen.isFinishing());
	}

	/**
	 * Checks the refusals: blank input in the detail dialog, a praise the server rejects, no
	 * delete offered on another user's comment, a guarded exit, and a comment on a deleted item.
	 */
	@Test
	public void emptyCommentsAreRefusedAndServerRefusalsAreShown() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "周报");
		// The poster's comment, used in the thread for the praise and long-press checks.
		ServerState.Comment theirs = seedComment(share, "请查收", state.nowText());

		// The detail's dialog refuses a blank comment; one on an item deleted meanwhile fails.
		Intent intent = fromShareRow("周报", R.id.ll_intent);
		ActivityMainInfoDetailAll detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, intent)
				.setup().get();
		detail.findViewById(R.id.comment_button_0930).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_input_edittext_0930)).setText("  ");
		dialog.findViewById(R.id.comment_submit_textview_0930).performClick();
		toast("请输入评论内容！");
		assertTrue(dialog.isShowing());

		// In the thread, a comment praised on another device is refused, leaving without sending
		// asks first, and an empty box just goes back.
		ActivityWebComment thread = thread("周报", "请查收");
		ListView list = list(thread);
		// Added on the server after the thread loaded, so the screen still shows it unpraised and
		// the server refuses the praise.
		theirs.praisers.add("10001");
		row(list, "请查收").findViewById(R.id.iv_chat_item_right).performClick();
		toast("点赞失败");
		// Someone else's comment offers a plain user no delete.
		Dialog before = ShadowDialog.getLatestDialog();
		assertTrue(row(list, "请查收").findViewById(R.id.ll_reply).performLongClick());
		// No new dialog appears, so no delete was offered, even though the long press was handled.
		assertEquals(before, ShadowDialog.getLatestDialog());
		EditText input = (EditText) thread.findViewById(R.id.commentInputField);
		input.setText("稍后");
		// Leaving with text in the box asks for confirmation and does not finish the screen.
		thread.findViewById(R.id.headerLeftImgBtn).performClick();
		assertEquals("确定取消评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
		assertFalse(thread.isFinishing());

		// Marks the item deleted on the server, then reuses the detail's dialog, which is still
		// open, so the submit fails with a toast.
		share.deleted = true;
		((EditText) dialog.findViewById(R.id.comment_input_edittext_0930)).setText("好");
		dialog.findViewById(R.id.comment_submit_textview_0930).performClick();
		toast("提交评论失败");

		// Dismisses the leave confirmation; with the box emptied, the post button just closes the
		// thread with code 101.
		ShadowDialog.getLatestDialog().dismiss();
		input.setText("");
		((Button) thread.findViewById(R.id.btnPost)).performClick();
		assertTrue(thread.isFinishing());
		assertEquals(101, shadowOf(thread).getResultCode());
	}

	@Test
	public void aCommentInTheDynamicsOpensTheThreadReadyToReplyToIt() throws Exception {
		// Marks the dynamics screen as the top before it is built, replacing the main screen set
		// in loggedIn.
		Host.onTop(ActivityDynamic.class);
		ActivityDynamic dynamics = Robolectric.buildActivity(ActivityDynamic.class).setup().get();
		ListView list = (ListView) dynamics.findViewById(android.R.id.list);
		// This test seeds nothing, so the row and the comment on s0001 come from the state the
		// server starts with.
		runUntil(() -> row(list, "评论：辛苦了") != null);
		row(list, "评论：辛苦了").findViewById(R.id.id_7f0703ca).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), intent.getComponent().getClassName());
		ServerState.Comment answered = comment("s0001", "辛苦了");
		// The thread intent carries the answered comment's lid as a string, and the thread opens
		// with the reply prefix already in the box.
		assertEquals("" + answered.lid, intent.getStringExtra("lid"));

		ActivityWebComment thread = Robolectric.buildActivity(ActivityWebComment.class, intent).setup().get();
		EditText input = (EditText) thread.findViewById(R.id.commentInputField);
		assertEquals("回复@李华：", input.getText().toString());
		input.append("应该的");
		thread.findViewById(R.id.btnPost).performClick();
		toast("提交评论完成");
		ServerState.Comment reply = comment("s0001", "应该的");
		// The reply keeps the link to the answered comment and to its author, as in the reply step
		// of the thread test.
		assertEquals("" + answered.lid, reply.flid);
		assertEquals("01", reply.commenttype);
		assertEquals("10002", reply.touserid);
	}

	@Test
	public void aLinkSharesTextUnfoldsAboveThePageAndFoldsAgain() throws Exception {
		ServerState.News share = post(ServerState.News.SHARE, "本周要点");
		// distype "05", with a title different from the text: the row is found by its title, and
		// the detail shows the text in a folded block.
		share.distype = "05";
		share.title = "周会纪要";
		Intent intent = fromShareRow("周会纪要", R.id.ll_text);
		ActivityMainInfoDetailAll detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, intent)
				.setup().get();
		View block = detail.findViewById(R.id.expend_content_layout);
		View button = detail.findViewById(R.id.expend_button_0930);
		assertEquals("本周要点", text(detail, R.id.expend_content_textview));
		// The block starts folded; the button unfolds it and turns INVISIBLE, and a tap on the
		// block folds it again and brings the button back.
		assertEquals(View.GONE, block.getVisibility());
		button.performClick();
		// Visibility is polled with runUntil, so the change may land after the click returns.
		runUntil(() -> block.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, button.getVisibility());
		block.performClick();
		assertEquals(View.GONE, block.getVisibility());
		runUntil(() -> button.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, button.getVisibility());
	}
}
