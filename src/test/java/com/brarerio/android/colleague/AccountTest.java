/*
 * Robolectric tests of logging in and of the start-up routing. Each test drives real activities
 * through their views, lets the main looper run through the Host helpers, and then checks which
 * activity was started next, what the app stored in CurrentUser, UserManager and AppConfig, and
 * what the server state recorded. The @Before step calls Host.server() and resets UserManager, so
 * every test starts with nobody logged in. Tests that need a session call Host.logIn first.
 */
package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brarerio.android.colleague.activity.ActivityFillInfo;
import com.brarerio.android.colleague.activity.ActivityFillInfoTeacher;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityOpen;
import com.brarerio.android.colleague.activity.ActivityWelcome;
import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.http.ApiResult;

import com.igexin.sdk.PushManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/** Each test begins as on a fresh install: nobody logged in, none stored. */
	@Before
	public void server() throws Exception {
		Host.server();
		UserManager.getInstance().reset();
	}

	/**
	 * The login button stays disabled until both the phone and the password fields hold text, and
	 * the asserts check each step, so any change to that enabling rule fails every login test
	 * here. The method returns right after the click; callers check the outcome themselves.
	 */
	private ActivityInstructionLogin login(String phone, String password) {
		ActivityInstructionLogin activity = Robolectric.buildActivity(ActivityInstructionLogin.class).setup().get();
		Button button = (Button) activity.findViewById(R.id.btn_login);
		assertFalse(button.isEnabled());
		((EditText) activity.findViewById(R.id.edt_login_phone)).setText(phone);
		assertFalse(button.isEnabled());
		((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
		assertTrue(button.isEnabled());
		button.performClick();
		return activity;
	}

	@Test
	public void loginWithTheRightPasswordOpensTheMainScreenWithTheUserStored() throws Exception {
		login("13800000001", "123456");
		Host.started(ActivityMain.class);
		// Success is judged in three stores at once: the phone in CurrentUser, the user in
		// UserManager, and a non-null auth id in AppConfig.
		assertEquals("13800000001", CurrentUser.getInstance().getUser().getLoginphone());
		assertNotNull(UserManager.getInstance().getUser());
		assertEquals("张明", UserManager.getInstance().getUser().name);
		assertNotNull(AppConfig.getAuthId());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		login("13800000001", "654321");
		// The toast comes only after the login request has answered, so the looper runs until one
		// exists before its text is compared.
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// Host.nextStarted must give null here: a refused login opens no screen.
		assertNull(Host.nextStarted());
	}

	private void loggedIn() throws Exception {
		Host.logIn("13800000001", "123456");
	}

	@Test
	public void aReturningUserIsLoggedInAgainAndMovesOnToTheMainScreen() throws Exception {
		loggedIn();
		// The auth id from the earlier login. ActivityOpen logs in again, which replaces it, and
		// that change is what the wait below watches for.
		String before = AppConfig.getAuthId();
		ActivityOpen open = Robolectric.buildActivity(ActivityOpen.class).setup().get();
		Host.idleUntil(() -> !before.equals(AppConfig.getAuthId()));
		assertEquals(android.view.View.VISIBLE, open.findViewById(R.id.mButtonEnter).getVisibility());
		// Four seconds of looper time let ActivityOpen's delayed step run before the next started
		// screen is read.
		ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(ActivityMain.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertTrue(open.isFinishing());
	}

	@Test
	public void withNoStoredUserTheReturningScreenLeadsToLogin() {
		// With no current user, ActivityOpen routes to login during setup itself, so the started
		// intent is read without running the looper.
		CurrentUser.getInstance().setUser(null);
		ActivityOpen open = Robolectric.buildActivity(ActivityOpen.class).setup().get();
		assertEquals(ActivityInstructionLogin.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertTrue(open.isFinishing());
	}

	@Test
	public void anExpiredAuthIdIsRefreshedAndTheCallRepeated() throws Exception {
		loggedIn();
		String stale = AppConfig.getAuthId();
		// Marks the current auth id as expired in the server state, so the next call made with it
		// has to go through the refresh path.
		Host.server().state().expire(stale);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("device_tokens", "token-after-refresh"));
		// ApiClient is called directly, outside any activity. The expected status 0, a new auth id
		// and the token stored on the server together show that the call went through after the
		// refresh.
		ApiResult result = new ApiClient().postForm(AppConfig.URL_UPDATE_DEVICE_TOKENS, params);
		assertEquals(0, result.getStatus());
		assertFalse(stale.equals(AppConfig.getAuthId()));
		// The newest stored device token must be the one sent with this call, which shows that the
		// repeated request reached the server.
		assertEquals("token-after-refresh", Host.server().state().deviceTokens()
				.get(Host.server().state().deviceTokens().size() - 1).token);
	}

	@Test
	public void withNoStoredUserTheWelcomeLeadsToLogin() throws Exception {
		ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
		// A one-element array so the lambda can store the intent it found; a local variable could
		// not be assigned inside the lambda.
		Intent[] next = new Intent[1];
		Host.runUntil(() -> (next[0] = Host.nextStarted()) != null);
		assertEquals(ActivityInstructionLogin.class.getName(), next[0].getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	/** Opens the welcome screen and taps its login image once its buttons are set up. */
	private static ActivityWelcome tapWelcomeLogin() throws Exception {
		// As on a first start, the push service has no id yet, so the welcome waits for a tap.
		Field pushId = PushManager.class.getDeclaredField("clientId");
		// clientId is a private field of the PushManager singleton, so it is opened with
		// setAccessible and set to null before the welcome screen is built.
		pushId.setAccessible(true);
		pushId.set(PushManager.getInstance(), null);
		ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
		// 1.5 seconds of looper time let the welcome screen finish setting up its buttons before
		// the tap.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		welcome.findViewById(R.id.loginImage).performClick();
		return welcome;
	}

	@Test
	public void aCompleteProfileGoesOnFromTheWelcomeAndTheFillInToTheMainScreen() throws Exception {
		ServerState state = Host.server().state();
		// Nick, grade and curstatus make the profile complete, so neither the welcome screen nor
		// the fill-in form asks for more. The edits are made while holding the state's lock.
		synchronized (state) {
			state.profile("10001").fields.put("nick", "小明");
			state.profile("10001").fields.put("grade", "02");
			state.profile("10001").fields.put("curstatus", "在职");
		}
		// A first login is needed so that the welcome tap finds a stored user to go on with.
		login("13800000001", "123456");
		Host.started(ActivityMain.class);
		ActivityWelcome welcome = tapWelcomeLogin();
		Host.started(ActivityMain.class);
		assertTrue(welcome.isFinishing());

		// need_active is set on the intent. Submitting with top_right is then expected to toast
		// and open the main screen.
		ActivityFillInfo fill = Robolectric.buildActivity(ActivityFillInfo.class,
				new Intent().putExtra("need_active", true)).setup().get();
		fill.findViewById(R.id.top_right).performClick();
		Host.toast("完善资料成功！");
		Host.started(ActivityMain.class);
	}

	@Test
	public void aTeacherWithoutAllFieldsFillsThemInAndThenGoesOnToTheMainScreen() throws Exception {
		ServerState state = Host.server().state();
		synchronized (state) {
			// With rids set to 05 this profile is a teacher's, which sends the welcome screen to
			// ActivityFillInfoTeacher instead of the main screen.
			state.profile("10001").rids = "05";
		}
		login("13800000001", "123456");
		Host.started(ActivityMain.class);
		// A teacher's profile lacks the nick and the phone: the form asks for them.
		tapWelcomeLogin();
		Intent form = Host.started(ActivityFillInfoTeacher.class);
		assertTrue(form.getBooleanExtra("need_active", false));
		// The missing fields are filled on the server after the form opened, and logging in again
		// loads them before the form's own submit runs.
		synchronized (state) {
			state.profile("10001").fields.put("nick", "小明");
			state.profile("10001").fields.put("contphone", "01088886666");
		}
		Host.logIn("13800000001", "123456");
		// The teacher form is rebuilt from the very intent the welcome screen sent, so it keeps
		// need_active.
		Robolectric.buildActivity(ActivityFillInfoTeacher.class, form).setup().get().findViewById(R.id.btn_submit)
				.performClick();
		Host.started(ActivityMain.class);
	}
}
