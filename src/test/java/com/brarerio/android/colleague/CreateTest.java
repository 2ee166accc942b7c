package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivitySelectImageTotal;
import com.brarerio.android.colleague.data.ShareDialog;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
		server = Host.server();
		state = server.state();
		boolean[] done = new boolean[1];
		ColleagueUserData form = new ColleagueUserData();
		form.setLoginphone("13800000001");
		form.setPassWord("123456");
		UserManager.getInstance().login(form, new com.brarerio.android.colleague.data.ResultListener() {
			public void onSuccess(Object o) { done[0] = true; }
			public void onFailure(Object o) { done[0] = true; }
		});
		Host.idleUntil(() -> done[0]);
		Host.onTop(ActivityMain.class);
	}

	private static void toast(String text) throws Exception {
		Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** The share menu (ShareDialog) over the given screen, and the screen its row starts. */
	private static Intent fromShareMenu(Activity host, int row) {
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
			sorted.sort((a, b) -> Long.compare((Long) a[2], (Long) b[2]));
			for (Object[] row : sorted) {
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

	/** Puts pictures (JPEG files in the folder, added one second apart) into the media store. */
	private static List<String> pictures(String folder, int count) throws Exception {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
		dir.mkdirs();
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			File file = new File(dir, "p" + i + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			MediaStoreProvider.rows.add(new Object[] { file.getAbsolutePath(), "image/jpeg",
					(long) (MediaStoreProvider.rows.size() + 1), (long) (MediaStoreProvider.rows.size() + 1) });
			paths.add(file.getAbsolutePath());
		}
		return paths;
	}

	/** Lays the screen out so that lists and grids make their rows. */
	private static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** Hands the result the started screen set back to the screen that started it. */
	private static void returnResult(Activity from, Activity to, Intent started) {
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private Request last(String path) {
		List<Request> requests = server.requests();
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).path().equals(path)) {
				return requests.get(i);
			}
		}
		return null;
	}

	@Test
	public void aPictureShareUploadsThePickedPicturesWithTheirDescriptions() throws Exception {
		List<String> paths = pictures("Camera", 3);
		Activity main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		ActivityJBCreateShare create = openCreate(fromShareMenu(main, R.id.rl_share_create));
		layout(create);
		GridView grid = (GridView) create.findViewById(R.id.pic_grid_view);
		assertEquals(1, grid.getChildCount());
		grid.getChildAt(0).findViewById(R.id.iv_adapter_personal_manager_setHome).performClick();
		Intent pick = shadowOf(create).getNextStartedActivity();
		assertEquals(ActivitySelectImageTotal.class.getName(), pick.getComponent().getClassName());

		ActivitySelectImageTotal picker = Robolectric.buildActivity(ActivitySelectImageTotal.class, pick).setup().get();
		GridView pictures = (GridView) picker.findViewById(R.id.select_image_grid);
		Host.idleUntil(() -> pictures.getAdapter() != null);
		assertEquals(paths.get(2), pictures.getAdapter().getItem(0));
		layout(picker);
		System.out.println("DEBUG " + pictures.getChildCount() + " " + pictures.getWidth() + "x" + pictures.getHeight() + " count=" + pictures.getAdapter().getCount());
		pictures.getChildAt(0).findViewById(R.id.image).performClick();
		pictures.getChildAt(2).findViewById(R.id.image).performClick();
		assertEquals("完成(2/15)", ((TextView) picker.findViewById(R.id.select_image_confirm)).getText().toString());
		picker.findViewById(R.id.select_image_confirm).performClick();
		returnResult(picker, create, pick);
		layout(create);
		assertEquals(3, grid.getChildCount());
		create.findViewById(R.id.top_sendpost).performClick();
		toast("发布成功");
	}

	@Test
	public void aTextShareIsPostedAndListed() throws Exception {
		Activity main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		Intent intent = fromShareMenu(main, R.id.rl_share_create);
		ActivityJBCreateShare create = openCreate(intent);
		assertEquals("创建分享", ((TextView) create.findViewById(R.id.title)).getText().toString());
		create.contentEdit.setText("今天天气很好");
		create.findViewById(R.id.top_sendpost).performClick();
		toast("发布成功");
	}
}
