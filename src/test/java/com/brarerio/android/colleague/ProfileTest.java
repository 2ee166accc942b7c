package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityInput;
import com.brarerio.android.colleague.activity.ActivityMyInfo;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.model.User;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	private AppServer server;
	private ServerState state;
	/** The profile fields as seeded, put back after each test. */
	private Map<String, String> seeded;

	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		synchronized (state) {
			seeded = new HashMap<>(state.profile("10001").fields);
		}
		login();
	}

	@After
	public void restore() {
		synchronized (state) {
			state.profile("10001").fields.clear();
			state.profile("10001").fields.putAll(seeded);
		}
	}

	/** Logs in as 13800000001 through UserManager, as the login screen does. */
	private static void login() throws Exception {
		boolean[] done = new boolean[1];
		ColleagueUserData form = new ColleagueUserData();
		form.setLoginphone("13800000001");
		form.setPassWord("123456");
		UserManager.getInstance().login(form, new ResultListener() {
			public void onSuccess(Object o) { done[0] = true; }
			public void onFailure(Object o) { done[0] = true; }
		});
		Host.idleUntil(() -> done[0]);
	}

	/** The user as the next login returns it. */
	private static User relogin() throws Exception {
		login();
		return UserManager.getInstance().getUser();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void toast(String text) throws Exception {
		Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Opens the screen the host started for a result, by the intent it started it with. */
	private static <T extends Activity> T opened(Activity host, Class<T> type) {
		Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the editor's result back to the screen that started it. */
	private static void answer(Activity host, Activity editor) {
		Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	private static boolean back(Activity activity) {
		return activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void myInfoShowsTheUserAndItsBackKeyNamesTheFirstMissingFieldUntilTheProfileIsComplete() throws Exception {
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		toast("尊敬的示例用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料");
		View page = info.getPanel().getView();
		assertEquals("男", text(page, R.id.row_sex_value));
		assertEquals("1990年05月", text(page, R.id.row_birthday_value));
		assertEquals("示例大学", text(page, R.id.row_school_value));
		assertEquals("", text(page, R.id.row_nick_value));

		assertTrue(back(info));
		toast("请设置昵称");
		assertFalse(info.isFinishing());

		page.findViewById(R.id.row_nick).performClick();
		ActivityInput input = opened(info, ActivityInput.class);
		assertEquals("昵称", text(input.getWindow().getDecorView(), R.id.top_title));
		((TextView) input.findViewById(R.id.input)).setText("小明");
		input.findViewById(R.id.top_right).performClick();
		Host.idleUntil(input::isFinishing);
		toast("保存成功！");
		answer(info, input);
		assertEquals("小明", text(page, R.id.row_nick_value));
		assertEquals("小明", relogin().nick);

		assertTrue(back(info));
		toast("请设置学历");
	}
}
