/*
 * Robolectric tests that drive the app's photo wall, message board, one-to-one chat, say-hello and
 * chances screens against an in-process AppServer, whose ServerState the tests both seed and
 * inspect. Each test starts logged in as account 10001 through loggedIn, then builds activities,
 * clicks their views and reads what they show. Started intents are only recorded, so a test builds
 * the target activity itself and hands results back to the caller with receiveResult. Host
 * supplies the shared helpers: idling the main looper until a condition holds, taking started
 * intents, checking toasts and confirm dialogs, and finding list rows by their text. The wall
 * tests keep the job space built by wall in jobSpace, so that results can be delivered back to it.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
import static com.brarerio.android.colleague.Host.has;
import static com.brarerio.android.colleague.Host.row;
import static com.brarerio.android.colleague.Host.started;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.ActivityHello;
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.activity.ActivityMessageBoard;
import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.ActivityResumeShowImage;
import com.brarerio.android.colleague.activity.ActivitySelectImageTotal;
import com.brarerio.android.colleague.activity.ActivitySetTips;
import com.brarerio.android.colleague.activity.ActivityShareSetTips;
import com.brarerio.android.colleague.activity.ActivityShowPortrait;
import com.brarerio.android.colleague.activity.PhotoWallFragment;
import com.brarerio.android.colleague.activity.ProfileTabsFragment;
import com.brarerio.android.colleague.feed.ColleagueListFragment;
import com.brarerio.android.colleague.model.SayHelloModel;
import com.brarerio.android.colleague.widget.MyHorizontalScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServer;
import standin.ServerState;

/**
 * Runs every test on Robolectric's simulated Android, so activities, views, dialogs and the main
 * looper all run on the JVM test thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBoardChatTest {
	/**
	 * Records every request the app makes; count and lastParam read from it.
	 */
	private AppServer server;
	/**
	 * The server's data, which tests change directly and then compare with what the screens show.
	 */
	private ServerState state;

	/**
	 * Runs before each test, so every test starts as user 10001; the chat test switches accounts
	 * and restores this login in its finally block.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		logIn("13800000001", "123456", "10001");
	}

	/** Logs in through the app's login call; the chat login follows it. */
	private static void logIn(String phone, String password, String userid) throws Exception {
		// The chat login completes after the app login returns, so the looper is idled until the
		// chat client reports the expected user. The assert then fails with a clear message if the
		// wait ended without it.
		Host.logIn(phone, password);
		Host.idleUntil(() -> userid.equals(EMClient.getInstance().getCurrentUser()));
		assertEquals(userid, EMClient.getInstance().getCurrentUser());
	}

	// ---- photo wall ----

	private ActivityJobSpace jobSpace;

	/** The photo wall page of a job space, opened as its tab. */
	private PhotoWallFragment wall(Intent space) throws Exception {
		Host.onTop(ActivityJobSpace.class);
		// Kept in jobSpace so that later steps can return a settings or edit result to this
		// activity.
		jobSpace = Robolectric.buildActivity(ActivityJobSpace.class, space).setup().get();
		((ViewPager) jobSpace.findViewById(R.id.js_viewpager)).setCurrentItem(1);
		// Idling after moving the pager to index 1 lets the pager attach the wall fragment and
		// start its photo load.
		ShadowLooper.idleMainLooper();
		// Index 1 of the activity's fragments matches the pager item selected above.
		PhotoWallFragment wall = (PhotoWallFragment) jobSpace.fragments[1];
		// photos becomes non-null once the wall's load has returned, so the fragment handed back
		// already has its content bound.
		Host.idleUntil(() -> wall.photos != null);
		return wall;
	}

	/** A photo put on a wall for one test. */
	private ServerState.Photo addPhoto(String userid, String description) {
		// Each photo gets a fresh id from the state, and its URL is built from that id, so two
		// photos added in one test never collide.
		ServerState.Photo p = new ServerState.Photo();
		p.photowallid = state.nextPhotoId();
		p.userid = userid;
		p.photourl = "http://api.service.example/files/01/" + p.photowallid + ".jpg";
		p.photodescription = description;
		// The server reads photos on its own thread, so the list is changed under the state's
		// lock.
		synchronized (state) {
			state.photos.add(p);
		}
		return p;
	}

	/**
	 * Returns a copy of the user's photos in stored order, so tests can index it without holding
	 * the lock. In the upload test, for example, the uploaded photo is at index 1, after the one
	 * added first.
	 */
	private List<ServerState.Photo> photosOf(String userid) {
		List<ServerState.Photo> mine = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Photo p : state.photos) {
				if (p.userid.equals(userid)) {
					mine.add(p);
				}
			}
		}
		return mine;
	}

	/**
	 * Removes the user's photos straight from the state, so that the app still shows them while
	 * the server no longer holds them.
	 */
	private void removePhotos(String userid) {
		synchronized (state) {
			state.photos.removeIf(p -> p.userid.equals(userid));
		}
	}

	/** The settings screen's grid cell at a position, as laid out. */
	private static View cell(ActivityPhotoWall screen, int position) {
		GridView grid = (GridView) screen.findViewById(R.id.mGridViewPhotoWall);
		// getChildAt counts only laid-out children, so the adapter position is shifted by the
		// first visible position. Position 2 with first visible 0 gives child 2.
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	private static int cells(ActivityPhotoWall screen) {
		// Counts adapter items, and these include the add placeholder at position 0.
		return ((GridView) screen.findViewById(R.id.mGridViewPhotoWall)).getAdapter().getCount();
	}

	/**
	 * The job space reads uid as an int and is_self as a boolean; is_self true gives the owner's
	 * view, which has the add button.
	 */
	private static Intent space(int uid, boolean self) {
		return new Intent(RuntimeEnvironment.getApplication(), ActivityJobSpace.class)
				.putExtra("uid", uid).putExtra("is_self", self);
	}

	@Test
	public void anotherUsersWallShowsItsPhotosAndAGalleryTapOpensThePictures() throws Exception {
		PhotoWallFragment wall = wall(space(10002, false));
		View root = wall.rootView;
		// Once loading ends, the spinner is hidden and the content shown. The indicator reads
		// one-based current index over photo count, and there is no add button on another user's
		// wall.
		assertEquals(View.GONE, root.findViewById(R.id.photo_wall_loading).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.content_photo_wall).getVisibility());
		assertEquals("1/2", text(root, R.id.pageIndicator));
		assertEquals("团建合影", text(root, R.id.descriptionTextView));
		assertEquals(View.GONE, root.findViewById(R.id.add_btn_photo_wall).getVisibility());
		// The gallery's single child is the strip that holds one thumbnail per photo.
		ViewGroup strip = (ViewGroup) ((MyHorizontalScrollView) root.findViewById(R.id.photoGallery)).getChildAt(0);
		assertEquals(2, strip.getChildCount());

		// Tapping the second thumbnail selects it, which moves the indicator to 2/2 and shows its
		// empty description, and also starts the picture viewer.
		strip.getChildAt(1).performClick();
		assertEquals("2/2", text(root, R.id.pageIndicator));
		assertEquals("", text(root, R.id.descriptionTextView));
		Intent pictures = Host.nextStarted();
		assertEquals(ActivityResumeShowImage.class.getName(), pictures.getComponent().getClassName());
		// The viewer gets the tapped position and the whole photo list, so it can page through
		// both pictures.
		assertEquals(1, pictures.getIntExtra("position", -1));
		assertEquals(2, ((List<?>) pictures.getSerializableExtra("photo")).size());
		ActivityResumeShowImage viewer = Robolectric.buildActivity(ActivityResumeShowImage.class, pictures).setup().get();
		// The viewer opens its pager at the position it was passed.
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.resume_image_pager)).getCurrentItem());
		viewer.findViewById(R.id.resume_image_back).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anEmptyOwnWallShowsTheBlankThatOpensThePortrait() throws Exception {
		PhotoWallFragment wall = wall(space(10001, true));
		View root = wall.rootView;
		// With no photos the blank layout shows, the indicator reads 1/0, and the owner still sees
		// the add button.
		assertEquals(View.VISIBLE, root.findViewById(R.id.empty_photowall_layout).getVisibility());
		assertEquals("1/0", text(root, R.id.pageIndicator));
		assertEquals(View.VISIBLE, root.findViewById(R.id.add_btn_photo_wall).getVisibility());
		root.findViewById(R.id.empty_photowall_layout).performClick();
		Intent portrait = Host.nextStarted();
		assertEquals(ActivityShowPortrait.class.getName(), portrait.getComponent().getClassName());
		// The portrait screen is told, through the type extra, which kind of portrait to show.
		assertEquals("defualt", portrait.getStringExtra("type"));
	}

	@Test
	public void theOwnerEditsAPhotosDescriptionAndTheWallShowsIt() throws Exception {
		ServerState.Photo photo = addPhoto("10001", "旧的描述");
		PhotoWallFragment wall = wall(space(10001, true));
		View root = wall.rootView;
		assertEquals("旧的描述", text(root, R.id.descriptionTextView));
		// Tapping the description opens the edit screen for position 0, and is_upload "true" has
		// that screen save the text to the server itself.
		root.findViewById(R.id.descriptionLayout).performClick();
		Intent edit = Host.nextStarted();
		assertEquals(ActivitySetTips.class.getName(), edit.getComponent().getClassName());
		assertEquals(0, edit.getIntExtra("position", -1));
		assertEquals("true", edit.getStringExtra("is_upload"));

		ActivitySetTips tips = Robolectric.buildActivity(ActivitySetTips.class, edit).setup().get();
		EditText input = (EditText) tips.findViewById(R.id.comment_input);
		assertEquals("旧的描述", input.getText().toString());
		input.setText("新的描述");
		tips.findViewById(R.id.rightMenu).performClick();
		toast("修改文字描述成功");
		assertTrue(tips.isFinishing());
		assertEquals(150, shadowOf(tips).getResultCode());
		// The server already holds the new text before the wall hears of it; the wall only changes
		// after the 150 result below.
		assertEquals("新的描述", photo.photodescription);

		// Handing result 150 back to the job space makes the wall reload, so the test waits until
		// the new text shows.
		shadowOf(jobSpace).receiveResult(edit, 150, shadowOf(tips).getResultIntent());
		Host.idleUntil(() -> "新的描述".equals(text(root, R.id.descriptionTextView)));
		assertEquals("新的描述", text(root, R.id.descriptionTextView));
	}

	@Test
	public void theSettingsScreenAddsADescribedPictureThenTheWallShowsIt() throws Exception {
		addPhoto("10001", "第一张");
		PhotoWallFragment wall = wall(space(10001, true));
		// The add button on the owner's wall opens the settings screen rather than a picker.
		wall.rootView.findViewById(R.id.add_btn_photo_wall).performClick();
		Intent open = Host.nextStarted();
		assertEquals(ActivityPhotoWall.class.getName(), open.getComponent().getClassName());
		ActivityPhotoWall screen = Robolectric.buildActivity(ActivityPhotoWall.class, open).setup().get();
		assertEquals("照片墙设置", text(screen.getWindow().getDecorView(), R.id.tv_title));
		// The add placeholder, then the stored photo with its description.
		assertEquals(2, cells(screen));
		assertEquals("第一张", text(cell(screen, 1), R.id.photo_wall_image_description));

		// Tapping the placeholder's image starts the image picker.
		cell(screen, 0).findViewById(R.id.photo_wall_image).performClick();
		Intent picker = Host.nextStarted();
		assertEquals(ActivitySelectImageTotal.class.getName(), picker.getComponent().getClassName());
		// A real JPEG on disk, because the settings screen reads and shows the picked file.
		File picture = picture();
		ArrayList<String> picked = new ArrayList<>();
		picked.add(picture.getPath());
		// The picker's result code 100 with the paths under "data" appends one local cell, so 2
		// cells become 3. The new cell shows the default description label.
		shadowOf(screen).receiveResult(picker, 100, new Intent().putStringArrayListExtra("data", picked));
		ShadowLooper.idleMainLooper();
		assertEquals(3, cells(screen));
		assertEquals("添加描述", text(cell(screen, 2), R.id.photo_wall_image_description));

		// The new picture is described on the description screen, kept on the device until upload.
		cell(screen, 2).findViewById(R.id.photo_wall_delete_layout).performClick();
		// For a picture not yet uploaded, the click on this layout opens the description screen
		// instead of deleting the picture.
		Intent describe = Host.nextStarted();
		assertEquals(ActivityShareSetTips.class.getName(), describe.getComponent().getClassName());
		ActivityShareSetTips tips = Robolectric.buildActivity(ActivityShareSetTips.class, describe).setup().get();
		((EditText) tips.findViewById(R.id.comment_input)).setText("新同事");
		tips.findViewById(R.id.rightMenu).performClick();
		assertTrue(tips.isFinishing());
		// The description screen's own result is passed back, so the text stays on the local cell
		// until the upload.
		shadowOf(screen).receiveResult(describe, shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
		ShadowLooper.idleMainLooper();
		assertEquals("新同事", text(cell(screen, 2), R.id.photo_wall_image_description));

		// Counted before the click, so the check below does not depend on requests made earlier in
		// the shared server log.
		int uploads = count("/uploadFiles");
		screen.findViewById(R.id.mButtonUp).performClick();
		toast("上传成功");
		// After the success toast the screen closes with a delay, so 300 ms of looper time is run
		// before checking that it finished.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertTrue(screen.isFinishing());
		assertEquals(150, shadowOf(screen).getResultCode());
		// All picked pictures go in a single /uploadFiles request. The stored list then holds the
		// earlier photo plus the new one, with its description and a file kept under its URL.
		assertEquals(uploads + 1, count("/uploadFiles"));
		List<ServerState.Photo> photos = photosOf("10001");
		assertEquals(2, photos.size());
		assertEquals("新同事", photos.get(1).photodescription);
		assertNotNull(state.file(photos.get(1).photourl));

		// Result 150 with no data is enough to make the wall reload; two photos give an indicator
		// of 1/2.
		shadowOf(jobSpace).receiveResult(open, 150, null);
		Host.idleUntil(() -> "1/2".equals(text(wall.rootView, R.id.pageIndicator)));
		assertEquals("1/2", text(wall.rootView, R.id.pageIndicator));
	}

	@Test
	public void theSettingsScreenDeletesAStoredPhotoAndDropsALocalPick() throws Exception {
		// Two stored photos and one pick give 4 cells: the placeholder, the two stored photos,
		// then the pick.
		ServerState.Photo first = addPhoto("10001", "");
		addPhoto("10001", "");
		wall(space(10001, true)).rootView.findViewById(R.id.add_btn_photo_wall).performClick();
		ActivityPhotoWall screen = Robolectric.buildActivity(ActivityPhotoWall.class, Host.nextStarted()).setup().get();
		cell(screen, 0).findViewById(R.id.photo_wall_image).performClick();
		ArrayList<String> picked = new ArrayList<>();
		picked.add(picture().getPath());
		shadowOf(screen).receiveResult(Host.nextStarted(), 100, new Intent().putStringArrayListExtra("data", picked));
		ShadowLooper.idleMainLooper();
		assertEquals(4, cells(screen));

		// Cell 1 is the first stored photo. Deleting it calls the server, removes the cell and
		// leaves one stored photo.
		cell(screen, 1).findViewById(R.id.photo_wall_delete_layout_btn).performClick();
		toast("删除成功");
		assertEquals(3, cells(screen));
		assertEquals(1, photosOf("10001").size());
		assertFalse(photosOf("10001").contains(first));

		// The pick is now at 2 and goes without a call.
		int deletes = count("/delPhotowallByPhotowallid");
		cell(screen, 2).findViewById(R.id.photo_wall_delete_layout_btn).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, cells(screen));
		assertEquals(deletes, count("/delPhotowallByPhotowallid"));

		// A photo deleted elsewhere meanwhile: the server's refusal is shown and the cell stays.
		removePhotos("10001");
		// After the direct removal, cell 1 is the second stored photo, which the server no longer
		// has. Its refusal is shown and both remaining cells stay.
		cell(screen, 1).findViewById(R.id.photo_wall_delete_layout_btn).performClick();
		toast("照片不存在");
		assertEquals(2, cells(screen));
	}

	@Test
	public void aDeletedPhotoLeavesTheWallWhenTheSettingsScreenCloses() throws Exception {
		addPhoto("10001", "");
		addPhoto("10001", "");
		PhotoWallFragment wall = wall(space(10001, true));
		assertEquals("1/2", text(wall.rootView, R.id.pageIndicator));
		wall.rootView.findViewById(R.id.add_btn_photo_wall).performClick();
		Intent open = Host.nextStarted();
		ActivityPhotoWall screen = Robolectric.buildActivity(ActivityPhotoWall.class, open).setup().get();
		// Deletes the first stored photo, so one photo remains on the server.
		cell(screen, 1).findViewById(R.id.photo_wall_delete_layout_btn).performClick();
		toast("删除成功");
		// Leaving through btn_up returns the screen's result, which is then passed to the job
		// space so the wall reloads and shows 1/1.
		screen.findViewById(R.id.btn_up).performClick();
		assertTrue(screen.isFinishing());
		shadowOf(jobSpace).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		Host.idleUntil(() -> "1/1".equals(text(wall.rootView, R.id.pageIndicator)));
		assertEquals("1/1", text(wall.rootView, R.id.pageIndicator));
	}

	/** The photo strip atop a colleague space's news, once its photos are in. */
	private static GridView strip(Intent open, int photos) throws Exception {
		// The grid is looked up inside the wait because it is only filled after the space's load.
		// The one-element array lets the lambda keep the view it found.
		com.brarerio.android.colleague.activity.ActivityColleagueSpace space = Robolectric
				.buildActivity(com.brarerio.android.colleague.activity.ActivityColleagueSpace.class, open).setup().get();
		GridView[] grid = new GridView[1];
		Host.idleUntil(() -> (grid[0] = (GridView) space.findViewById(R.id.photo_grid)) != null
				&& grid[0].getAdapter() != null && grid[0].getAdapter().getCount() == photos);
		return grid[0];
	}

	@Test
	public void aPhotoOfOnesOwnSpacesStripOpensTheWallsSettings() throws Exception {
		addPhoto("10001", "我的");
		// Without a uid extra the colleague space shows the user's own space, and its strip holds
		// the one photo added here.
		GridView mine = strip(new Intent(RuntimeEnvironment.getApplication(),
				com.brarerio.android.colleague.activity.ActivityColleagueSpace.class), 1);
		// The cell's view is built from the adapter directly, because the grid may not have laid
		// out children; the click must start the settings screen.
		mine.getAdapter().getView(0, null, mine).performClick();
		Host.started(ActivityPhotoWall.class);
	}

	@Test
	public void anUploadTheServerRefusesShowsTheFailureAndStaysOnTheScreen() throws Exception {
		wall(space(10001, true)).rootView.findViewById(R.id.add_btn_photo_wall).performClick();
		ActivityPhotoWall screen = Robolectric.buildActivity(ActivityPhotoWall.class, Host.nextStarted()).setup().get();
		cell(screen, 0).findViewById(R.id.photo_wall_image).performClick();
		ArrayList<String> picked = new ArrayList<>();
		picked.add(picture().getPath());
		shadowOf(screen).receiveResult(Host.nextStarted(), 100, new Intent().putStringArrayListExtra("data", picked));
		ShadowLooper.idleMainLooper();

		// The session ends before the pictures are added to the wall.
		state.expire(com.brarerio.android.colleague.data.CurrentUser.getInstance().getUser().getAuthId());
		screen.findViewById(R.id.mButtonUp).performClick();
		toast("上传失败");
		assertFalse(screen.isFinishing());
		assertEquals(0, photosOf("10001").size());
	}

	/** A picture file as the picker hands it on. */
	private static File picture() throws Exception {
		// A 64 by 48 JPEG at quality 90 in a temporary file, so the screens decode a real picture.
		File file = File.createTempFile("pick", ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private int count(String path) {
		// Counts every recorded request whose path ends with the suffix, so callers compare before
		// and after counts rather than absolute ones.
		return (int) server.requests().stream().filter(r -> r.path().endsWith(path)).count();
	}

	// ---- message board ----

	/** The board of a user, opened with the extra a space's message button sends. */
	private static ActivityMessageBoard board(String hostid) {
		// The board reads the host's id from the "userId" extra.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityMessageBoard.class).putExtra("userId", hostid);
		return Robolectric.buildActivity(ActivityMessageBoard.class, open).setup().get();
	}

	private static ListView messages(ActivityMessageBoard board) {
		// The board's list sits inside a pull-to-refresh wrapper; rows are read from the inner
		// ListView.
		return (ListView) ((PullToRefreshListView) board.findViewById(R.id.pull_message_board_listview_0930))
				.getRefreshableView();
	}

	private ServerState.BoardMessage message(String hostid, String userid, String text) {
		// Seeds a message with a fresh id and the state's current time text, appended after those
		// already held, under the lock.
		ServerState.BoardMessage m = new ServerState.BoardMessage();
		m.messageid = state.nextMessageId();
		m.hostid = hostid;
		m.userid = userid;
		m.messagetext = text;
		m.messagetime = state.nowText();
		synchronized (state) {
			state.boardMessages.add(m);
		}
		return m;
	}

	private ServerState.BoardMessage newest(String hostid) {
		// Walks the list in order and keeps the last match, so it returns the message most
		// recently appended for the host, or null if there is none.
		ServerState.BoardMessage last = null;
		synchronized (state) {
			for (ServerState.BoardMessage m : state.boardMessages) {
				if (m.hostid.equals(hostid)) {
					last = m;
				}
			}
		}
		return last;
	}

	@Test
	public void theBoardListsItsMessagesAndAReplyToOneIsPosted() throws Exception {
		ActivityMessageBoard board = board("10002");
		ListView list = messages(board);
		Host.idleUntil(() -> row(list, "欢迎加入市场部！") != null);
		View row = row(list, "欢迎加入市场部！");
		assertEquals("张明", text(row, R.id.name_txt));
		assertEquals("软件工程师", text(row, R.id.position_txt));
		assertEquals("北京市海淀区/移动客户端", text(row, R.id.location_txt));
		assertEquals("2024-09-26 09:30:00", text(row, R.id.time_txt));
		// Confirms that the list was fetched for host 10002, the id passed in.
		assertEquals("10002", lastParam("/findMessageboardList", "hostid"));

		TextView send = (TextView) board.findViewById(R.id.send_button_message_board_0930);
		EditText input = (EditText) board.findViewById(R.id.message_input_edittext_0930);
		// The button's label follows the input: an empty input shows the leave label and typed
		// text shows the submit label.
		assertEquals("取消", send.getText().toString());
		// Tapping a message fills the input with a reply prefix naming its author, and this
		// switches the label.
		row.findViewById(R.id.message_txt).performClick();
		assertEquals("回复@张明：", input.getText().toString());
		assertEquals("提交", send.getText().toString());

		// The trailing space is dropped on posting, so the stored text ends with the typed word.
		// Afterwards the input is cleared and the label goes back.
		input.append("谢谢 ");
		send.performClick();
		toast("发送成功");
		ServerState.BoardMessage posted = newest("10002");
		assertEquals("回复@张明：谢谢", posted.messagetext);
		assertEquals("10001", posted.userid);
		assertEquals("", input.getText().toString());
		assertEquals("取消", send.getText().toString());

		// Opened again, the board shows the new message first.
		ListView again = messages(board("10002"));
		Host.idleUntil(() -> Host.rows(again) == 2 && row(again, "回复@张明：谢谢") != null);
		// A position equal to the header count is the first data row, so the newest message is
		// listed first.
		assertEquals(again.getHeaderViewsCount(), again.getPositionForView(row(again, "回复@张明：谢谢")));
	}

	@Test
	public void aBlankMessageIsRefusedAndAnEmptyInputsButtonLeaves() throws Exception {
		ActivityMessageBoard board = board("10002");
		EditText input = (EditText) board.findViewById(R.id.message_input_edittext_0930);
		TextView send = (TextView) board.findViewById(R.id.send_button_message_board_0930);
		// Whitespace alone still counts as text for the label, but sending it is refused and
		// nothing is stored.
		input.setText("   ");
		assertEquals("提交", send.getText().toString());
		int messages = state.boardMessages.size();
		send.performClick();
		toast("发送失败");
		assertEquals(messages, state.boardMessages.size());

		// With an empty input the same button leaves the board.
		input.setText("");
		send.performClick();
		assertTrue(board.isFinishing());
	}

	@Test
	public void aLongPressDeletesAMessageAfterConfirmingAndTheServerKeepsOthersMessages() throws Exception {
		ServerState.BoardMessage mine = message("10002", "10001", "我写的留言");
		ServerState.BoardMessage theirs = message("10002", "10002", "主人的留言");
		ListView list = messages(board("10002"));
		Host.idleUntil(() -> row(list, "我写的留言") != null);
		// performLongClick returning true shows that the row handles long presses; the confirm
		// dialog then carries out the delete.
		assertTrue(row(list, "我写的留言").findViewById(R.id.message_txt).performLongClick());
		confirm("确定删除留言？");
		toast("\u522a\u9664\u6210\u529f");
		assertFalse(state.boardMessages.contains(mine));
		assertEquals(mine.messageid, lastParam("/addNewMessage", "messageid"));

		row(list, "主人的留言").findViewById(R.id.message_txt).performLongClick();
		confirm("确定删除留言？");
		toast("\u522a\u9664\u5931\u8d25");
		// The author's message is not the current user's, so the server refuses its delete and
		// keeps it.
		assertTrue(state.boardMessages.contains(theirs));
	}

	@Test
	public void theOpenBoardShowsWhatTheServerHoldsAfterAPostADeleteAndAPull() throws Exception {
		ActivityMessageBoard board = board("10002");
		ListView list = messages(board);
		Host.idleUntil(() -> row(list, "欢迎加入市场部！") != null);
		((EditText) board.findViewById(R.id.message_input_edittext_0930)).setText("新的留言");
		board.findViewById(R.id.send_button_message_board_0930).performClick();
		// A post made on the open board appears in its list without reopening it.
		Host.idleUntil(() -> row(list, "新的留言") != null);
		row(list, "新的留言").findViewById(R.id.message_txt).performLongClick();
		confirm("确定删除留言？");
		Host.idleUntil(() -> row(list, "新的留言") == null);
		assertNull(row(list, "新的留言"));
		assertNotNull(row(list, "欢迎加入市场部！"));

		message("10002", "10002", "主人刚写的");
		PullToRefreshListView pull = (PullToRefreshListView) board.findViewById(R.id.pull_message_board_listview_0930);
		// The pull refresh reloads from the server and picks up the message seeded after the board
		// opened; the wait also covers the end of refreshing.
		assertTrue(pull.pullDownToRefresh());
		Host.idleUntil(() -> row(list, "主人刚写的") != null && !pull.isRefreshing());
		assertNotNull(row(list, "主人刚写的"));
		assertFalse(pull.isRefreshing());
	}

	@Test
	public void leavingWithTypedTextAsksFirst() throws Exception {
		ActivityMessageBoard board = board("10002");
		((EditText) board.findViewById(R.id.message_input_edittext_0930)).setText("写了一半");
		board.findViewById(R.id.back_button_message_board_0930).performClick();
		// With typed text, back only opens a confirm dialog, and the board finishes once it is
		// confirmed.
		assertFalse(board.isFinishing());
		confirm("确定取消留言？");
		assertTrue(board.isFinishing());

		ActivityMessageBoard empty = board("10002");
		empty.findViewById(R.id.back_button_message_board_0930).performClick();
		assertTrue(empty.isFinishing());
	}

	private String lastParam(String path, String name) {
		// Returns the parameter from the last matching request, or null when no request matched.
		String value = null;
		for (standin.Request r : server.requests()) {
			if (r.path().endsWith(path)) {
				value = r.param(name);
			}
		}
		return value;
	}

	// ---- chat ----

	/** A conversation as a space's chat button opens it. */
	private static ActivityColleagueConversation chat(String userid, String nick, int unread) {
		// These are the extras the conversation reads: the peer's id, the title nick, an empty
		// head and the unread count.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueConversation.class)
				.putExtra("userid", userid).putExtra("usernick", nick).putExtra("userhead", "").putExtra("unReadNum", unread);
		return Robolectric.buildActivity(ActivityColleagueConversation.class, open).setup().get();
	}

	private static ListView chatList(ActivityColleagueConversation chat) {
		return (ListView) ((PullToRefreshListView) chat.findViewById(R.id.lv_conversation)).getRefreshableView();
	}

	private static void say(ActivityColleagueConversation chat, String text) {
		((EditText) chat.findViewById(R.id.edt_search_keyword)).setText(text);
		chat.findViewById(R.id.btn_conversation_send).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aMessageSentToTheOtherAccountIsThereUnreadWhenItLogsInAndOpensIt() throws Exception {
		// Clears any local history with 10002 left by other tests, so the row count starts at
		// zero.
		EMClient.getInstance().chatManager().deleteConversation("10002", true);
		ActivityColleagueConversation chat = chat("10002", "李华", 0);
		assertEquals("李华", text(chat.getWindow().getDecorView(), R.id.txt_common_title));
		say(chat, "下午开会");
		ListView list = chatList(chat);
		assertEquals("", ((EditText) chat.findViewById(R.id.edt_search_keyword)).getText().toString());
		assertEquals(1, Host.rows(list));
		View mine = row(list, "下午开会");
		assertNotNull(mine);
		// Sent messages place the avatar second in the row, while received ones (checked below)
		// place it first.
		assertEquals(1, ((ViewGroup) mine).indexOfChild(mine.findViewById(R.id.avatar)));

		ServerState.Account other = state.accountById("10002");
		// Account 10002 is made usable only for this block; finally restores it and logs back in
		// as 10001, even if an assert fails.
		try {
			other.activated = true;
			other.password = "654321";
			logIn("13800000002", "654321", "10002");
			ActivityMessage messages = Robolectric.buildActivity(ActivityMessage.class).setup().get();
			ListView conversations = (ListView) messages.findViewById(R.id.list_conversations);
			ShadowLooper.idleMainLooper();
			View row = row(conversations, "下午开会");
			// The sender's name came with the messages waiting at login.
			assertEquals("张明", text(row, R.id.text_name));
			// Messages of other tests to this account may be waiting too.
			int unread = EMClient.getInstance().chatManager().getConversation("10001").getUnreadMsgCount();
			assertTrue(unread >= 1);
			assertEquals("" + unread, text(row, R.id.text_count));
			// Opening the conversation marks it read and starts the chat with the unread count it
			// had before.
			row.findViewById(R.id.rl_conversation_item).performClick();
			assertEquals(0, EMClient.getInstance().chatManager().getConversation("10001").getUnreadMsgCount());
			Intent open = Host.nextStarted();
			assertEquals(ActivityColleagueConversation.class.getName(), open.getComponent().getClassName());
			assertEquals("10001", open.getStringExtra("userid"));
			assertEquals(unread, open.getIntExtra("unReadNum", 0));

			ActivityColleagueConversation reply = Robolectric.buildActivity(ActivityColleagueConversation.class, open)
					.setup().get();
			assertEquals("张明", text(reply.getWindow().getDecorView(), R.id.txt_common_title));
			View theirs = row(chatList(reply), "下午开会");
			assertEquals(0, ((ViewGroup) theirs).indexOfChild(theirs.findViewById(R.id.avatar)));
			say(reply, "好的");
			assertNotNull(row(chatList(reply), "好的"));
		} finally {
			other.activated = false;
			other.password = "";
			logIn("13800000001", "123456", "10001");
		}
		// Back as 10001, the reply arrives as one unread message, and the reopened chat shows the
		// sent message and the reply.
		assertEquals(1, EMClient.getInstance().chatManager().getConversation("10002").getUnreadMsgCount());
		ActivityColleagueConversation again = chat("10002", "李华", 1);
		ShadowLooper.idleMainLooper();
		assertEquals(2, Host.rows(chatList(again)));
	}

	@Test
	public void theKeyboardsSendKeySendsAndBlankTextIsNotSent() throws Exception {
		EMClient.getInstance().chatManager().deleteConversation("10002", true);
		ActivityColleagueConversation chat = chat("10002", "李华", 0);
		EditText input = (EditText) chat.findViewById(R.id.edt_search_keyword);
		// A blank message is not sent, so no conversation is created.
		say(chat, "   ");
		assertNull(EMClient.getInstance().chatManager().getConversation("10002"));
		input.setText("收到");
		// The keyboard's send action sends as the button does.
		input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
		ShadowLooper.idleMainLooper();
		assertEquals(1, EMClient.getInstance().chatManager().getConversation("10002").getAllMessages().size());
		assertNotNull(row(chatList(chat), "收到"));
		chat.findViewById(R.id.imgbtn_common_back).performClick();
		assertTrue(chat.isFinishing());
	}

	// ---- say hello and chances ----

	@Test
	public void sayHelloHintsUntilNotShownAgainACardOpensThatUsersSpaceAndLeavingAsksFirst() throws Exception {
		SayHelloModel card = new SayHelloModel();
		card.uid = "10002";
		card.nick = "李华";
		card.sex = "1";
		card.tag = "Android,Java";
		// nothing in the app fills the list
		ColleagueListFragment.users.add(card);
		// The card is put in a static list, so finally clears it to keep it out of other tests.
		try {
			ActivityHello hello = Robolectric.buildActivity(ActivityHello.class).setup().get();
			// Opening the screen shows the hint dialog.
			Dialog hint = ShadowDialog.getLatestDialog();
			assertTrue(((TextView) hint.findViewById(R.id.message)).getText().toString().startsWith("为减少用户间骚扰"));
			TextView never = (TextView) hint.findViewById(R.id.btn_cancel);
			assertEquals("不再提示", never.getText().toString());
			// This button stores a flag whose key ends with the current user's id, 10001.
			never.performClick();
			assertTrue(AppConfig.readFlag(hello, "hello_hint_flag10001"));

			ActivityHello again = Robolectric.buildActivity(ActivityHello.class).setup().get();
			// A second open shows no new dialog; the latest one is still the first hint.
			assertEquals(hint, ShadowDialog.getLatestDialog());
			View row = row((ListView) again.findViewById(R.id.hello_listview), "李华");
			// The comma-separated tag string fills one view per tag: the first tag goes in tag1,
			// and tag2 is shown for the second.
			assertEquals("Android", text(row, R.id.job_space_tag1));
			assertEquals(View.VISIBLE, row.findViewById(R.id.job_space_tag2).getVisibility());
			// Tapping a card opens that user's job space as a visitor.
			row.performClick();
			Intent space = started(ActivityJobSpace.class);
			assertEquals(10002, space.getIntExtra("uid", 0));
			assertFalse(space.getBooleanExtra("is_self", true));

			// Exiting asks for confirmation first.
			again.findViewById(R.id.btn_exit).performClick();
			confirm("您每天只有一次打招呼的机会，确定退出吗？");
			assertTrue(again.isFinishing());
		} finally {
			ColleagueListFragment.users.clear();
		}
	}

	@Test
	public void theChancesPageInTheMainScreenListsEachKindAndAJobCardOpensItsUsersSpace() throws Exception {
		Host.onTop(ActivityMain.class);
		// Built with a controller so that finally can pause, stop and destroy the activity, even
		// when an assert fails.
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		try {
			ActivityMain main = controller.get();
			ProfileTabsFragment chances = ProfileTabsFragment.newInstance();
			android.os.Bundle args = new android.os.Bundle();
			// The type argument selects which tabs ProfileTabsFragment shows.
			args.putInt("type", 6);
			chances.setArguments(args);
			main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chances).commit();
			ShadowLooper.idleMainLooper();
			// The first page's ListView is where the chances load.
			ListView list = (ListView) chances.pages.get(0).getView().findViewById(android.R.id.list);
			Host.idleUntil(() -> row(list, "秋季校园宣讲会") != null);

			View talk = row(list, "秋季校园宣讲会");
			assertEquals("招聘宣讲", text(talk, R.id.tv_category_a));
			assertEquals("地点：报告厅", text(talk, R.id.tv_place_a));
			assertEquals("时间：10月15日14点", text(talk, R.id.tv_time_a));
			View recruit = row(list, "前端开发实习生");
			assertEquals("示例科技有限公司 | 互联网", text(recruit, R.id.tv_content_a));
			assertEquals("校招", text(recruit, R.id.tv_category_a));
			assertEquals("实习", text(recruit, R.id.tv_curstatus));
			// Entries without a corp line hide it.
			assertEquals(View.GONE, recruit.findViewById(R.id.tv_corp).getVisibility());
			View job = row(list, "李华");
			assertEquals("Java", text(job, R.id.tv_curstatus));
			assertEquals(View.GONE, job.findViewById(R.id.tv_corp).getVisibility());
			// the loaded list clears the main screen's 机会 marker
			android.widget.ImageView marker = (android.widget.ImageView) main.findViewById(R.id.jihui_refresh_dot);
			assertEquals(2130838766, shadowOf(marker.getDrawable()).getCreatedFromResId());

			job.performClick();
			Intent space = started(ActivityJobSpace.class);
			assertEquals(10002, space.getIntExtra("uid", 0));
			assertFalse(space.getBooleanExtra("is_self", true));

			// Selecting the last position brings the final row into view before it is looked up.
			list.setSelection(list.getAdapter().getCount() - 1);
			ShadowLooper.idleMainLooper();
			assertEquals("12", text(row(list, "求职小助手"), R.id.tv_help_num));
		} finally {
			controller.pause().stop().destroy();
		}
	}
}
