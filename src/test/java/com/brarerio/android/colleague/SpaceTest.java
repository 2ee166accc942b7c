/*
 * Drives the colleague space, the job space and the screens they lead to under Robolectric,
 * against an in-process server whose ServerState the tests read and edit directly. Each test
 * starts logged in through loggedIn, builds an activity from an intent and taps its views. It then
 * checks texts, drawables, started intents, toasts and dialogs through the Host helpers, and
 * checks the records the server kept. Replies arrive asynchronously, so each check on loaded data
 * waits first with Host.idleUntil. The state's lists are read under synchronized (state), and
 * tests that change an account field put the old value back before they end.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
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
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.ActivityColleagueSignature;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityColleagueSpaceResume;
import com.brarerio.android.colleague.activity.ActivityFragmentContainer;
import com.brarerio.android.colleague.activity.ActivityInput;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityLeaveWorld;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityMessageBoard;
import com.brarerio.android.colleague.activity.ActivityNameTag;
import com.brarerio.android.colleague.activity.ActivityNoOpen;
import com.brarerio.android.colleague.activity.ActivityPrivace;
import com.brarerio.android.colleague.activity.ActivityRemarkName;
import com.brarerio.android.colleague.activity.ActivityResumeShowImage;
import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.activity.ActivityShowPortrait;
import com.brarerio.android.colleague.activity.ActivityVG;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServer;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class SpaceTest {
	/**
	 * The server handle; its requests() list lets a test count only the requests sent after a
	 * chosen point.
	 */
	private AppServer server;
	/**
	 * The server's live data, which the tests both assert on and seed; walks over its lists hold
	 * its lock.
	 */
	private ServerState state;

	/**
	 * Runs before each test, and is also called again by the avatar test after it edits the
	 * account, so the new login picks up that edit.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		// The tests treat the account logged in here as user 10001 in every visit, follow and
		// remark check.
		Host.logIn("13800000001", "123456");
		Host.onTop(ActivityMain.class);
	}

	/** Whether a row the list's adapter makes shows the text, laid out on the screen or not. */
	private static boolean listed(ListView list, String text) {
		// The null check sits in the loop condition, so a list with no adapter yet yields false
		// instead of throwing; passing a null convert view makes a fresh row view for each
		// position.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (has(list.getAdapter().getView(i, null, list), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads, through the Robolectric shadow, the resource id the ImageView's drawable was made
	 * from, so it can be compared with R.drawable constants; it throws if the view is not an
	 * ImageView or holds no drawable.
	 */
	private static int imageOf(android.app.Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Opens the colleague space as the intent says, once its header is filled. */
	private static ActivityColleagueSpace space(Intent intent) throws Exception {
		ActivityColleagueSpace space = Robolectric.buildActivity(ActivityColleagueSpace.class, intent).setup().get();
		// setup() runs create, start and resume, but the profile arrives later; a non-empty user
		// name is the sign the header has been filled.
		Host.idleUntil(() -> !text(space, R.id.actcs_username).isEmpty());
		return space;
	}

	private static ActivityColleagueSpace space(String userid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSpace.class);
		// With a null id no extra is put, which is how the tests open the logged-in user's own
		// space.
		return space(userid == null ? intent : intent.putExtra("userid", userid));
	}

	/** The list of one of the space's pages that shows a row with the text, once it does. */
	private static ListView page(ActivityColleagueSpace space, String text) throws Exception {
		ViewPager pager = (ViewPager) space.findViewById(R.id.id_stickynavlayout_viewpager);
		// A one-element array lets the waiting lambda hand the list back; if several pages match,
		// the last one scanned wins.
		ListView[] found = new ListView[1];
		Host.idleUntil(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				// Each pager child is one page's root, and only some pages hold a view with this
				// list id, hence the null check.
				ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.listview);
				if (list != null && row(list, text) != null) {
					found[0] = list;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void aShareAuthorsSpaceOpensFromTheMainScreenWithTheirCardSharesAndTheVisit() throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ListView shares = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		// Shares load after setup, so the row is waited for before it is tapped.
		Host.idleUntil(() -> row(shares, "周末的市场活动圆满结束。") != null);
		row(shares, "周末的市场活动圆满结束。").findViewById(R.id.img_photo).performClick();
		// The intent is only captured, not run, so the space is built from it by hand next.
		Intent intent = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), intent.getComponent().getClassName());
		assertEquals("10002", intent.getStringExtra("userid"));

		ActivityColleagueSpace space = space(intent);
		assertEquals("李华", text(space, R.id.actcs_username));
		assertEquals("女", text(space, R.id.actcs_gender_age));
		assertEquals("部门：市场部", text(space, R.id.actcs_department));
		assertEquals("电话：13800000002", text(space, R.id.actcs_phone));
		assertEquals("/0赞", text(space, R.id.actcs_praise_count));
		assertEquals(R.drawable.followed, imageOf(space, R.id.actcs_relation_icon));
		// Opening someone else's space is expected to leave a visit record from the viewer to the
		// host on the server.
		synchronized (state) {
			assertTrue(state.visits.stream().anyMatch(v -> v.visitor.equals("10001") && v.host.equals("10002")));
		}

		ListView news = page(space, "周末的市场活动圆满结束。");
		// A share by the logged-in user is absent, which shows that this page lists only the space
		// owner's shares.
		assertNull(row(news, "今天完成了新版本的发布，感谢大家！"));
		row(news, "周末的市场活动圆满结束。").findViewById(R.id.other_share_avatar).performClick();
		Intent author = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), author.getComponent().getClassName());
		assertEquals("10002", author.getStringExtra("userid"));
		space.findViewById(R.id.actcs_tabfrag2_layout).performClick();
		assertEquals(1, ((ViewPager) space.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
		// Switching tabs swaps which of the two indicator views shows: the right one becomes
		// visible and the left one invisible.
		assertEquals(View.VISIBLE, space.findViewById(R.id.actcs_right_view).getVisibility());
		assertEquals(View.INVISIBLE, space.findViewById(R.id.actcs_left_view).getVisibility());
	}

	@Test
	public void anUnknownUsersSpaceSaysWhy() throws Exception {
		// 99999 matches no account on the server, so the space can only report the error as a
		// toast.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSpace.class)
				.putExtra("userid", "99999");
		Robolectric.buildActivity(ActivityColleagueSpace.class, intent).setup();
		toast("用户不存在");
	}

	/**
	 * Reads the server's follow records under the state lock, as the other tests do.
	 */
	private boolean follows(String from, String to) {
		synchronized (state) {
			return state.follows.stream().anyMatch(f -> f.from.equals(from) && f.to.equals(to));
		}
	}

	@Test
	public void followingAsksBeforeUnfollowingAndTheServerKeepsTheFollow() throws Exception {
		ActivityColleagueSpace space = space("10002");
		space.findViewById(R.id.actcs_relation_icon).performClick();
		// Waits until the icon's drawable changes to the id the test expects after following.
		Host.idleUntil(() -> imageOf(space, R.id.actcs_relation_icon) == 2130838772);
		assertEquals(2130838772, imageOf(space, R.id.actcs_relation_icon));
		synchronized (state) {
			assertTrue(state.follows.stream().anyMatch(f -> f.from.equals("10001") && f.to.equals("10002")));
		}

		// Edits the server directly rather than through the app, so the next space reads the
		// reverse follow on load; the date uses the server's own clock text.
		synchronized (state) {
			ServerState.Follow back = new ServerState.Follow();
			back.from = "10002";
			back.to = "10001";
			back.createdate = state.nowText();
			state.follows.add(back);
		}
		// A fresh space is built because the first one loaded its relation before the reverse
		// follow existed.
		ActivityColleagueSpace again = space("10002");
		assertEquals(R.drawable.mutalfollow, imageOf(again, R.id.actcs_relation_icon));
		again.findViewById(R.id.actcs_relation_icon).performClick();
		confirm("是否取消关注？");
		Host.idleUntil(() -> imageOf(again, R.id.actcs_relation_icon) == 2130838771);
		assertEquals(2130838771, imageOf(again, R.id.actcs_relation_icon));
		synchronized (state) {
			assertFalse(state.follows.stream().anyMatch(f -> f.from.equals("10001") && f.to.equals("10002")));
		}
	}

	@Test
	public void praisingAColleagueCountsAndASecondTapTakesItBack() throws Exception {
		ActivityColleagueSpace space = space("10002");
		assertEquals(R.drawable.praise_colleage, imageOf(space, R.id.actcs_praise_button));
		space.findViewById(R.id.actcs_praise_button).performClick();
		Host.idleUntil(() -> "/1赞".equals(text(space, R.id.actcs_praise_count)));
		assertEquals("/1赞", text(space, R.id.actcs_praise_count));
		assertEquals(1, state.accountById("10002").praisenum);
		// The freshly opened space reads the praised state from the server, which shows the praise
		// was stored and not just drawn.
		assertEquals(R.drawable.praised_colleage, imageOf(space("10002"), R.id.actcs_praise_button));

		space.findViewById(R.id.actcs_praise_button).performClick();
		Host.idleUntil(() -> "/0赞".equals(text(space, R.id.actcs_praise_count)));
		assertEquals("/0赞", text(space, R.id.actcs_praise_count));
		assertEquals(0, state.accountById("10002").praisenum);
	}

	@Test
	public void anotherUsersSpaceLeadsToTheirBoardChatAndAvatar() throws Exception {
		ActivityColleagueSpace space = space("10002");
		space.findViewById(R.id.actcs_message).performClick();
		Intent board = Host.nextStarted();
		assertEquals(ActivityMessageBoard.class.getName(), board.getComponent().getClassName());
		assertEquals("10002", board.getStringExtra("userId"));
		space.findViewById(R.id.chat_img).performClick();
		Intent chat = Host.nextStarted();
		assertEquals(ActivityColleagueConversation.class.getName(), chat.getComponent().getClassName());
		assertEquals("李华", chat.getStringExtra("usernick"));
		space.findViewById(R.id.actcs_avatar).performClick();
		Intent avatar = Host.nextStarted();
		assertEquals(ActivityShareFragmentPicInfo2.class.getName(), avatar.getComponent().getClassName());
		assertTrue(avatar.hasExtra("otherurl"));
		space.findViewById(R.id.back_btn).performClick();
		assertTrue(space.isFinishing());
	}

	@Test
	public void ownSpaceEditsTheSignatureAndItsPraiseButtonLeadsToTheClosedPage() throws Exception {
		// Kept so the shared account can be restored at the end, since other tests read the same
		// server state.
		String before = state.accountById("10001").descrip;
		ActivityColleagueSpace space = space((String) null);
		assertEquals("张明", text(space, R.id.actcs_username));
		assertEquals(View.GONE, space.findViewById(R.id.actcs_relation_icon).getVisibility());
		synchronized (state) {
			assertFalse(state.visits.stream().anyMatch(v -> v.visitor.equals("10001") && v.host.equals("10001")));
		}
		space.findViewById(R.id.actcs_praise_button).performClick();
		assertEquals(ActivityNoOpen.class.getName(), Host.nextStarted().getComponent().getClassName());

		space.findViewById(R.id.actcs_signature).performClick();
		Intent edit = Host.nextStarted();
		assertEquals(ActivityColleagueSignature.class.getName(), edit.getComponent().getClassName());
		assertEquals(before, edit.getStringExtra("signature"));
		ActivityColleagueSignature signature = Robolectric.buildActivity(ActivityColleagueSignature.class, edit)
				.setup().get();
		((TextView) signature.findViewById(R.id.signature_edit)).setText("每天进步一点点");
		signature.findViewById(R.id.back_text_btn).performClick();
		// Saving goes through the server first, so the test waits for the editor to finish before
		// checking the stored text.
		Host.idleUntil(signature::isFinishing);
		assertEquals("每天进步一点点", state.accountById("10001").descrip);
		assertEquals(500, shadowOf(signature).getResultCode());
		toast("修改成功，请重新登录");

		// The two activities were built apart, so the result is delivered by hand; its data is
		// null, so the space does not take the new signature from the result data.
		shadowOf(space).receiveResult(edit, 500, null);
		assertEquals("每天进步一点点", text(space, R.id.actcs_signature));
		state.accountById("10001").descrip = before;
	}

	@Test
	public void aUserWithoutAnAvatarIsAskedForOneAndTheCroppedPictureBecomesIt() throws Exception {
		String before = state.accountById("10001").napicurl;
		state.accountById("10001").napicurl = "";
		// Logs in again so CurrentUser holds the account with no avatar.
		loggedIn();
		ActivityColleagueSpace space = Robolectric.buildActivity(ActivityColleagueSpace.class).setup().get();
		Dialog choice = ShadowDialog.getLatestDialog();
		// The dialog's list is found by position in its layout, as the second child of the
		// content's first child; a layout change would break this path.
		ListView items = (ListView) ((ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(1);
		assertEquals("从相册选择", items.getAdapter().getItem(1));
		// Position 1 is the album choice, as the assertion above shows.
		items.performItemClick(null, 1, 1);
		Intent pick = Host.nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// Any content URI will do here; the test only checks that a picked result leads to a crop
		// request.
		shadowOf(space).receiveResult(pick, android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1")));
		Intent crop = Host.nextStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries no image, so the space reads the file at
		// CommonUtils.tempImageUri; the test writes a 4x4 PNG there first and creates the folder
		// in case it is missing.
		java.io.File cropped = new java.io.File(CommonUtils.tempImageUri.getPath());
		cropped.getParentFile().mkdirs();
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
			android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(space).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());
		toast("修改成功");
		String avatar = state.accountById("10001").napicurl;
		// The new URL must lie under the server's file prefix, and state.file must find it, which
		// shows the upload was stored.
		assertTrue(avatar, avatar.startsWith("http://api.service.example/files/00/"));
		assertNotNull(state.file(avatar));
		assertEquals(avatar, CurrentUser.getInstance().getUser().getNapicurl());
		state.accountById("10001").napicurl = before;
	}

	/** Opens another user's job space as the news and chance rows do, once its name shows. */
	private static ActivityJobSpace jobSpace(int uid, String attstate) throws Exception {
		// Sets the extras the job space reads for another user: type 0, an int uid, is_self false
		// and the given attstate, always "00" in these tests.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJobSpace.class)
				.putExtra("type", 0).putExtra("uid", uid).putExtra("is_self", false).putExtra("attstate", attstate);
		// Called before building, as for every screen the tests open directly.
		Host.onTop(ActivityJobSpace.class);
		ActivityJobSpace space = Robolectric.buildActivity(ActivityJobSpace.class, intent).setup().get();
		Host.idleUntil(() -> !text(space, R.id.js_name).isEmpty());
		return space;
	}

	@Test
	public void anUpwardSwipeOnAJobSpacesHeaderSlidesTheListOverItUnderTheUsersName() throws Exception {
		// A press at y 200 released at y 100 is a 100-pixel upward swipe on the header. The list
		// slides over the header until the title bar text equals the user's name. The slide
		// controller is a singleton whose state the test expects to read 0 afterwards.
		ActivityJobSpace space = jobSpace(10002, "00");
		View header = space.findViewById(R.id.js_header);
		header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
		header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
		Host.idleUntil(() -> text(space, R.id.js_title_text).equals(text(space, R.id.js_name)));
		assertEquals(0, com.brarerio.android.colleague.data.JobSpaceSlideController.getInstance().state);
	}

	@Test
	public void aJobSpaceFollowsAndAfterConfirmingUnfollows() throws Exception {
		ActivityJobSpace space = jobSpace(10002, "00");
		assertEquals("李华", text(space, R.id.js_name));
		synchronized (state) {
			assertTrue(state.visits.stream().anyMatch(v -> v.visitor.equals("10001") && v.host.equals("10002")));
		}
		Host.idleUntil(() -> has(space.findViewById(R.id.js_viewpager), "周末的市场活动圆满结束。"));
		assertTrue(has(space.findViewById(R.id.js_viewpager), "周末的市场活动圆满结束。"));
		assertFalse(has(space.findViewById(R.id.js_viewpager), "今天完成了新版本的发布，感谢大家！"));
		space.findViewById(R.id.js_concern).performClick();
		toast("添加关注成功！");
		assertEquals(R.drawable.concerned_qingkuang, imageOf(space, R.id.js_concern));
		assertTrue(follows("10001", "10002"));

		space.findViewById(R.id.js_concern).performClick();
		confirm("确定取消关注么");
		toast("取消关注成功！");
		assertFalse(follows("10001", "10002"));
	}

	@Test
	public void aJobSpacesMenuBlocksTheUserAndClosesIt() throws Exception {
		// The more button opens a popup, found as the latest popup window; its block item records
		// a shield from the viewer to the owner and closes the space.
		ActivityJobSpace space = jobSpace(10002, "00");
		space.findViewById(R.id.js_more).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.js_menu_block).performClick();
		toast("屏蔽成功！");
		assertTrue(space.isFinishing());
		synchronized (state) {
			assertTrue(state.shields.stream().anyMatch(b -> b.host.equals("10001") && b.shielded.equals("10002")));
		}
	}

	@Test
	public void aRemarkNameIsKeptAndAnEmptyOneIsNotSent() throws Exception {
		// An empty remark does nothing, and the screen stays open. A typed remark sends exactly
		// one update request, finishes the screen and is stored on the server for this viewer and
		// owner.
		ActivityJobSpace space = jobSpace(10002, "00");
		space.findViewById(R.id.js_remark).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivityRemarkName.class.getName(), intent.getComponent().getClassName());
		assertEquals(10002, intent.getIntExtra("uid", -1));
		ActivityRemarkName remark = Robolectric.buildActivity(ActivityRemarkName.class, intent).setup().get();
		// Counting before the first tap means the later count covers both submits, so exactly one
		// update request proves the empty submit sent none.
		int sent = server.requests().size();
		remark.findViewById(R.id.remark_submit).performClick();
		assertFalse(remark.isFinishing());

		((TextView) remark.findViewById(R.id.remark_edit)).setText("小李");
		remark.findViewById(R.id.remark_submit).performClick();
		toast("备注名修改成功");
		assertTrue(remark.isFinishing());
		assertEquals(1, server.requests().subList(sent, server.requests().size()).stream()
				.filter(r -> r.path().endsWith("/updateRemarkName")).count());
		synchronized (state) {
			assertTrue(state.remarks.stream().anyMatch(r -> r.userid.equals("10001") && r.backuid.equals("10002")
					&& r.backname.equals("小李")));
		}
	}

	@Test
	public void aRemarkNameForAnUnknownUserFails() throws Exception {
		// 99999 is unknown to the server, so the update fails; the screen shows the failure toast
		// and stays open for another try.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRemarkName.class).putExtra("uid", 99999);
		ActivityRemarkName remark = Robolectric.buildActivity(ActivityRemarkName.class, intent).setup().get();
		((TextView) remark.findViewById(R.id.remark_edit)).setText("某人");
		remark.findViewById(R.id.remark_submit).performClick();
		toast("备注名修改失败");
		assertFalse(remark.isFinishing());
	}

	@Test
	public void ownJobSpaceLeadsToTheBusinessCardWhoseRowsOpenTheirEditors() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJobSpace.class)
				.putExtra("type", 0).putExtra("is_self", true);
		Host.onTop(ActivityJobSpace.class);
		ActivityJobSpace space = Robolectric.buildActivity(ActivityJobSpace.class, intent).setup().get();
		assertEquals(View.GONE, space.findViewById(R.id.js_remark).getVisibility());
		space.findViewById(R.id.js_concern).performClick();
		Intent card = Host.nextStarted();
		assertEquals(ActivityNameTag.class.getName(), card.getComponent().getClassName());

		ActivityNameTag tag = Robolectric.buildActivity(ActivityNameTag.class, card).setup().get();
		// The rows are built only after the card loads, so the test waits for a row view to exist
		// at all.
		Host.idleUntil(() -> tag.findViewById(R.id.row_company_value) != null);
		assertEquals("小米科技、京东商城等", text(tag, R.id.row_company_value));
		// This value is the text an empty self-introduction shows.
		assertEquals("一句话介绍自己（自荐宣言）", text(tag, R.id.row_robot_value));
		tag.findViewById(R.id.row_company).performClick();
		Intent edit = Host.nextStarted();
		assertEquals(ActivityInput.class.getName(), edit.getComponent().getClassName());
		assertEquals("company", edit.getStringExtra("input_field_name"));
	}

	private static ActivityLeaveWorld leaveWorld(String sid) {
		// sid names the notice the messages belong to, and nick fills the title.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLeaveWorld.class)
				.putExtra("sid", sid).putExtra("nick", "李华");
		return Robolectric.buildActivity(ActivityLeaveWorld.class, intent).setup().get();
	}

	@Test
	public void aMessageLeftUnderANoticeIsListedAndAnEmptyInputCancels() throws Exception {
		ActivityLeaveWorld leave = leaveWorld("n0001");
		assertEquals("李华", text(leave, R.id.leave_title));
		assertEquals("取消", text(leave, R.id.leave_button));
		((TextView) leave.findViewById(R.id.leave_input)).setText("请问几点开始？");
		assertEquals("留言", text(leave, R.id.leave_button));
		leave.findViewById(R.id.leave_button).performClick();
		ListView list = (ListView) leave.findViewById(R.id.leave_list);
		Host.idleUntil(() -> row(list, "请问几点开始？") != null);
		assertEquals("张明", ((TextView) row(list, "请问几点开始？").findViewById(R.id.leave_item_nick)).getText().toString());
		assertEquals("取消", text(leave, R.id.leave_button));

		ActivityLeaveWorld again = leaveWorld("n0001");
		ListView listed = (ListView) again.findViewById(R.id.leave_list);
		Host.idleUntil(() -> row(listed, "请问几点开始？") != null);
		assertNotNull(row(listed, "请问几点开始？"));
		again.findViewById(R.id.leave_button).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void leaveMessagesOfNoNoticeFailToLoad() throws Exception {
		// With no sid there is no notice to load messages for, so loading fails with a toast.
		leaveWorld(null);
		toast("加载数据错误");
	}

	@Test
	public void aJobSpacesAvatarOpensThePortraitWhichATapCloses() throws Exception {
		ActivityJobSpace space = jobSpace(10002, "00");
		space.findViewById(R.id.js_avatar).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivityShowPortrait.class.getName(), intent.getComponent().getClassName());
		assertEquals("head", intent.getStringExtra("type"));
		ActivityShowPortrait portrait = Robolectric.buildActivity(ActivityShowPortrait.class, intent).setup().get();
		portrait.findViewById(R.id.portrait_image).performClick();
		assertTrue(portrait.isFinishing());

		ActivityShowPortrait none = Robolectric.buildActivity(ActivityShowPortrait.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityShowPortrait.class).putExtra("type", "defualt"))
				.setup().get();
		assertEquals(R.drawable.default_header, imageOf(none, R.id.portrait_image));
	}

	@Test
	public void resumePicturesPageFromTheChosenOneAndTheBackButtonCloses() throws Exception {
		java.util.ArrayList<PhotoWall> photos = new java.util.ArrayList<>();
		photos.add(new PhotoWall("p1", "http://api.service.example/files/00/p1.jpg", "http://api.service.example/files/00/p1s.jpg"));
		photos.add(new PhotoWall("p2", "http://api.service.example/files/00/p2.jpg", "http://api.service.example/files/00/p2s.jpg"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityResumeShowImage.class)
				.putExtra("photo", photos).putExtra("position", 1);
		ActivityResumeShowImage show = Robolectric.buildActivity(ActivityResumeShowImage.class, intent).setup().get();
		ViewPager pager = (ViewPager) show.findViewById(R.id.resume_image_pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		show.findViewById(R.id.resume_image_back).performClick();
		assertTrue(show.isFinishing());

		ActivityColleagueSpaceResume resume = Robolectric.buildActivity(ActivityColleagueSpaceResume.class).setup().get();
		resume.findViewById(R.id.back_btn).performClick();
		assertTrue(resume.isFinishing());
	}

	@Test
	public void anotherUsersPhotoStripOpensTheirPicturesAtTheTappedOne() throws Exception {
		ActivityColleagueSpace space = space("10002");
		android.widget.GridView strip = (android.widget.GridView) page(space, "周末的市场活动圆满结束。").findViewById(R.id.photo_grid);
		// The grid fills after loading, so the test waits for both photo cells.
		Host.idleUntil(() -> strip.getChildCount() == 2);
		strip.getChildAt(1).performClick();
		ActivityResumeShowImage show = Robolectric.buildActivity(ActivityResumeShowImage.class,
				Host.started(ActivityResumeShowImage.class)).setup().get();
		ViewPager pager = (ViewPager) show.findViewById(R.id.resume_image_pager);
		assertEquals("2/2", (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount());
	}

	@Test
	public void theVgScreensFirstButtonShowsAndHidesTheGroups() throws Exception {
		ActivityVG vg = Robolectric.buildActivity(ActivityVG.class).setup().get();
		assertEquals(View.GONE, vg.findViewById(R.id.content).getVisibility());
		vg.findViewById(R.id.btn_one).performClick();
		assertEquals(vg.getString(R.string.vg_hint_visible_groups), text(vg, R.id.warning));
		assertEquals(View.VISIBLE, vg.findViewById(R.id.content).getVisibility());
		vg.findViewById(R.id.btn_one).performClick();
		assertEquals(vg.getString(R.string.vg_hint_invisible_groups), text(vg, R.id.warning));
		assertEquals(View.GONE, vg.findViewById(R.id.content).getVisibility());
		vg.findViewById(R.id.backButton).performClick();
		assertTrue(vg.isFinishing());
	}

	@Test
	public void theUserTabsOfOnesOwnProfileListTheSharesWithARefreshButton() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFragmentContainer.class)
				.putExtra("type", 5).putExtra("is_self", "true").putExtra("mUid", "10001");
		Host.onTop(ActivityFragmentContainer.class);
		ActivityFragmentContainer container = Robolectric.buildActivity(ActivityFragmentContainer.class, intent)
				.setup().get();
		ListView list = (ListView) container.findViewById(R.id.logined_view_pager).findViewById(android.R.id.list);
		// The adapter-based check is used because rows of this list may not be laid out yet.
		Host.idleUntil(() -> listed(list, "今天完成了新版本的发布，感谢大家！"));
		assertTrue(listed(list, "今天完成了新版本的发布，感谢大家！"));
		assertFalse(listed(list, "周末的市场活动圆满结束。"));
		assertEquals(R.drawable.icon_reflash_info, imageOf(container, R.id.logined_button_right));
	}

	@Test
	public void ownJobSpaceDeletesAShareAfterALongPressAndConfirming() throws Exception {
		// Seeds a share by the logged-in user on the server, with an id from the server's own "s"
		// sequence. A long press then a confirm deletes it, marks it deleted on the server and
		// drops its row.
		ServerState.News mine = new ServerState.News(state.nextNewsId("s"), ServerState.News.SHARE);
		mine.userid = "10001";
		mine.companyid = "c0001";
		mine.title = "周五聚餐";
		mine.contenttext = "周五晚上一起聚餐。";
		mine.publishdate = state.nowText();
		state.addNews(mine);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJobSpace.class)
				.putExtra("type", 0).putExtra("is_self", true);
		Host.onTop(ActivityJobSpace.class);
		ActivityJobSpace space = Robolectric.buildActivity(ActivityJobSpace.class, intent).setup().get();
		ListView list = (ListView) space.findViewById(R.id.js_viewpager).findViewById(android.R.id.list);
		Host.idleUntil(() -> row(list, "周五晚上一起聚餐。") != null);
		row(list, "周五晚上一起聚餐。").findViewById(R.id.list_item_share).performLongClick();
		confirm("确定删除该条分享吗?");
		toast("删除成功");
		assertTrue(mine.deleted);
		assertNull(row(list, "周五晚上一起聚餐。"));
	}

	@Test
	public void ownColleagueSpacesButtonsLeadToPublishingTheClosedPageAndTheMenu() throws Exception {
		ActivityColleagueSpace space = space((String) null);
		// Waits for the pager's adapter, so the buttons are tapped only once the space has loaded.
		Host.idleUntil(() -> ((ViewPager) space.findViewById(R.id.id_stickynavlayout_viewpager)).getAdapter() != null);
		space.findViewById(R.id.chat_img).performClick();
		assertEquals(ActivityJBCreateShare.class.getName(), Host.nextStarted().getComponent().getClassName());
		space.findViewById(R.id.top_no_open_img).performClick();
		assertEquals(ActivityNoOpen.class.getName(), Host.nextStarted().getComponent().getClassName());
		space.findViewById(R.id.more_btn).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.pop_mine_ed_privace).performClick();
		assertEquals(ActivityPrivace.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertFalse(menu.isShowing());
	}

	@Test
	public void sharesPostedFromOnesOwnSpaceShowThereAtOnce() throws Exception {
		ActivityColleagueSpace space = space((String) null);
		ListView news = page(space, "今天完成了新版本的发布，感谢大家！");
		for (String text : new String[] { "第一条新分享", "第二条新分享" }) {
			space.findViewById(R.id.chat_img).performClick();
			// The composer is started for a result, so its intent comes from the for-result queue
			// rather than Host.nextStarted.
			Intent toCreate = shadowOf(space).getNextStartedActivityForResult().intent;
			ActivityJBCreateShare create = Robolectric.buildActivity(ActivityJBCreateShare.class, toCreate).setup().get();
			create.contentEdit.setText(text);
			create.findViewById(R.id.top_sendpost).performClick();
			// Waits with runUntil until the composer has sent the post and finished.
			Host.runUntil(create::isFinishing);
			shadowOf(space).receiveResult(toCreate, shadowOf(create).getResultCode(), null);
			Host.idleUntil(() -> listed(news, text));
			assertTrue(listed(news, text));
		}
	}

	@Test
	public void aColleaguesWorkPageListsTheirWorkNotes() throws Exception {
		// Seeds a work note with a comment count for the other user. Their second tab lists it.
		// The row shows only the date part of publishdate, without the time, and the count as
		// "留言：3". Tapping the row opens the detail screen with the note's id.
		ServerState.News note = new ServerState.News(state.nextNewsId("w"), ServerState.WORKNOTE);
		note.userid = "10002";
		note.companyid = "c0001";
		note.title = "李华的工作日志";
		note.publishdate = "2024-09-25 18:00:00";
		note.commentcnt = 3;
		state.addNews(note);
		ActivityColleagueSpace space = space("10002");
		space.findViewById(R.id.actcs_tabfrag2_layout).performClick();
		ListView work = page(space, "李华的工作日志");
		View row = row(work, "李华的工作日志");
		assertEquals("最后发布时间:2024-09-25", text(row, R.id.tv_colleague_work_content_text));
		assertEquals("留言：3", text(row, R.id.tv_colleague_work_time_text));
		// A different work-note title must not be listed on this page.
		assertFalse(listed(work, "周报：完成登录模块"));
		row.findViewById(R.id.rl_colleague_work_item).performClick();
		Intent detail = Host.nextStarted();
		assertEquals(ActivityMainInfoDetailAll.class.getName(), detail.getComponent().getClassName());
		assertEquals(note.newid, detail.getStringExtra("newsid"));
	}
}
