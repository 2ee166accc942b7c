/*
 * Robolectric tests of everything that creates content: the share menu, ActivityJBCreateShare in
 * its share, notice, diary and link forms, the three picture pickers, the photo-wall description
 * editors and the teacher's multi-screen publish draft. Each test builds real screens, starts
 * every next screen from the intent the previous one sent, and hands results back with
 * returnResult, so the steps follow the app's own order. Pictures come from MediaStoreProvider,
 * whose rows pictures() fills, and outcomes are read from the server's recorded requests and from
 * ServerState. @Before clears the picture rows and logs in before every test.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
import static com.brarerio.android.colleague.Host.has;
import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityJBCreateShareTeacher;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivitySelectImageDetail;
import com.brarerio.android.colleague.activity.ActivitySetTips;
import com.brarerio.android.colleague.activity.ActivitySelectImageMain;
import com.brarerio.android.colleague.activity.ActivitySelectImageTotal;
import com.brarerio.android.colleague.activity.ActivitySelectImage_Photowall;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.activity.ActivityShareSetTips;
import com.brarerio.android.colleague.activity.ActivityShowPic;
import com.brarerio.android.colleague.activity.ActivitySubmit;
import com.brarerio.android.colleague.activity.ActivitySubmitSetting;
import com.brarerio.android.colleague.activity.ActivityTeacherShareCommunicate;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailActivity;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailInputAddress;
import com.brarerio.android.colleague.activity.ActivityTeacherShareDetailJob;
import com.brarerio.android.colleague.activity.ActivityTeacherShareMain;
import com.brarerio.android.colleague.activity.ActivityTeacherShareNotice;
import com.brarerio.android.colleague.activity.ActivityTeacherShareSfrm;
import com.brarerio.android.colleague.activity.ActivityTeacherShareShowlev;
import com.brarerio.android.colleague.activity.ActivityTeacherShareStdFanWei;
import com.brarerio.android.colleague.activity.ActivityTeacherShareStype;
import com.brarerio.android.colleague.activity.ActivityTeacherShareTitle;
import com.brarerio.android.colleague.data.ShareNavigator;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.data.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Request;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {
	private AppServer server;
	private ServerState state;

	@Before
	public void loggedIn() throws Exception {
		// rows is static and outlives a single test, so it is emptied first; otherwise pictures
		// from an earlier test would show in every picker.
		MediaStoreProvider.rows.clear();
		server = Host.server();
		state = server.state();
		Host.logIn("13800000001", "123456");
		Host.onTop(ActivityMain.class);
	}

	/** The share menu (ShareDialog) over the given screen, and the screen its row starts. */
	private static Intent fromShareMenu(Activity host, int row) {
		// The dialog is shown over host, so the clicked row starts its screen from host and the
		// intent is read from host's shadow. Only the intent is returned, so the caller decides
		// when that screen gets built.
		ShareDialog dialog = new ShareDialog(host, R.style.share_dialog_full_screen, null);
		dialog.show();
		dialog.findViewById(row).performClick();
		return shadowOf(host).getNextStartedActivity();
	}

	private ActivityJBCreateShare openCreate(Intent intent) {
		return Robolectric.buildActivity(ActivityJBCreateShare.class, intent).setup().get();
	}

	/**
	 * The device's media store as the pickers query it: JPEG/PNG rows (_data, mime_type,
	 * date_added, date_modified) of the pictures a test put there.
	 */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Each row holds, in the cursor's column order, the path, the MIME type, the date added
		 * and the date modified. The dates must be Long, because query's comparator casts them.
		 */
		static final List<Object[]> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED,
					MediaStore.Images.Media.DATE_MODIFIED });
			List<Object[]> sorted = new ArrayList<>(rows);
			// Sorted by date added, oldest first, on a copy, so the shared rows list keeps its
			// insertion order.
			sorted.sort((a, b) -> Long.compare((Long) a[2], (Long) b[2]));
			for (Object[] row : sorted) {
				// Selection args, when given, act as the list of allowed MIME types, and the
				// selection text itself is ignored; with no args every row is returned.
				if (args == null || Arrays.asList(args).contains(row[1])) {
					cursor.addRow(row);
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/*";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Puts pictures (JPEG files in the folder, each added after the ones before) into the media store. */
	private static List<String> pictures(String folder, int count) throws Exception {
		// Registering under MediaStore.AUTHORITY makes queries for media-store URIs reach
		// MediaStoreProvider. Calling it again on each use is harmless here.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
		dir.mkdirs();
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			File file = new File(dir, "p" + i + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// A real 64x48 JPEG, so anything that decodes the file finds an image.
				Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// Both dates are the row count after adding, so every picture is newer than all before
			// it, across calls too: three and then two pictures get 1, 2, 3 and then 4, 5.
			MediaStoreProvider.rows.add(new Object[] { file.getAbsolutePath(), "image/jpeg",
					(long) (MediaStoreProvider.rows.size() + 1), (long) (MediaStoreProvider.rows.size() + 1) });
			paths.add(file.getAbsolutePath());
		}
		return paths;
	}

	/** Lays the screen out so that lists and grids make their rows. */
	private static void layout(Activity activity) {
		// Exact 480x800 specs, then layout at the same bounds. Without this pass an AdapterView
		// has made no children, and getChildAt would give null.
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** Hands the result the started screen set back to the screen that started it. */
	private static void returnResult(Activity from, Activity to, Intent started) {
		// The started screen must already be finishing. Its result code and intent then reach the
		// starter as the result for the intent it started.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private Request last(String path) {
		List<Request> requests = server.requests();
		// Searched from the end so the most recent request to that path is returned; null when
		// none matches.
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).path().equals(path)) {
				return requests.get(i);
			}
		}
		return null;
	}

	private static void cancel(String message) {
		// Checks the newest dialog's message, then presses its cancel button. The dialog has to
		// use the message and btn_cancel ids.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.btn_cancel).performClick();
	}

	private static View cell(GridView grid, int index) {
		// Only cells made by a layout pass exist as children, so the index counts laid-out cells.
		return grid.getChildAt(index);
	}

	/** Opens the create screen as the share menu's row does, over a plain host screen. */
	private ActivityJBCreateShare openCreate() {
		// A bare Activity is enough as host; the create screen is then built from the intent the
		// menu row sent.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		return openCreate(fromShareMenu(host, R.id.rl_share_create));
	}

	/** The create screen for a notice (1) or a diary (3), by the intent nothing in the code sends. */
	private ActivityJBCreateShare openCreate(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShare.class);
		intent.putExtra("type", type);
		return openCreate(intent);
	}

	/** Picks the pictures at the given places of the all-pictures grid and confirms. */
	private void pick(ActivityJBCreateShare create, int... places) throws Exception {
		GridView grid = (GridView) create.findViewById(R.id.pic_grid_view);
		layout(create);
		// The add cell is the grid's last cell; before anything is picked it is the only one.
		cell(grid, grid.getChildCount() - 1).findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent pick = shadowOf(create).getNextStartedActivity();
		assertEquals(ActivitySelectImageTotal.class.getName(), pick.getComponent().getClassName());
		ActivitySelectImageTotal picker = Robolectric.buildActivity(ActivitySelectImageTotal.class, pick).setup().get();
		GridView pictures = (GridView) picker.findViewById(R.id.select_image_grid);
		// The picker loads its pictures off the setup path, so the test waits until the grid has
		// an adapter before laying it out.
		Host.idleUntil(() -> pictures.getAdapter() != null);
		layout(picker);
		// Places index the picker's cells with the newest picture first: among three pictures,
		// place 0 is the third one added.
		for (int place : places) {
			cell(pictures, place).findViewById(R.id.image).performClick();
		}
		picker.findViewById(R.id.select_image_confirm).performClick();
		returnResult(picker, create, pick);
		// Laid out again so the grid makes cells for the returned pictures.
		layout(create);
	}

	/** Publishes and waits for the post to be accepted: the toast, then the screen closes with result 600. */
	private static void publish(ActivityJBCreateShare create) throws Exception {
		// Counted before the click, so the wait can tell a new toast from any shown earlier.
		int toasts = ShadowToast.shownToastCount();
		create.findViewById(R.id.top_sendpost).performClick();
		Host.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
		toast("发布成功");
		// 300 ms of looper time let the screen finish after the success toast; 600 is the result
		// code it finishes with.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(600, shadowOf(create).getResultCode());
	}

	/** The last one posted: ids grow, while several may share a publishing second. */
	private ServerState.News latest(String kind) {
		// Posts of that kind for c0001 from the server state, or null when there are none, in
		// which case callers that read a field fail at once.
		return state.newsOf("c0001", kind).stream().max((a, b) -> a.newid.compareTo(b.newid)).orElse(null);
	}

	@Test
	public void aTextShareFromTheShareMenuShowsInTheSharesList() throws Exception {
		Host.onTop(ActivityMain.class);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		ActivityJBCreateShare create = openCreate(fromShareMenu(main, R.id.rl_share_create));
		assertEquals("创建分享", text(create, R.id.title));
		assertEquals("标题（可选）", create.titleEdit.getHint().toString());
		assertEquals(View.GONE, create.findViewById(R.id.layout_coverpic).getVisibility());
		create.contentEdit.setText("今天天气很好，大家出去走走");
		publish(create);
		ServerState.News share = latest(ServerState.News.SHARE);
		assertEquals("今天天气很好，大家出去走走", share.contenttext);
		// A text-only share is stored with distype 01, against 02 for pictures and 04 for a link
		// in the tests below.
		assertEquals("01", share.distype);
		assertEquals("10001", share.userid);

		// Clicked twice: the first click selects the tab, and the second, on the selected tab,
		// refreshes it so the new share is fetched.
		main.findViewById(R.id.secondTab).performClick();
		main.findViewById(R.id.secondTab).performClick();
		android.widget.ListView list = (android.widget.ListView) main.getCurrentFragment().getView()
				.findViewById(android.R.id.list);
		Host.idleUntil(() -> has(list, "今天天气很好，大家出去走走"));
		assertTrue(has(list, "今天天气很好，大家出去走走"));
	}

	@Test
	public void aPictureShareUploadsThePickedPicturesWithTheirDescriptions() throws Exception {
		List<String> paths = pictures("Camera", 3);
		ActivityJBCreateShare create = openCreate();
		GridView grid = (GridView) create.findViewById(R.id.pic_grid_view);
		// Only the add cell at first; after two picks, two pictures plus the add cell make three.
		assertEquals(1, grid.getChildCount());
		pick(create, 0, 2);
		assertEquals(3, grid.getChildCount());
		// Places 0 and 2 come back in picked order as the third and the first file, because the
		// picker shows the newest first.
		assertEquals("file://" + paths.get(2), create.dataList.get(0).mUrl);
		assertEquals("file://" + paths.get(0), create.dataList.get(1).mUrl);

		// A description for the second picture.
		cell(grid, 1).findViewById(R.id.rl_activity_personal_manager_adapter_show_home).performClick();
		Intent tips = shadowOf(create).getNextStartedActivity();
		assertEquals(ActivityShareSetTips.class.getName(), tips.getComponent().getClassName());
		ActivityShareSetTips setTips = Robolectric.buildActivity(ActivityShareSetTips.class, tips).setup().get();
		assertEquals("添加描述", text(setTips, R.id.titleView));
		((TextView) setTips.findViewById(R.id.comment_input)).setText("  湖边 ");
		setTips.findViewById(R.id.rightMenu).performClick();
		// 10 is the result code of the description screen after saving, and the create screen
		// takes the description back with it.
		assertEquals(10, shadowOf(setTips).getResultCode());
		returnResult(setTips, create, tips);
		layout(create);
		// The spaces typed around the description are trimmed before it shows in the cell.
		assertEquals("湖边", ((TextView) cell(grid, 1).findViewById(R.id.tv_adapter_personal_manager_description)).getText().toString());

		publish(create);
		Request upload = last("/uploadFiles");
		// One upload request carries both files, with savetype 01.
		assertEquals(2, upload.files().size());
		assertEquals("01", upload.param("savetype"));
		ServerState.News share = latest(ServerState.News.SHARE);
		assertEquals("02", share.distype);
		assertEquals(2, share.contentpicurl.split(",").length);
		assertTrue(share.contentpicurl.startsWith("http://api.service.example/files/01/"));
		// Descriptions are sent as a JSON array in picture order, with an empty string for the
		// first picture, which has none.
		assertEquals("[\"\",\"湖边\"]", share.contentpicdescrip);
	}

	@Test
	public void aPictureIsViewedAndDroppedFromThePickedOnes() throws Exception {
		pictures("Camera", 2);
		ActivityJBCreateShare create = openCreate();
		pick(create, 0, 1);
		GridView grid = (GridView) create.findViewById(R.id.pic_grid_view);
		cell(grid, 0).findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent first = shadowOf(create).getNextStartedActivity();
		assertEquals(ActivityShowPic.class.getName(), first.getComponent().getClassName());
		// The viewer counts from 1, so the first cell opens at 1/2.
		assertEquals("1/2", text(Robolectric.buildActivity(ActivityShowPic.class, first).setup().get(), R.id.count));
		// The last picture: dropped, the one before it shows.
		cell(grid, 1).findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent show = shadowOf(create).getNextStartedActivity();
		ActivityShowPic viewer = Robolectric.buildActivity(ActivityShowPic.class, show).setup().get();
		assertEquals("2/2", text(viewer, R.id.count));
		assertEquals("为图片添加描述哦", text(viewer, R.id.description));
		assertEquals("删除", text(viewer, R.id.rightMenu));
		viewer.findViewById(R.id.rightMenu).performClick();
		// Deleting sets result code 150 and leaves the viewer open on the remaining picture, now
		// 1/1.
		assertEquals(150, shadowOf(viewer).getResultCode());
		assertEquals("1/1", text(viewer, R.id.count));
		// A tap on the picture closes the viewer.
		find(viewer.getWindow().getDecorView(), uk.co.senab.photoview.PhotoView.class).performClick();
		returnResult(viewer, create, show);
		layout(create);
		// dataList has one entry per cell, the add cell included, so one picture left gives 2 and
		// dropping every picture leaves 1.
		assertEquals(2, grid.getChildCount());
		assertEquals(2, create.dataList.size());

		// Switching to text asks before the picked picture is dropped.
		create.findViewById(R.id.btn_text).performClick();
		// Cancel keeps the picture; the confirm that follows drops it, leaving only the add entry.
		cancel("是否放弃插入图片？");
		assertEquals(2, create.dataList.size());
		create.findViewById(R.id.btn_text).performClick();
		confirm("是否放弃插入图片？");
		assertEquals(1, create.dataList.size());
	}

	@Test
	public void aLinkShareTakesTheFirstLinkOfTheClipboardAndNeedsATitle() throws Exception {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Only the link is taken from the clip text; the words before it are dropped.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "看看这篇 http://news.example/a/1.html"));
		ActivityJBCreateShare create = openCreate();
		create.findViewById(R.id.btn_link).performClick();
		Host.idleUntil(() -> create.findViewById(R.id.layout_link).getVisibility() == View.VISIBLE);
		assertEquals("http://news.example/a/1.html", text(create, R.id.txt_link));
		WebView web = (WebView) create.findViewById(R.id.webview);
		// The link is handed to the WebView, whose chrome client reports the title later.
		assertEquals("http://news.example/a/1.html", shadowOf(web).getLastLoadedUrl());

		create.findViewById(R.id.top_sendpost).performClick();
		// A link share needs a title, so publishing without one only toasts and the screen stays.
		toast("请输入链接标题");
		// Answering no to switching to text keeps the link.
		create.findViewById(R.id.btn_text).performClick();
		cancel("是否放弃插入链接？");
		assertEquals("http://news.example/a/1.html", text(create, R.id.txt_link));

		// The page's title fills the title field when the page reports it.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, " 一篇新闻 ");
		// Robolectric's WebView loads no page, so onReceivedTitle was called by hand above; the
		// title arrives with spaces and is trimmed into the field.
		assertEquals("一篇新闻", create.titleEdit.getText().toString());
		publish(create);
		ServerState.News share = latest(ServerState.News.SHARE);
		assertEquals("04", share.distype);
		assertEquals("http://news.example/a/1.html", share.contenturl);
		assertEquals("一篇新闻", share.title);

		// Without a link in the clipboard the server refuses the post.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "没有链接"));
		ActivityJBCreateShare noLink = openCreate();
		noLink.findViewById(R.id.btn_link).performClick();
		// With no link in the clip the label shows a notice text instead, and the post is then
		// sent with no link.
		assertEquals("剪贴板中未检测到有效链接", text(noLink, R.id.txt_link));
		noLink.titleEdit.setText("标题");
		noLink.findViewById(R.id.top_sendpost).performClick();
		toast("发布内容不能为空");
		assertTrue(!noLink.isFinishing());
	}

	@Test
	public void anEmptyPostIsRefusedAndBackAsksBeforeDroppingWhatWasTyped() throws Exception {
		ActivityJBCreateShare create = openCreate();
		create.findViewById(R.id.top_sendpost).performClick();
		toast("您还没有添加任何东西哦");

		create.findViewById(R.id.btn_back).performClick();
		// Nothing was typed, so back closes at once without asking.
		assertTrue(create.isFinishing());

		ActivityJBCreateShare typed = openCreate();
		typed.contentEdit.setText("草稿");
		// Typed text with focus in the field makes back ask first.
		typed.contentEdit.requestFocus();
		typed.findViewById(R.id.btn_back).performClick();
		cancel("是否放弃创建分享？");
		assertTrue(!typed.isFinishing());
		// The hardware back key through onKeyUp asks the same question as btn_back.
		typed.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		confirm("是否放弃创建分享？");
		assertTrue(typed.isFinishing());
	}

	@Test
	public void aNoticeNeedsACategoryAndATitleAndUploadsItsCroppedCover() throws Exception {
		pictures("Camera", 1);
		// Type 1 makes a notice: its own title, a required title field and the cover row.
		ActivityJBCreateShare create = openCreate(1);
		assertEquals("发布通告", text(create, R.id.title));
		assertEquals("标题（必选）", create.titleEdit.getHint().toString());
		create.contentEdit.setText("下周一全员大会");
		create.findViewById(R.id.top_sendpost).performClick();
		// Checks run in order, category before title, so the category error comes first although
		// the title is empty too.
		toast("请添加栏目分类");

		create.findViewById(R.id.layout_coverpic).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.widget.ListView labels = (android.widget.ListView) find(dialog.getWindow().getDecorView(), android.widget.ListView.class);
		// The fourth row (index 3) is checked in the label dialog, which stores category 4 and
		// shows its label.
		labels.setItemChecked(3, true);
		button(dialog.getWindow().getDecorView(), "确定").performClick();
		assertEquals("4", create.category);
		assertEquals("团队风采", text(create, R.id.txt_label));

		create.findViewById(R.id.top_sendpost).performClick();
		toast(create.getString(R.string.title_cannot_be_empty));

		// The cover: picked from the gallery, cropped 92:68.
		create.findViewById(R.id.img_label).performClick();
		// The cover click goes through the gallery first; its result leads straight to a crop
		// intent.
		Intent gallery = shadowOf(create).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(create).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(create).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// aspectX 92 is one half of the 92:68 cover ratio.
		assertEquals(92, crop.getIntExtra("aspectX", 0));
		// The crop writes to CommonUtils.tempImageUri, so the test puts a 92x68 JPEG there itself
		// before delivering the crop result.
		File cropped = new File(CommonUtils.tempImageUri.getPath());
		try (FileOutputStream out = new FileOutputStream(cropped)) {
			Bitmap.createBitmap(92, 68, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop", "done"));
		// cropBitmap being set shows that the create screen read the cropped file back.
		assertNotNull(create.cropBitmap);

		create.titleEdit.setText("全员大会");
		publish(create);
		ServerState.News notice = latest(ServerState.News.NOTICE);
		assertEquals("全员大会", notice.title);
		assertEquals("4", notice.noticestype);
		assertEquals("01", notice.distype);
		assertTrue(notice.picurl.startsWith("http://api.service.example/files/01/"));

		// The notice list names it as the create screen did.
		org.robolectric.android.controller.ActivityController<ActivityMain> shown = Robolectric.buildActivity(ActivityMain.class).setup();
		// The extra main screen is destroyed in finally, so its lifecycle ends even when an
		// assertion fails.
		try {
			android.widget.ListView list = (android.widget.ListView) shown.get().getCurrentFragment().getView()
					.findViewById(android.R.id.list);
			Host.idleUntil(() -> Host.row(list, "全员大会") != null);
			assertEquals("团队风采", text(Host.row(list, "全员大会"), R.id.notice_type_flag));
		} finally {
			shown.pause().stop().destroy();
		}
	}

	private static View button(View view, String text) {
		// Depth-first search for the first Button whose text equals text; null when there is none.
		if (view instanceof android.widget.Button && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = button(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View find(View view, Class<?> type) {
		// Depth-first search for the first view of type, the root included; null when there is
		// none.
		if (type.isInstance(view)) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void aDiaryIsPostedAsAWorkNote() throws Exception {
		ActivityJBCreateShare create = openCreate(3);
		assertEquals("创建日志", text(create, R.id.title));
		create.titleEdit.setText("周记");
		create.contentEdit.setText("这周完成了三个需求");
		publish(create);
		// Type 3 posts are stored in the state's WORKNOTE list, not under a News kind.
		ServerState.News diary = latest(ServerState.WORKNOTE);
		assertEquals("周记", diary.title);
		assertEquals("这周完成了三个需求", diary.contenttext);
	}

	@Test
	public void textAndPicturesSentFromAnotherAppOpenTheCreateScreen() throws Exception {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "【好文】 https://news.example/b");
		// The manifest has to resolve a plain-text ACTION_SEND to ActivityJBCreateShare; the
		// intent is then pointed at that activity explicitly so Robolectric can build it.
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0);
		assertEquals(ActivityJBCreateShare.class.getName(), target.activityInfo.name);
		send.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		ActivityJBCreateShare create = openCreate(send);
		assertEquals("https://news.example/b", text(create, R.id.txt_link));
		// The link is cut out of the sent text, and the words between the brackets in front of it
		// become the title.
		assertEquals("好文", create.titleEdit.getText().toString());
		publish(create);
		assertEquals("https://news.example/b", latest(ServerState.News.SHARE).contenturl);
		// Text sent with no words still opens the screen.
		openCreate(new Intent(Intent.ACTION_SEND).setType("text/plain")
				.setClassName(target.activityInfo.packageName, target.activityInfo.name));

		String path = pictures("Download", 1).get(0);
		Intent image = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
				.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path))
				.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		ActivityJBCreateShare withPicture = openCreate(image);
		layout(withPicture);
		// One shared picture plus the add cell.
		assertEquals(2, ((GridView) withPicture.findViewById(R.id.pic_grid_view)).getChildCount());
		publish(withPicture);
		assertEquals(1, latest(ServerState.News.SHARE).contentpicurl.split(",").length);
	}

	@Test
	public void aPictureSentFromAnotherAppIsPostedWithOnePickedAfterIt() throws Exception {
		String shared = pictures("Download", 1).get(0);
		// The Download picture is added before the Camera one, so the Camera picture is the newest
		// and takes place 0 in the picker.
		pictures("Camera", 1);
		Intent image = new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShare.class)
				.setAction(Intent.ACTION_SEND).setType("image/jpeg")
				.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + shared));
		ActivityJBCreateShare create = openCreate(image);
		pick(create, 0);
		assertEquals(3, ((GridView) create.findViewById(R.id.pic_grid_view)).getChildCount());
		// The shared picture keeps first place, ahead of the one picked afterwards.
		assertEquals("file://" + shared, create.dataList.get(0).mUrl);
		publish(create);
		assertEquals(2, last("/uploadFiles").files().size());
		assertEquals(2, latest(ServerState.News.SHARE).contentpicurl.split(",").length);
	}

	/** A grid cell as the adapter makes it, with its listeners. */
	private static View cellOf(GridView grid, int position) {
		// A fresh cell built with no recycled view, so it works without layout and for positions
		// beyond the laid-out ones; clicks on it reach the adapter's listeners.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void theAllPicturesPickerTakesFifteenAtMostAndShowsOneFolderAtATime() throws Exception {
		pictures("Camera", 16);
		List<String> screenshots = pictures("Screenshots", 1);
		ActivityJBCreateShare create = openCreate();
		layout(create);
		cell((GridView) create.findViewById(R.id.pic_grid_view), 0)
				.findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent pick = shadowOf(create).getNextStartedActivity();
		ActivitySelectImageTotal picker = Robolectric.buildActivity(ActivitySelectImageTotal.class, pick).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.select_image_grid);
		Host.idleUntil(() -> grid.getAdapter() != null);
		// All 17 pictures from both folders show at first, and the screenshot, added last, comes
		// first.
		assertEquals(17, grid.getAdapter().getCount());
		assertEquals(screenshots.get(0), grid.getAdapter().getItem(0));
		// Fifteen picks reach the limit: the confirm label reads 15/15 and the next cell's
		// checkbox is disabled.
		for (int i = 0; i < 15; i++) {
			cellOf(grid, i).findViewById(R.id.image).performClick();
		}
		TextView confirm = (TextView) picker.findViewById(R.id.select_image_confirm);
		assertEquals("完成(15/15)", confirm.getText().toString());
		assertTrue(!cellOf(grid, 15).findViewById(R.id.checkbox).isEnabled());
		// A click beyond the limit only toasts.
		cellOf(grid, 16).findViewById(R.id.image).performClick();
		toast("最多选择15张图");
		// Unpicking the first picture frees one place again, giving 14/15.
		cellOf(grid, 0).findViewById(R.id.image).performClick();
		assertEquals("完成(14/15)", confirm.getText().toString());

		// The folder list: all pictures first, then each folder.
		picker.findViewById(R.id.select_image_folder).performClick();
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		android.widget.ListView folders = (android.widget.ListView) popup.getContentView().findViewById(R.id.listview);
		// Three rows: all pictures first, then the two folders, with Screenshots at position 2.
		assertEquals(3, folders.getAdapter().getCount());
		View folder = folders.getAdapter().getView(2, null, folders);
		assertEquals("Screenshots", text(folder, R.id.name));
		assertEquals("1张", text(folder, R.id.count));
		folders.performItemClick(null, 2, 2);
		assertEquals("Screenshots", text(picker, R.id.select_image_folder));
		// Choosing a folder narrows the grid to that folder's single picture.
		assertEquals(1, grid.getAdapter().getCount());

		picker.findViewById(R.id.select_image_clear).performClick();
		// Clear finishes with code 200 and an empty data list.
		assertEquals(200, shadowOf(picker).getResultCode());
		assertTrue(shadowOf(picker).getResultIntent().getStringArrayListExtra("data").isEmpty());
	}

	@Test
	public void picturesPickedFolderByFolderComeBackTogether() throws Exception {
		List<String> camera = pictures("Camera", 2);
		pictures("Download", 2);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectImageMain.class);
		ActivitySelectImageMain main = Robolectric.buildActivity(ActivitySelectImageMain.class, intent).setup().get();
		GridView folders = (GridView) main.findViewById(R.id.select_image_grid);
		Host.idleUntil(() -> folders.getAdapter() != null);
		assertEquals(2, folders.getAdapter().getCount());
		// The folder order is not assumed; the Camera cell is found by its name.
		int cameraAt = ((TextView) cellOf(folders, 0).findViewById(R.id.text_folder_name)).getText().toString()
				.equals("Camera") ? 0 : 1;
		// Only the digits of the count label are compared, whatever words surround them.
		assertEquals("2", ((TextView) cellOf(folders, cameraAt).findViewById(R.id.text_photo_counts)).getText().toString().replaceAll("\\D", ""));
		folders.performItemClick(null, cameraAt, cameraAt);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySelectImageDetail.class.getName(), open.getComponent().getClassName());
		ActivitySelectImageDetail detail = Robolectric.buildActivity(ActivitySelectImageDetail.class, open).setup().get();
		GridView grid = (GridView) detail.findViewById(R.id.select_image_grid);
		assertEquals(2, grid.getAdapter().getCount());
		// This grid keeps the order the pictures were added, so position 1 is the second Camera
		// file, the one the final result must hold.
		cellOf(grid, 1).findViewById(R.id.select_image_img).performClick();
		assertEquals("已选择1/15张", text(detail, R.id.tv_title));
		detail.findViewById(R.id.select_image_confirm).performClick();
		returnResult(detail, main, open);

		main.findViewById(R.id.select_image_confirm).performClick();
		// The folder screen's confirm gives code 100 and the paths picked in every folder.
		assertEquals(100, shadowOf(main).getResultCode());
		assertEquals(Arrays.asList(camera.get(1)), shadowOf(main).getResultIntent().getStringArrayListExtra("data"));
	}

	@Test
	public void thePhotoWallPickerTakesFivePicturesAtMost() throws Exception {
		List<String> paths = pictures("Camera", 6);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectImage_Photowall.class);
		ActivitySelectImage_Photowall picker = Robolectric.buildActivity(ActivitySelectImage_Photowall.class, intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.select_image_grid);
		Host.idleUntil(() -> grid.getAdapter() != null);
		assertEquals("已选择0/5张", text(picker, R.id.tv_title));
		// Six clicks against a limit of five, so the sixth one toasts.
		for (int i = 0; i < 6; i++) {
			cellOf(grid, i).findViewById(R.id.image).performClick();
		}
		toast("最多选择5张图");
		assertEquals("已选择5/5张", text(picker, R.id.tv_title));
		picker.findViewById(R.id.select_image_confirm).performClick();
		assertEquals(100, shadowOf(picker).getResultCode());
		@SuppressWarnings("unchecked")
		List<PhotoWall> photos = (List<PhotoWall>) shadowOf(picker).getResultIntent().getSerializableExtra("photo");
		assertEquals(5, photos.size());
		// The newest picture comes first here too: the first result is the sixth file.
		assertEquals(paths.get(5), photos.get(0).path);

		ActivitySelectImage_Photowall again = Robolectric.buildActivity(ActivitySelectImage_Photowall.class, intent).setup().get();
		again.findViewById(R.id.select_image_close).performClick();
		// Close gives 200, as clear does in the all-pictures picker.
		assertEquals(200, shadowOf(again).getResultCode());
	}

	private ServerState.Photo photo(String id, String userid, String description) {
		ServerState.Photo p = new ServerState.Photo();
		p.photowallid = id;
		p.userid = userid;
		p.photourl = "http://api.service.example/files/01/" + id + ".jpg";
		p.photodescription = description;
		// Added under the state's lock. The same object is returned, so a test sees the server's
		// edits on it directly.
		synchronized (state) {
			state.photos.add(p);
		}
		return p;
	}

	/** A photo-wall photo as the app's Data holds it. */
	private static Data data(ServerState.Photo p) {
		Data d = new Data();
		d.photowallid = p.photowallid;
		d.setPhotourl(p.photourl);
		d.setPhotodescription(p.photodescription);
		d.isUserSelectedPic = true;
		return d;
	}

	@Test
	public void aPhotoWallPhotosDescriptionIsSavedOnTheServerAndARefusalKeepsTheEditorOpen() throws Exception {
		ServerState.Photo mine = photo("pw-create-1", "10001", "旧的描述");
		ServerState.Photo other = photo("pw-create-2", "10002", "别人的");
		ArrayList<Data> photos = new ArrayList<>(Arrays.asList(data(mine), data(other)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShareSetTips.class);
		Bundle extras = new Bundle();
		extras.putSerializable("data", photos);
		extras.putInt("position", 0);
		// With type 10 the description screen saves to the server, not only back to its caller.
		extras.putInt("type", 10);
		intent.putExtras(extras);
		ActivityShareSetTips tips = Robolectric.buildActivity(ActivityShareSetTips.class, intent).setup().get();
		TextView input = (TextView) tips.findViewById(R.id.comment_input);
		assertEquals("旧的描述", input.getText().toString());
		input.setText("新的描述");
		tips.findViewById(R.id.rightMenu).performClick();
		toast("修改成功");
		assertTrue(tips.isFinishing());
		assertEquals(10, shadowOf(tips).getResultCode());
		// mine is the server's own object, so the saved text appears on it.
		assertEquals("新的描述", mine.photodescription);

		// The second photo belongs to user 10002, not to the logged-in 10001, so the server
		// refuses and the editor stays open.
		extras.putInt("position", 1);
		intent.replaceExtras(extras);
		ActivityShareSetTips refused = Robolectric.buildActivity(ActivityShareSetTips.class, intent).setup().get();
		((TextView) refused.findViewById(R.id.comment_input)).setText("改别人的");
		refused.findViewById(R.id.rightMenu).performClick();
		toast("只能修改自己的照片");
		assertTrue(!refused.isFinishing());
		assertEquals("别人的", other.photodescription);
	}

	@Test
	public void thePhotoWallsOwnDescriptionEditorSavesByLid() throws Exception {
		ServerState.Photo mine = photo("pw-create-3", "10001", "");
		ArrayList<PhotoWall> photos = new ArrayList<>(Arrays.asList(
				new PhotoWall(mine.photowallid, mine.photourl, mine.photourl),
				new PhotoWall("pw-gone", "", "")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySetTips.class);
		Bundle extras = new Bundle();
		extras.putSerializable("photo", photos);
		extras.putInt("position", 0);
		// is_upload "true" sends the edit to the server by the photo's id.
		extras.putString("is_upload", "true");
		intent.putExtras(extras);
		ActivitySetTips tips = Robolectric.buildActivity(ActivitySetTips.class, intent).setup().get();
		((TextView) tips.findViewById(R.id.comment_input)).setText("毕业照");
		tips.findViewById(R.id.rightMenu).performClick();
		toast("修改文字描述成功");
		assertEquals(150, shadowOf(tips).getResultCode());
		assertEquals("毕业照", mine.photodescription);

		extras.putInt("position", 1);
		intent.replaceExtras(extras);
		ActivitySetTips gone = Robolectric.buildActivity(ActivitySetTips.class, intent).setup().get();
		((TextView) gone.findViewById(R.id.comment_input)).setText("无");
		gone.findViewById(R.id.rightMenu).performClick();
		toast("该照片已被删除");
		assertTrue(!gone.isFinishing());

		// Not to be uploaded: the edited list comes straight back.
		extras.remove("is_upload");
		intent.replaceExtras(extras);
		ActivitySetTips local = Robolectric.buildActivity(ActivitySetTips.class, intent).setup().get();
		((TextView) local.findViewById(R.id.comment_input)).setText("本地");
		local.findViewById(R.id.rightMenu).performClick();
		assertEquals(150, shadowOf(local).getResultCode());
		@SuppressWarnings("unchecked")
		List<PhotoWall> edited = (List<PhotoWall>) shadowOf(local).getResultIntent().getSerializableExtra("photo");
		// The edited text comes back on the PhotoWall at the edited position.
		assertEquals("本地", edited.get(1).photodescription);
	}

	/** The screen a step started, built from the intent it sent. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Reads the next intent started from `from`, checks its target class and builds that
		// screen, so a chain of steps is followed one screen at a time.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String draft(String key) {
		// ShareNavigator's singleton holds the teacher's draft as string values by key, and every
		// step screen writes into it.
		return ShareNavigator.getInstance().shareValues.get(key);
	}

	@Test
	public void theTeachersPublishStepsFillTheDraft() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Intent open = fromShareMenu(host, R.id.rl_share_main);
		assertEquals(ActivityTeacherShareMain.class.getName(), open.getComponent().getClassName());
		org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> shown =
				Robolectric.buildActivity(ActivityTeacherShareMain.class, open).setup();
		ActivityTeacherShareMain main = shown.get();
		// The draft starts once the school's sectors are in: posted to its third sector.
		Host.idleUntil(() -> "师生交流".equals(text(main, R.id.share_main_communicate_text)));
		assertEquals("师生交流", text(main, R.id.share_main_communicate_text));
		// The third sector gives _sid 503, and _showlev starts at 01.
		assertEquals("503", draft("_sid"));
		assertEquals("01", draft("_showlev"));

		// Title.
		main.findViewById(R.id.share_main_title).performClick();
		ActivityTeacherShareTitle title = next(main, ActivityTeacherShareTitle.class);
		((TextView) title.findViewById(R.id.share_title_edt)).setText("春季招聘会");
		title.findViewById(R.id.top_right).performClick();
		assertTrue(title.isFinishing());
		// The title step writes _title and finishes.
		assertEquals("春季招聘会", draft("_title"));

		// Where to: a kind of post, then a position with two job types.
		main.findViewById(R.id.share_main_communicate).performClick();
		ActivityTeacherShareSfrm sfrm = next(main, ActivityTeacherShareSfrm.class);
		sfrm.findViewById(R.id.share_sfrm_item_one).performClick();
		assertTrue(sfrm.isFinishing());
		ActivityTeacherShareStype stype = next(sfrm, ActivityTeacherShareStype.class);
		assertEquals("职位类", text(stype, R.id.share_style_position_text));
		stype.findViewById(R.id.share_style_position).performClick();
		ActivityTeacherShareDetailJob job = next(stype, ActivityTeacherShareDetailJob.class);
		job.findViewById(R.id.share_job_item_one).performClick();
		job.findViewById(R.id.share_job_item_three).performClick();
		assertEquals(View.VISIBLE, job.findViewById(R.id.share_job_check_three).getVisibility());
		job.findViewById(R.id.top_right).performClick();
		assertTrue(job.isFinishing());
		// _jobtype holds one flag per job-kind row: rows one and three picked give 1010.
		assertEquals("1010", draft("_jobtype"));
		assertEquals("01", draft("_stype"));

		// Opened again, the kinds kept are checked; back, then an activity: its state and place.
		job = Robolectric.buildActivity(ActivityTeacherShareDetailJob.class).setup().get();
		// A new job screen reads the kept _jobtype back, so row three is checked and row two is
		// not.
		assertEquals(View.VISIBLE, job.findViewById(R.id.share_job_check_three).getVisibility());
		assertEquals(View.INVISIBLE, job.findViewById(R.id.share_job_check_two).getVisibility());
		job.findViewById(R.id.backButton).performClick();
		// Back from the job screen starts the kind screen again.
		stype = next(job, ActivityTeacherShareStype.class);
		stype.findViewById(R.id.share_style_activity).performClick();
		ActivityTeacherShareDetailActivity event = next(stype, ActivityTeacherShareDetailActivity.class);
		event.findViewById(R.id.share_activity_item_two).performClick();
		assertEquals(View.VISIBLE, event.findViewById(R.id.share_activity_check_two).getVisibility());
		event.findViewById(R.id.share_activity_address).performClick();
		ActivityTeacherShareDetailInputAddress address = next(event, ActivityTeacherShareDetailInputAddress.class);
		((TextView) address.findViewById(R.id.share_address_edt)).setText(" 大礼堂 ");
		address.findViewById(R.id.top_right).performClick();
		assertTrue(address.isFinishing());
		// The address is trimmed before it is stored.
		assertEquals("大礼堂", draft("_address"));
		event.findViewById(R.id.top_right).performClick();
		assertTrue(event.isFinishing());
		// The second state on the activity screen stores _stype 12, replacing the 01 of the
		// position path.
		assertEquals("12", draft("_stype"));

		// A notice of the second kind.
		stype = Robolectric.buildActivity(ActivityTeacherShareStype.class).setup().get();
		stype.findViewById(R.id.share_style_notice).performClick();
		ActivityTeacherShareNotice notice = next(stype, ActivityTeacherShareNotice.class);
		notice.findViewById(R.id.share_notice_item_two).performClick();
		assertTrue(notice.isFinishing());
		// The second notice row sets both _sfrm and _stype to 21.
		assertEquals("21", draft("_sfrm"));
		assertEquals("21", draft("_stype"));
		// Pausing and resuming makes the main screen show the draft's labels again.
		shown.pause().resume();
		assertEquals("校园新闻", text(main, R.id.share_main_communicate_text));

		// Or a sector of the school.
		sfrm = Robolectric.buildActivity(ActivityTeacherShareSfrm.class).setup().get();
		sfrm.findViewById(R.id.share_sfrm_item_three).performClick();
		ActivityTeacherShareCommunicate sectors = next(sfrm, ActivityTeacherShareCommunicate.class);
		android.widget.ListView list = (android.widget.ListView) sectors.findViewById(R.id.listview);
		assertEquals(4, list.getAdapter().getCount());
		layout(sectors);
		// The current sector, the third with 503, is checked; picking row 1 then sets _sid 502 and
		// _sfrm 23.
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.item_check).getVisibility());
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.item_check).getVisibility());
		list.performItemClick(null, 1, 1);
		assertTrue(sectors.isFinishing());
		assertEquals("502", draft("_sid"));
		assertEquals("23", draft("_sfrm"));

		// Who sees it (nothing on the main screen opens these two).
		ActivityTeacherShareStdFanWei range = Robolectric.buildActivity(ActivityTeacherShareStdFanWei.class).setup().get();
		range.findViewById(R.id.share_std_fanwei_item_two).performClick();
		assertTrue(range.isFinishing());
		// The second row of the range screen sets _showlev to 02 and finishes.
		assertEquals("02", draft("_showlev"));
		ActivityTeacherShareShowlev showlev = Robolectric.buildActivity(ActivityTeacherShareShowlev.class).setup().get();
		((android.widget.ListView) showlev.findViewById(R.id.listview)).performItemClick(null, 0, 0);
		// The first row of the show-level list sets _showlev back to 01.
		assertEquals("01", draft("_showlev"));
		showlev.findViewById(R.id.top_right).performClick();
		assertTrue(showlev.isFinishing());

		// Back on the main screen the draft shows.
		shown.pause().resume();
		assertEquals("春季招聘会", text(main, R.id.share_main_title_text));
		assertEquals("就业指导", text(main, R.id.share_main_communicate_text));
	}

	/** The teacher's publish screen from the share menu, its draft started, titled. */
	private static ActivityTeacherShareMain teacherDraft(String title) throws Exception {
		// Only the screen, for tests that need no further lifecycle calls.
		return teacherDraftShown(title).get();
	}

	/**
	 * Returns the controller, so callers can pause and resume the screen after changing its draft.
	 */
	private static org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> teacherDraftShown(
			String title) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> shown =
				Robolectric.buildActivity(ActivityTeacherShareMain.class, fromShareMenu(host, R.id.rl_share_main)).setup();
		ActivityTeacherShareMain main = shown.get();
		// The default sector label appearing is the sign that the draft has started.
		Host.idleUntil(() -> "师生交流".equals(text(main, R.id.share_main_communicate_text)));
		main.findViewById(R.id.share_main_title).performClick();
		ActivityTeacherShareTitle step = next(main, ActivityTeacherShareTitle.class);
		((TextView) step.findViewById(R.id.share_title_edt)).setText(title);
		step.findViewById(R.id.top_right).performClick();
		return shown;
	}

	/** Publishes, then finds the post in the school tabs' page (0 news, 2 community), which it returns. */
	private static View publishedTo(ActivityTeacherShareMain main, int page, String title) throws Exception {
		main.findViewById(R.id.id_7f070117).performClick();
		// The looper runs until the screen is finishing; the success toast is checked after that.
		Host.idleUntil(main::isFinishing);
		toast("发布成功");
		assertTrue(main.isFinishing());
		Host.onTop(com.brarerio.android.colleague.activity.ActivityFragmentContainer.class);
		// Type 4 with its title opens the school tabs, whose pager then moves to page.
		com.brarerio.android.colleague.activity.ActivityFragmentContainer school = Robolectric.buildActivity(
				com.brarerio.android.colleague.activity.ActivityFragmentContainer.class,
				new Intent(RuntimeEnvironment.getApplication(), com.brarerio.android.colleague.activity.ActivityFragmentContainer.class)
						.putExtra("title", "学校").putExtra("type", 4)).setup().get();
		((android.support.v4.view.ViewPager) school.findViewById(R.id.logined_view_pager)).setCurrentItem(page);
		// Idled so that the pager makes the chosen page before its view is read.
		ShadowLooper.idleMainLooper();
		View shown = ((com.brarerio.android.colleague.activity.ProfileTabsFragment) school.getCurrentFragment())
				.getCurrentPage().getView();
		// Each round lays the screen out again, so newly loaded rows become children before their
		// text is searched.
		Host.runUntil(() -> {
			layout(school);
			return has(shown, title);
		});
		assertTrue(has(shown, title));
		return shown;
	}

	@Test
	public void theTeachersPostShowsInTheSchoolPageItWasSentTo() throws Exception {
		// The draft's default: the school's community, its third sector.
		publishedTo(teacherDraft("周五师生座谈"), 2, "周五师生座谈");

		// A notice goes to the school's news.
		ActivityTeacherShareMain main = teacherDraft("期末考试安排");
		// The news path: the first kind of post, then notice row one.
		main.findViewById(R.id.share_main_communicate).performClick();
		ActivityTeacherShareSfrm sfrm = next(main, ActivityTeacherShareSfrm.class);
		sfrm.findViewById(R.id.share_sfrm_item_one).performClick();
		ActivityTeacherShareStype stype = next(sfrm, ActivityTeacherShareStype.class);
		stype.findViewById(R.id.share_style_notice).performClick();
		next(stype, ActivityTeacherShareNotice.class).findViewById(R.id.share_notice_item_one).performClick();
		publishedTo(main, 0, "期末考试安排");
	}

	/** Sends the draft to 校园新闻 as a position of the kinds whose rows are given or, with none, an activity (its second state). */
	private static void toSchoolNews(org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> shown,
			int... kinds) throws Exception {
		ActivityTeacherShareMain main = shown.get();
		main.findViewById(R.id.share_main_communicate).performClick();
		ActivityTeacherShareSfrm sfrm = next(main, ActivityTeacherShareSfrm.class);
		sfrm.findViewById(R.id.share_sfrm_item_one).performClick();
		ActivityTeacherShareStype stype = next(sfrm, ActivityTeacherShareStype.class);
		// With kinds, the position screen is used and each given row toggled; without, the
		// activity screen's second state is picked.
		if (kinds.length > 0) {
			stype.findViewById(R.id.share_style_position).performClick();
			ActivityTeacherShareDetailJob job = next(stype, ActivityTeacherShareDetailJob.class);
			for (int kind : kinds) {
				job.findViewById(kind).performClick();
			}
			job.findViewById(R.id.top_right).performClick();
		} else {
			stype.findViewById(R.id.share_style_activity).performClick();
			ActivityTeacherShareDetailActivity event = next(stype, ActivityTeacherShareDetailActivity.class);
			event.findViewById(R.id.share_activity_item_two).performClick();
			event.findViewById(R.id.top_right).performClick();
		}
		shown.pause().resume();
		assertEquals("校园新闻", text(main, R.id.share_main_communicate_text));
	}

	@Test
	public void theTeachersJobAndActivityPostsGoToTheSchoolNews() throws Exception {
		// The short event card first: posts of the same second list oldest first, and the tall
		// position cards then still fit on the laid-out page.
		org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> event = teacherDraftShown("校园开放日");
		// No kinds are given, so the activity path is used.
		toSchoolNews(event);
		publishedTo(event.get(), 0, "校园开放日");
		org.robolectric.android.controller.ActivityController<ActivityTeacherShareMain> job = teacherDraftShown("秋季校招岗位");
		toSchoolNews(job, R.id.share_job_item_one, R.id.share_job_item_three);
		// Rows one and three give two words, in the card's order of text views.
		assertEquals("[社招, 实习]", kindWords(publishedTo(job.get(), 0, "秋季校招岗位"), "秋季校招岗位"));
		job = teacherDraftShown("暑期兼职");
		toSchoolNews(job, R.id.share_job_item_four);
		assertEquals("[兼职]", kindWords(publishedTo(job.get(), 0, "暑期兼职"), "暑期兼职"));
	}

	/** The kind words that the news card with this title shows, in their order. */
	private static String kindWords(View page, String title) {
		View card = Host.row((android.widget.ListView) Host.find(page, v -> v instanceof android.widget.ListView), title);
		List<String> words = new java.util.ArrayList<>();
		// A fixed order of the four kind views; only the visible ones are collected, so the list
		// shows which kinds the card displays.
		for (int id : new int[] {R.id.text_view8, R.id.text_view3, R.id.text_view4, R.id.text_view11}) {
			if (card.findViewById(id).getVisibility() == View.VISIBLE) {
				words.add(text(card, id));
			}
		}
		return words.toString();
	}

	@Test
	public void theTeachersPublishSaysSoWhenTheSchoolIsNotFound() throws Exception {
		synchronized (state) {
			// With no schools in the server state, opening the publish screen only toasts the
			// school error.
			state.schools.clear();
		}
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Robolectric.buildActivity(ActivityTeacherShareMain.class, fromShareMenu(host, R.id.rl_share_main)).setup();
		toast("很抱歉，无法获取校园信息，请稍后再试学校不存在");
	}

	@Test
	public void theTeachersCreateScreenTakesALinkPicturesAndACover() throws Exception {
		List<String> paths = pictures("Camera", 2);
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", "招生简章 https://school.example/zs"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShareTeacher.class);
		ActivityJBCreateShareTeacher teacher = Robolectric.buildActivity(ActivityJBCreateShareTeacher.class, intent).setup().get();
		teacher.findViewById(R.id.btn_link).performClick();
		assertEquals("https://school.example/zs", text(teacher, R.id.txt_link));
		assertEquals(View.VISIBLE, teacher.findViewById(R.id.layout_link).getVisibility());
		// Leaving a ready link asks first.
		teacher.findViewById(R.id.btn_text).performClick();
		// Confirming drops the link; the picture grid shows once the looper has run.
		confirm("是否放弃插入链接？");
		GridView grid = (GridView) teacher.findViewById(R.id.pic_grid_view);
		Host.idleUntil(() -> grid.getVisibility() == View.VISIBLE);

		layout(teacher);
		// With no pictures yet, cell 0 is the add cell.
		cell(grid, 0).findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent pick = shadowOf(teacher).getNextStartedActivity();
		ActivitySelectImageTotal picker = Robolectric.buildActivity(ActivitySelectImageTotal.class, pick).setup().get();
		GridView pictures = (GridView) picker.findViewById(R.id.select_image_grid);
		Host.idleUntil(() -> pictures.getAdapter() != null);
		cellOf(pictures, 0).findViewById(R.id.image).performClick();
		cellOf(pictures, 1).findViewById(R.id.image).performClick();
		picker.findViewById(R.id.select_image_confirm).performClick();
		returnResult(picker, teacher, pick);
		layout(teacher);
		// Two pictures plus the add cell.
		assertEquals(3, grid.getAdapter().getCount());

		// The cover: one picture from the gallery, cropped.
		teacher.findViewById(R.id.img_label).performClick();
		Intent gallery = shadowOf(teacher).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(teacher).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(paths.get(0)))));
		Intent crop = shadowOf(teacher).getNextStartedActivity();
		// Here the crop intent names its output file in EXTRA_OUTPUT, and the test writes the
		// cropped image to that path.
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(teacher).receiveResult(crop, Activity.RESULT_OK, new Intent());

		teacher.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// After a cancel the screen stays, and btn_back then closes it without a dialog being
		// answered.
		cancel("是否放弃创建分享？");
		assertTrue(!teacher.isFinishing());
		teacher.findViewById(R.id.btn_back).performClick();
		assertTrue(teacher.isFinishing());
	}

	@Test
	public void theSubmitScreensOpenAndClose() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySubmit.class);
		ActivitySubmit submit = Robolectric.buildActivity(ActivitySubmit.class, intent).setup().get();
		GridView grid = (GridView) submit.findViewById(R.id.gridView);
		// A new submit screen's grid holds one cell, and clicking it leaves the screen open.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(cellOf(grid, 0), 0, 0);
		assertTrue(!submit.isFinishing());
		submit.findViewById(R.id.btn_close).performClick();
		assertTrue(submit.isFinishing());
		ActivitySubmit again = Robolectric.buildActivity(ActivitySubmit.class, intent).setup().get();
		again.findViewById(R.id.btn_back).performClick();
		assertTrue(again.isFinishing());

		ActivitySubmitSetting setting = Robolectric.buildActivity(ActivitySubmitSetting.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivitySubmitSetting.class)).setup().get();
		// The setting screen closes through its btn_close too.
		setting.findViewById(R.id.btn_close).performClick();
		assertTrue(setting.isFinishing());
	}
}

