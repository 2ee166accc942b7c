package com.brarerio.android.colleague;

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
import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.ActivityMessageBoard;
import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.ActivityResumeShowImage;
import com.brarerio.android.colleague.activity.ActivitySelectImageTotal;
import com.brarerio.android.colleague.activity.ActivitySetTips;
import com.brarerio.android.colleague.activity.ActivityShowPortrait;
import com.brarerio.android.colleague.activity.PhotoWallFragment;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.widget.MyHorizontalScrollView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class PhotoBoardChatTest {
	private AppServer server;
	private ServerState state;

	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		logIn("13800000001", "123456", "10001");
	}

	/** Logs in through the app's login call; the chat login follows it. */
	private static void logIn(String phone, String password, String userid) throws Exception {
		boolean[] done = new boolean[1];
		ColleagueUserData form = new ColleagueUserData();
		form.setLoginphone(phone);
		form.setPassWord(password);
		UserManager.getInstance().login(form, new ResultListener() {
			public void onSuccess(Object o) { done[0] = true; }
			public void onFailure(Object o) { done[0] = true; }
		});
		Host.idleUntil(() -> done[0] && userid.equals(EMClient.getInstance().getCurrentUser()));
		assertEquals(userid, EMClient.getInstance().getCurrentUser());
	}

	// ---- photo wall ----

	/** The photo wall page of a job space, opened as its tab. */
	private PhotoWallFragment wall(Intent space) throws Exception {
		ActivityJobSpace activity = Robolectric.buildActivity(ActivityJobSpace.class, space).setup().get();
		((ViewPager) activity.findViewById(R.id.js_viewpager)).setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		PhotoWallFragment wall = (PhotoWallFragment) activity.fragments[1];
		Host.idleUntil(() -> wall.photos != null);
		return wall;
	}

	private static Intent space(int uid, boolean self) {
		return new Intent(RuntimeEnvironment.getApplication(), ActivityJobSpace.class)
				.putExtra("uid", uid).putExtra("is_self", self);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void anotherUsersWallShowsItsPhotosAndAGalleryTapOpensThePictures() throws Exception {
		PhotoWallFragment wall = wall(space(10002, false));
		View root = wall.rootView;
		assertEquals(View.GONE, root.findViewById(R.id.photo_wall_loading).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.content_photo_wall).getVisibility());
		assertEquals("1/2", text(root, R.id.pageIndicator));
		assertEquals("团建合影", text(root, R.id.descriptionTextView));
		assertEquals(View.GONE, root.findViewById(R.id.add_btn_photo_wall).getVisibility());
		ViewGroup strip = (ViewGroup) ((MyHorizontalScrollView) root.findViewById(R.id.photoGallery)).getChildAt(0);
		assertEquals(2, strip.getChildCount());

		strip.getChildAt(1).performClick();
		assertEquals("2/2", text(root, R.id.pageIndicator));
		assertEquals("", text(root, R.id.descriptionTextView));
		Intent pictures = Host.nextStarted();
		assertEquals(ActivityResumeShowImage.class.getName(), pictures.getComponent().getClassName());
		assertEquals(1, pictures.getIntExtra("position", -1));
		assertEquals(2, ((List<?>) pictures.getSerializableExtra("photo")).size());
	}

	@Test
	public void anEmptyOwnWallShowsTheBlankThatOpensThePortrait() throws Exception {
		PhotoWallFragment wall = wall(space(10001, true));
		View root = wall.rootView;
		assertEquals(View.VISIBLE, root.findViewById(R.id.empty_photowall_layout).getVisibility());
		assertEquals("1/0", text(root, R.id.pageIndicator));
		assertEquals(View.VISIBLE, root.findViewById(R.id.add_btn_photo_wall).getVisibility());
		root.findViewById(R.id.empty_photowall_layout).performClick();
		Intent portrait = Host.nextStarted();
		assertEquals(ActivityShowPortrait.class.getName(), portrait.getComponent().getClassName());
		assertEquals("defualt", portrait.getStringExtra("type"));
	}
}
