/*
 * Drives the app's registration, password-recovery, enterprise-registration and organisation and
 * school certification screens under Robolectric, against the server state that Host serves. The
 * tests check both what the screens show and what the server ends up holding. Each test builds a
 * screen, types into its fields and clicks or taps, then follows the intent the app started into
 * the next screen with next, so a flow runs step by step in the order a user sees it. Server
 * replies arrive asynchronously, so each check on a reply first waits with Host.idleUntil.
 * toastAfter clears the toast record before acting, so an earlier toast cannot satisfy it. Every
 * test that keeps an ActivityController destroys it before it ends.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityAuthOrg;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityInfoSelectCitys;
import com.brarerio.android.colleague.activity.ActivityInstruction;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityInstructionLoginFindPwdStepOne;
import com.brarerio.android.colleague.activity.ActivityInstructionLoginFindPwdStepThree;
import com.brarerio.android.colleague.activity.ActivityInstructionLoginFindPwdStepTwo;
import com.brarerio.android.colleague.activity.ActivityInstructionRegisterEnterPrise;
import com.brarerio.android.colleague.activity.ActivityInstructionRegisterStepOne;
import com.brarerio.android.colleague.activity.ActivityInstructionRegisterStepThree;
import com.brarerio.android.colleague.activity.ActivityInstructionRegisterStepTwo;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityRegNew;
import com.brarerio.android.colleague.activity.ActivitySMS;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerState;

/**
 * The runner simulates the Android framework on the JVM, so activities, dialogs, toasts and the
 * main looper exist in-process and are advanced by hand with idle calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * Holds the server's accounts, issued SMS codes, form submissions and uploaded files; tests
	 * seed accounts through it and read back what the screens sent.
	 */
	private ServerState state;

	/** Each test begins as on a fresh install: nobody logged in, none stored. */
	@Before
	public void server() throws Exception {
		// Fetched again before every test, so each test seeds and reads the state object Host
		// currently serves.
		state = Host.server().state();
		// Clears any login kept by the user manager, such as the one Host.logIn makes in the
		// school test, so no test starts logged in.
		UserManager.getInstance().reset();
	}

	/** An account the company created for the phone, not activated yet. */
	private ServerState.Account companyAccount(String phone) {
		// The company id and name give the account a company, which step two of registration
		// shows; tests that need it activated set activated and password themselves.
		ServerState.Account account = state.newAccount(phone);
		account.companyid = "c0001";
		account.name = "王芳";
		return account;
	}

	/**
	 * Sets the text directly, without focus or key events; text watchers still see the change,
	 * which the find-password test relies on when the confirm button enables.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * performClick runs the click listener straight away, without layout or touch; tap is used
	 * where a real touch has to reach the view.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the view with a finger on a 360x640 screen, the form first scrolled to show it. */
	private static void tap(Activity activity, int id) {
		// Touches are dispatched from the window's root, so they pass through every parent as a
		// real finger's would.
		View root = activity.getWindow().getDecorView();
		View view = activity.findViewById(id);
		// Robolectric does not lay out on its own; without this measure and layout, views keep
		// zero size and their window position gives no point to touch.
		root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 360, 640);
		// With immediate set to true, an enclosing scroll view moves at once, so a field low in a
		// long form lies inside the 640-pixel window before its position is read.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre of the view is touched: a view at (20, 300) that is 100 by 40 pixels gets its
		// down and up at (70, 320).
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		// Down and up share one timestamp, so the press has no length and cannot count as a long
		// press.
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// A view posts its click from the up event to the main looper rather than running it at
		// once, so idling is what actually delivers the click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen, built from the intent the app started it with. */
	private static <T extends Activity> T next(Class<T> screen) throws Exception {
		// started supplies the intent the app launched, so extras such as the phone number carry
		// into the next step; setup runs the lifecycle through resume.
		return Robolectric.buildActivity(screen, started(screen)).setup().get();
	}

	private static String toastAfter(Runnable action) throws Exception {
		// Without this reset, a toast left from an earlier action would end the wait below before
		// action's own toast appears.
		ShadowToast.reset();
		action.run();
		// Waiting covers both toasts shown at once by a local check and toasts shown only after a
		// server reply.
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in through UserManager as the login screen does: null when it works, else the error. */
	private static Object loginError(String phone, String password) throws Exception {
		// result[0] records which callback ran and result[1] the failure argument; an array is
		// used because the listener can only capture effectively final locals.
		Object[] result = new Object[2];
		ColleagueUserData form = new ColleagueUserData();
		form.setLoginphone(phone);
		form.setPassWord(password);
		UserManager.getInstance().login(form, new ResultListener() {
			public void onSuccess(Object o) { result[0] = "ok"; }
			public void onFailure(Object o) { result[0] = "failed"; result[1] = o; }
		});
		// Waits for either callback, since the login reply arrives asynchronously.
		Host.idleUntil(() -> result[0] != null);
		// Success maps to null, so a caller's assertNull reads as the login working.
		return "ok".equals(result[0]) ? null : result[1];
	}

	/**
	 * Depth-first search that checks a view before its children and returns the first match in
	 * child order, or null when the tree holds none.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		// The instanceof check in the loop condition ends the loop at once for a view that is not
		// a group.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Picks an item of the open single-choice dialog (com.widget.dialog) and confirms it. */
	private static void choose(int index) {
		// Only the most recently shown dialog is used, so choose must follow directly after the
		// tap that opened the picker.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A null item view is enough for the list to record the position as checked; the position
		// is also passed as the row id.
		find(dialog.getWindow().getDecorView(), ListView.class).performItemClick(null, index, index);
		// The first Button in the dialog's tree is clicked as the confirm action.
		find(dialog.getWindow().getDecorView(), Button.class).performClick();
	}

	/** Taps a row of the city picker through its adapter's own row view. */
	private static void tapRow(ActivityInfoSelectCitys citys, int position) {
		// Rows are not laid out in the test, so a row view is built fresh from the adapter;
		// clicking its text view runs the listener the adapter attached to it.
		ListView list = (ListView) citys.findViewById(R.id.listview);
		// Each call builds a row from the adapter's current data, so after a tap the same position
		// can name a row at the picker's next level.
		list.getAdapter().getView(position, null, list).findViewById(R.id.tvAppName).performClick();
	}

	@Test
	public void registerActivatesTheCompanysAccountWhichThenLogsIn() throws Exception {
		// The phone entered below must match this account so the server finds a company for it.
		ServerState.Account account = companyAccount("13900000011");
		ActivityInstructionRegisterStepOne one = Robolectric.buildActivity(ActivityInstructionRegisterStepOne.class)
				.setup().get();
		type(one, R.id.edt_register_phone, "13900000011");
		click(one, R.id.btn_register_next);

		// Step two is built from the intent step one started, carrying the phone and company it
		// found.
		ActivityInstructionRegisterStepTwo two = next(ActivityInstructionRegisterStepTwo.class);
		assertEquals("示例科技", text(two, R.id.txt_register_company));
		Button getCode = (Button) two.findViewById(R.id.btn_register_get_code);
		getCode.performClick();
		// The wait ends once the server holds a code for the phone, which proves the request
		// reached it.
		Host.idleUntil(() -> state.smsCode("13900000011") != null);
		// While the countdown runs, the label shows the remaining time and the button refuses new
		// requests.
		assertTrue(getCode.getText().toString().startsWith("还剩"));
		assertFalse(getCode.isEnabled());
		// Sixty seconds of simulated main-looper time run the countdown out, restoring the idle
		// label and enabling the button again.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals("获取验证码", getCode.getText().toString());
		assertTrue(getCode.isEnabled());
		// The code the server issued is typed, so the check in step two passes.
		type(two, R.id.edt_register_code, state.smsCode("13900000011"));
		click(two, R.id.btn_register_next);

		ActivityInstructionRegisterStepThree three = next(ActivityInstructionRegisterStepThree.class);
		type(three, R.id.edt_register_password, "abc123");
		type(three, R.id.edt_register_password_confirm, "abc123");
		click(three, R.id.btn_register_finish);

		// Activated, then logged in with the new password; without a picture the app opens the own space.
		started(ActivityColleagueSpace.class);
		// These account checks see the server's update, so activation and the new password really
		// reached it.
		assertTrue(account.activated);
		assertTrue(account.matchesPassword("abc123"));
		assertTrue(three.isFinishing());
	}

	@Test
	public void findPasswordSetsANewPasswordThatLogsInOnTheLoginScreen() throws Exception {
		ServerState.Account account = companyAccount("13900000021");
		// The account starts activated with an old password, so the flow must replace that
		// password rather than set a first one.
		account.activated = true;
		account.password = "old123";
		ActivityInstructionLoginFindPwdStepOne one = Robolectric
				.buildActivity(ActivityInstructionLoginFindPwdStepOne.class).setup().get();
		type(one, R.id.edt_findpwd_phone, "13900000021");
		click(one, R.id.btn_findpwd_next);

		ActivityInstructionLoginFindPwdStepTwo two = next(ActivityInstructionLoginFindPwdStepTwo.class);
		click(two, R.id.btn_findpwd_get_code);
		Host.idleUntil(() -> state.smsCode("13900000021") != null);
		type(two, R.id.edt_findpwd_code, state.smsCode("13900000021"));
		click(two, R.id.btn_findpwd_next);

		ActivityInstructionLoginFindPwdStepThree three = next(ActivityInstructionLoginFindPwdStepThree.class);
		Button confirm = (Button) three.findViewById(R.id.btn_findpwd_confirm);
		// Five characters keep the confirm button disabled and eight enable it, so the screen's
		// minimum length lies between six and eight.
		type(three, R.id.edt_findpwd_new_password, "12345");
		assertFalse(confirm.isEnabled());
		type(three, R.id.edt_findpwd_new_password, "new12345");
		assertTrue(confirm.isEnabled());
		confirm.performClick();

		// Confirming the new password opens the login screen, which shows the reset toast on
		// arrival.
		ActivityInstructionLogin login = next(ActivityInstructionLogin.class);
		assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
		type(login, R.id.edt_login_phone, "13900000021");
		type(login, R.id.edt_login_password, "new12345");
		click(login, R.id.btn_login);
		// Logging in with the new password reaches the main screen, and the old password no longer
		// matches on the server.
		started(ActivityMain.class);
		assertFalse(account.matchesPassword("old123"));
	}

	@Test
	public void registerStepsShowTheServersHintsAndRefuseWrongInput() throws Exception {
		// Only this account is seeded; the other phones below test the server's refusals.
		companyAccount("13900000012");
		ActivityInstructionRegisterStepOne one = Robolectric.buildActivity(ActivityInstructionRegisterStepOne.class)
				.setup().get();
		View hint = one.findViewById(R.id.txt_register_hint);
		// Seven digits fail the local phone check, so a toast appears and no request is made.
		type(one, R.id.edt_register_phone, "1390000");
		assertEquals("手机号码格式有误，请重新输入！", toastAfter(() -> click(one, R.id.btn_register_next)));
		// A well-formed phone unknown to the server makes it answer with a hint instead of a
		// company.
		type(one, R.id.edt_register_phone, "13900000000");
		click(one, R.id.btn_register_next);
		Host.idleUntil(() -> hint.getVisibility() == View.VISIBLE);
		assertEquals("该手机号未在企业中登记，请联系企业管理员", text(one, R.id.txt_register_hint));
		// Hiding the hint again lets the next wait end only on the reply to the second phone, not
		// on the first hint still showing.
		hint.setVisibility(View.INVISIBLE);
		// This phone belongs to an account the server already holds as activated, so it refuses
		// with a different hint.
		type(one, R.id.edt_register_phone, "13800000001");
		click(one, R.id.btn_register_next);
		Host.idleUntil(() -> hint.getVisibility() == View.VISIBLE);
		assertEquals("此账户已被激活，请直接登录", text(one, R.id.txt_register_hint));
		// Neither refusal started a screen.
		assertNull(Host.nextStarted());

		// Step two is built directly with the phone and company extras, so its checks can be tried
		// without passing step one.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInstructionRegisterStepTwo.class)
				.putExtra("phoneNum", "13900000012").putExtra("companynick", "示例科技");
		ActivityInstructionRegisterStepTwo two = Robolectric.buildActivity(ActivityInstructionRegisterStepTwo.class,
				intent).setup().get();
		// An empty code is refused locally by toast.
		assertEquals("请输入验证码！", toastAfter(() -> click(two, R.id.btn_register_next)));
		click(two, R.id.btn_register_get_code);
		Host.idleUntil(() -> state.smsCode("13900000012") != null);
		// Types a code sure to differ from the issued one: if the server issued 000000, 111111 is
		// typed; otherwise 000000.
		type(two, R.id.edt_register_code, "000000".equals(state.smsCode("13900000012")) ? "111111" : "000000");
		assertEquals("验证码错误，请重新输入", toastAfter(() -> click(two, R.id.btn_register_next)));
		// A wrong code keeps the flow on step two.
		assertNull(Host.nextStarted());

		// Step three gets only the phone, without having passed the code check on the server.
		ActivityInstructionRegisterStepThree three = Robolectric.buildActivity(ActivityInstructionRegisterStepThree.class,
				new Intent().putExtra("phone", "13900000012")).setup().get();
		type(three, R.id.edt_register_password, "abc123");
		// The mismatched confirmation is refused by toast before any request is sent.
		type(three, R.id.edt_register_password_confirm, "abc124");
		assertEquals("两次输入的密码不一致，请重新输入！", toastAfter(() -> click(three, R.id.btn_register_finish)));
		// Without a checked code the server refuses to activate.
		type(three, R.id.edt_register_password_confirm, "abc123");
		assertEquals("请先完成短信验证", toastAfter(() -> click(three, R.id.btn_register_finish)));
	}

	@Test
	public void findPasswordShowsTheErrorForAnUnregisteredPhone() throws Exception {
		// No account is seeded for the phone typed below, so the server finds none.
		ActivityInstructionLoginFindPwdStepOne one = Robolectric
				.buildActivity(ActivityInstructionLoginFindPwdStepOne.class).setup().get();
		View error = one.findViewById(R.id.txt_findpwd_error);
		// The error starts hidden, so the later wait for VISIBLE proves the server's reply
		// revealed it.
		assertEquals(View.INVISIBLE, error.getVisibility());
		type(one, R.id.edt_findpwd_phone, "13900000029");
		click(one, R.id.btn_findpwd_next);
		Host.idleUntil(() -> error.getVisibility() == View.VISIBLE);
		assertNull(Host.nextStarted());
	}

	@Test
	public void regNewRegistersAPhoneWithItsCodeAndTheAccountLogsIn() throws Exception {
		// The controller is kept so the screen, and its countdown, can be destroyed before the
		// login check.
		ActivityController<ActivityRegNew> controller = Robolectric.buildActivity(ActivityRegNew.class).setup();
		ActivityRegNew reg = controller.get();
		type(reg, R.id.edt_reg_account, "13900000031");
		Button send = (Button) reg.findViewById(R.id.btn_reg_send_code);
		// The toast confirms the code request; the button then shows its resend countdown.
		assertEquals("验证码已经发送到您刚刚输入的手机号码，请注意查收！", toastAfter(send::performClick));
		assertTrue(send.getText().toString().endsWith("秒后重发"));
		// The code is read from the server state after the toast, once the request has been
		// answered.
		type(reg, R.id.edt_reg_code, state.smsCode("13900000031"));
		type(reg, R.id.edt_reg_password, "reg123");
		assertEquals("注册成功！", toastAfter(() -> click(reg, R.id.btn_reg_submit)));
		// A successful registration finishes the screen.
		assertTrue(reg.isFinishing());
		controller.destroy();
		// The new account is then checked by logging in through UserManager, as the login screen
		// would.
		assertNull(loginError("13900000031", "reg123"));
	}

	@Test
	public void regNewChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
		ActivityController<ActivityRegNew> controller = Robolectric.buildActivity(ActivityRegNew.class).setup();
		ActivityRegNew reg = controller.get();
		// Each field check below is met in turn: empty phone, duplicate phone, bad code format,
		// short password, then a code the server never issued.
		assertEquals("请输入手机号码！", toastAfter(() -> click(reg, R.id.btn_reg_send_code)));
		type(reg, R.id.edt_reg_account, "13800000001");
		// The duplicate check happens when a code is requested, so no SMS is issued for this
		// phone.
		assertEquals("手机号重复，请重新输入！", toastAfter(() -> click(reg, R.id.btn_reg_send_code)));
		type(reg, R.id.edt_reg_code, "12ab");
		assertEquals("验证码格式有误，请重新输入！", toastAfter(() -> click(reg, R.id.btn_reg_submit)));
		type(reg, R.id.edt_reg_code, "123456");
		type(reg, R.id.edt_reg_password, "12345");
		assertEquals("密码长度应为6-16位！", toastAfter(() -> click(reg, R.id.btn_reg_submit)));
		// A fresh phone passes the duplicate check, but no code was ever requested for it, so the
		// server rejects 123456.
		type(reg, R.id.edt_reg_account, "13900000032");
		type(reg, R.id.edt_reg_password, "reg123");
		assertEquals("验证码错误，请重新输入", toastAfter(() -> click(reg, R.id.btn_reg_submit)));
		// A refused registration leaves the screen open for another try.
		assertFalse(reg.isFinishing());
		controller.destroy();
	}

	@Test
	public void smsVerifyRegistersThePhoneAndOpensTheMainScreen() throws Exception {
		// The code is issued before the screen opens, as if the SMS had been sent on an earlier
		// screen.
		String code = state.newSmsCode("13900000041");
		Intent intent = new Intent().putExtra("phone", "13900000041").putExtra("password", "sms123");
		ActivityController<ActivitySMS> controller = Robolectric.buildActivity(ActivitySMS.class, intent).setup();
		ActivitySMS sms = controller.get();
		// The screen starts its resend countdown as soon as it opens.
		Host.idleUntil(() -> text(sms, R.id.txt_sms_get_code).endsWith("秒后重新获取"));
		assertTrue(text(sms, R.id.txt_sms_get_code).endsWith("秒后重新获取"));
		// An empty code is refused locally before any request.
		assertEquals("请输入您收到的短信验证码！", toastAfter(() -> click(sms, R.id.btn_sms_submit)));
		type(sms, R.id.edt_sms_code, code);
		click(sms, R.id.btn_sms_submit);
		// Registered, then logged in: the main screen opens with the new user.
		Host.onTop(ActivityMain.class);
		// The main screen is built from the intent the app started, where the welcome toast and
		// current user are checked.
		Robolectric.buildActivity(ActivityMain.class, started(ActivityMain.class)).setup();
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		// The logged-in user is the phone just registered, and the server marks its account
		// activated.
		assertEquals("13900000041", CurrentUser.getInstance().getUser().getLoginphone());
		assertTrue(state.accountByPhone("13900000041").activated);
		controller.destroy();
	}

	@Test
	public void aWrongSmsCodeOffersToStartAgainAndARefusedRegistrationIsShown() throws Exception {
		// A code is issued but not typed; "abcdef" is wrong for it, so the server refuses the
		// check.
		state.newSmsCode("13900000042");
		Intent intent = new Intent().putExtra("phone", "13900000042").putExtra("password", "sms123");
		ActivityController<ActivitySMS> controller = Robolectric.buildActivity(ActivitySMS.class, intent).setup();
		ActivitySMS sms = controller.get();
		type(sms, R.id.edt_sms_code, "abcdef");
		click(sms, R.id.btn_sms_submit);
		// The wait needs the dialog to hold a confirm button, so a dialog without that button,
		// shown earlier, does not end it.
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
		// Confirming the dialog sends the user back to the registration form with the phone kept
		// as an extra.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		assertEquals("13900000042", started(ActivityRegNew.class).getStringExtra("phone"));
		controller.destroy();

		// A right code for a phone that is already registered: the server refuses with its text.
		String code = state.newSmsCode("13800000001");
		controller = Robolectric.buildActivity(ActivitySMS.class,
				new Intent().putExtra("phone", "13800000001").putExtra("password", "sms123")).setup();
		ActivitySMS taken = controller.get();
		type(taken, R.id.edt_sms_code, code);
		assertEquals("手机号重复，请重新输入！", toastAfter(() -> click(taken, R.id.btn_sms_submit)));
		// The server's refusal keeps the screen open.
		assertFalse(taken.isFinishing());
		controller.destroy();
	}

	/**
	 * Fills every field of the enterprise form; each picker opens an alert dialog, and the items
	 * clicked below become codes in the submission.
	 */
	private ActivityInstructionRegisterEnterPrise enterpriseForm(String name) throws Exception {
		ActivityInstructionRegisterEnterPrise form = Robolectric
				.buildActivity(ActivityInstructionRegisterEnterPrise.class).setup().get();
		type(form, R.id.edt_enterprise_name, name);
		type(form, R.id.edt_enterprise_abbreviation, "新华");
		click(form, R.id.txt_enterprise_type);
		// Item positions map to two-digit codes one higher: position 1 is sent as 02, position 0
		// as 01 and position 2 as 03, as the enterprise test checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		click(form, R.id.txt_enterprise_industry);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		click(form, R.id.txt_enterprise_scale);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		type(form, R.id.edt_enterprise_contact, "赵强");
		type(form, R.id.edt_enterprise_phone, "13900000051");
		type(form, R.id.edt_enterprise_mail, "hr@xinhua.example");
		return form;
	}

	/** Picks the licence from the gallery: the picker returns the file's Uri. */
	private static void pickLicence(ActivityInstructionRegisterEnterPrise form, File file) {
		// The licence image opens a choice dialog whose item 1 launches a gallery pick for a
		// result.
		click(form, R.id.iv_enterprise_license);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Delivering the result returns the file's Uri to the form as a gallery would.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void enterpriseRegistrationUploadsTheLicenceAndKeepsTheCompanyForReview() throws Exception {
		ActivityInstructionRegisterEnterPrise form = enterpriseForm("新华软件有限公司");
		// Without a licence the form refuses to submit.
		assertEquals("请上传营业执照照片！", toastAfter(() -> click(form, R.id.btn_enterprise_submit)));
		File licence = File.createTempFile("licence", ".jpg");
		// Four bytes are written so the stored upload can be checked by its length.
		Files.write(licence.toPath(), new byte[] { 1, 2, 3, 4 });
		pickLicence(form, licence);
		assertEquals("提交成功，请等待审核！", toastAfter(() -> click(form, R.id.btn_enterprise_submit)));
		assertTrue(form.isFinishing());

		// The last submission for this endpoint is the one this test just made.
		ServerState.Submission kept = state.submissions("registeredCompany")
				.get(state.submissions("registeredCompany").size() - 1);
		assertEquals("新华软件有限公司", kept.fields.get("companyname"));
		assertEquals("02", kept.fields.get("companytype"));
		assertEquals("01", kept.fields.get("industrytype"));
		assertEquals("03", kept.fields.get("companysize"));
		// The testimonials field holds the key of the uploaded file, whose stored bytes are the
		// four written above.
		assertEquals(4, state.file(kept.fields.get("testimonials")).length);
	}

	@Test
	public void enterpriseFailuresAreShownAndTheLoadingCloses() throws Exception {
		// The server already knows this company name, so it refuses the registration.
		ActivityInstructionRegisterEnterPrise form = enterpriseForm("示例科技有限公司");
		File licence = File.createTempFile("licence", ".jpg");
		pickLicence(form, licence);
		assertEquals("该企业已注册", toastAfter(() -> click(form, R.id.btn_enterprise_submit)));
		assertFalse(form.isFinishing());
		// After a refused submission the loading dialog is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A licence that can't be read reaches the server without a file.
		licence.delete();
		// With the file gone, the upload is sent without the licence, and the server's refusal
		// reaches the toast.
		assertEquals("没有收到上传的文件", toastAfter(() -> click(form, R.id.btn_enterprise_submit)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private static ActivityAuthOrg orgScreen(String name) throws Exception {
		// With is_school false the screen shows the organisation form rather than the school one.
		Intent intent = new Intent().putExtra("is_school", false);
		ActivityAuthOrg org = Robolectric.buildActivity(ActivityAuthOrg.class, intent).setup().get();
		type(org, R.id.edt_org_name_input, name);
		tap(org, R.id.submit);
		// The lookup of the typed name ends with the hint shown, which is what the wait looks for.
		Host.idleUntil(() -> org.findViewById(R.id.txt_hint_school).getVisibility() == View.VISIBLE);
		return org;
	}

	@Test
	public void orgCertificationSendsTheFormAndTheNameIsThenUnderReview() throws Exception {
		ActivityAuthOrg org = orgScreen("新华传媒有限公司");
		// For a name the server does not know, the form to fill in is shown.
		assertEquals(View.VISIBLE, org.findViewById(R.id.rlayout_org_view).getVisibility());
		type(org, R.id.edt_org_introduction_input, "新华传媒");
		tap(org, R.id.txt_org_industry_input);
		// Item 9 of the industry list is sent as type 10, one higher than its position.
		choose(9);
		assertEquals("文化/广告/传媒", text(org, R.id.txt_org_industry_input));
		type(org, R.id.edt_org_web_site_input, "CM");
		tap(org, R.id.txt_org_scale_input);
		choose(1);

		// The view with this id opens the city picker for a result.
		tap(org, R.id.txt_org_industry);
		ShadowActivity.IntentForResult request = shadowOf(org).getNextStartedActivityForResult();
		ActivityInfoSelectCitys citys = Robolectric.buildActivity(ActivityInfoSelectCitys.class, request.intent)
				.setup().get();
		// Each tap picks a row at the picker's current level; after the third tap the picker
		// finishes with its result.
		tapRow(citys, 0);
		tapRow(citys, 0);
		tapRow(citys, 1);
		assertTrue(citys.isFinishing());
		// The picker's result code and intent are handed back to the form, which fills in the
		// chosen place.
		shadowOf(org).receiveResult(request.intent, shadowOf(citys).getResultCode(), shadowOf(citys).getResultIntent());
		assertEquals("北京市-海淀区", text(org, R.id.txt_org_industry));

		// The ids don't match what these fields take: they hold the contact name, phone and mail,
		// as the validation toasts in the next test show.
		type(org, R.id.edt_org_license_input, "赵强");
		type(org, R.id.edt_org_code_input, "01088886666");
		type(org, R.id.edt_org_remark_input, "hr@xinhua.example");
		assertEquals("提交成功！", toastAfter(() -> tap(org, R.id.btn_confirm)));
		assertTrue(org.isFinishing());

		ServerState.Submission kept = state.submissions("applyCorp").get(state.submissions("applyCorp").size() - 1);
		assertEquals("新华传媒有限公司", kept.fields.get("fullname"));
		assertEquals("10", kept.fields.get("type"));
		assertEquals("02", kept.fields.get("comsize"));
		// The picked place is sent as a numeric city code, not as its text.
		assertEquals("110108", kept.fields.get("city"));
		// The same name looked up again is under review, so the form and confirm button are
		// hidden.
		ActivityAuthOrg again = orgScreen("新华传媒有限公司");
		assertEquals("机构认证审核中", text(again, R.id.txt_hint_school));
		assertEquals(View.GONE, again.findViewById(R.id.rlayout_org_view).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
	}

	@Test
	public void orgFormChecksItsFieldsAndLocksTheNameOfAKnownCompany() throws Exception {
		// Built without a lookup, so the empty name field is refused on submit.
		ActivityAuthOrg empty = orgScreenWithoutLookup();
		assertEquals("请输入企业全称！", toastAfter(() -> click(empty, R.id.submit)));

		ActivityAuthOrg org = orgScreen("示例科技有限公司");
		// A company the server knows keeps its name locked against editing while the rest of the
		// form stays open.
		assertFalse(org.findViewById(R.id.edt_org_name_input).isFocusable());
		assertEquals(View.VISIBLE, org.findViewById(R.id.btn_confirm).getVisibility());
		type(org, R.id.edt_org_introduction_input, "示例科技");
		click(org, R.id.txt_org_industry_input);
		choose(0);
		type(org, R.id.edt_org_web_site_input, "IT");
		click(org, R.id.txt_org_scale_input);
		choose(0);
		((TextView) org.findViewById(R.id.txt_org_industry)).setText("北京市-海淀区");
		assertEquals("联系人姓名不能为空，请输入！", toastAfter(() -> click(org, R.id.btn_confirm)));
		type(org, R.id.edt_org_license_input, "赵强");
		// A phone with a hyphen fails the format check.
		type(org, R.id.edt_org_code_input, "010-8888");
		assertEquals("电话格式有误，请重新输入！", toastAfter(() -> click(org, R.id.btn_confirm)));
	}

	private static ActivityAuthOrg orgScreenWithoutLookup() {
		// Builds the organisation screen without typing a name or starting a lookup.
		return Robolectric.buildActivity(ActivityAuthOrg.class, new Intent().putExtra("is_school", false)).setup().get();
	}

	@Test
	public void schoolNameSuggestsFromTheSchoolDictionary() throws Exception {
		ActivityAuthOrg school = Robolectric.buildActivity(ActivityAuthOrg.class,
				new Intent().putExtra("is_school", true)).setup().get();
		// With is_school true the screen switches to its school title and school name field.
		assertEquals("学校认证", text(school, R.id.txt_common_title));
		assertEquals("请输入院校全称！", toastAfter(() -> click(school, R.id.submit)));
		AutoCompleteTextView name = (AutoCompleteTextView) school.findViewById(R.id.edt_org_name_school);
		ListAdapter suggestions = name.getAdapter();
		((android.widget.Filterable) suggestions).getFilter().filter("师范");
		Host.idleUntil(() -> suggestions.getCount() == 1);
		// Clicking the suggestion row runs the row's own listener, which puts the school name into
		// the field.
		suggestions.getView(0, null, (ViewGroup) name.getParent()).performClick();
		assertEquals("示例师范大学", name.getText().toString());
	}

	@Test
	public void schoolCertificationLooksTheNameUpAndSendsTheSchoolFormByTapsOnAPhone() throws Exception {
		ActivityAuthOrg school = Robolectric.buildActivity(ActivityAuthOrg.class,
				new Intent().putExtra("is_school", true)).setup().get();
		// Each name runs a full lookup and submission, and each adds one submission checked at the
		// end of the loop body.
		for (String name : new String[] { "东方艺术学院", "南山技师学院" }) {
			type(school, R.id.edt_org_name_school, name);
			tap(school, R.id.submit);
			Host.idleUntil(() -> school.findViewById(R.id.btn_confirm).isShown());
			// In school mode the organisation-only field stays hidden.
			assertFalse(school.findViewById(R.id.edt_org_license_input).isShown());
			tap(school, R.id.txt_org_category_input);
			// Category item 3 is sent as type 04 and level item 2 as level 03, each one higher
			// than its position.
			choose(3);
			tap(school, R.id.txt_org_school_level_input);
			choose(2);
			// As in the organisation form, the ids don't match what these fields take: the
			// contact's name, title, phone, then mail, which is sent as contmail.
			type(school, R.id.edt_org_name, "赵强");
			type(school, R.id.edt_org_phone_input, "招生办主任");
			type(school, R.id.edt_org_email_input, "01088886666");
			type(school, R.id.edt_org_address_input, name + "@school.example");
			assertEquals("申请成功！", toastAfter(() -> tap(school, R.id.btn_confirm)));
			ServerState.Submission kept = state.submissions("addSchool").get(state.submissions("addSchool").size() - 1);
			assertEquals(name, kept.fields.get("schname"));
			assertEquals("04", kept.fields.get("type"));
			assertEquals("03", kept.fields.get("level"));
			assertEquals(name + "@school.example", kept.fields.get("contmail"));
		}
		// The same school again: the stand-in has it under review.
		assertEquals("该院校的申请正在审核中", toastAfter(() -> tap(school, R.id.btn_confirm)));

		// A name the school list holds is looked up by its id, and the screen shows what the user may do.
		Host.logIn("13800000001", "123456");
		ActivityAuthOrg known = Robolectric.buildActivity(ActivityAuthOrg.class,
				new Intent().putExtra("is_school", true)).setup().get();
		type(known, R.id.edt_org_name_school, "示例大学");
		click(known, R.id.submit);
		// The lookup of a known school ends with the options button shown for the logged-in user.
		Host.idleUntil(() -> known.findViewById(R.id.btn_auth_options).getVisibility() == View.VISIBLE);
		assertEquals("举报", text(known, R.id.btn_auth_options));
		assertEquals(View.VISIBLE, known.findViewById(R.id.iv_auth_favorite).getVisibility());
	}

	@Test
	public void theLoginAndInstructionScreensLeadToRegisterFindPasswordAndEnterprise() throws Exception {
		ActivityInstructionLogin login = Robolectric.buildActivity(ActivityInstructionLogin.class).setup().get();
		// Each link on the login screen starts its own screen, checked in turn with started.
		click(login, R.id.txt_login_register);
		started(ActivityInstructionRegisterStepOne.class);
		click(login, R.id.txt_login_forget_pwd);
		started(ActivityInstructionLoginFindPwdStepOne.class);
		click(login, R.id.txt_login_register_enterprise);
		started(ActivityInstructionRegisterEnterPrise.class);
		// The controller is kept so the instruction screen can be destroyed at the end of the
		// test.
		ActivityController<ActivityInstruction> instruction = Robolectric.buildActivity(ActivityInstruction.class).setup();
		click(instruction.get(), R.id.btn_register);
		started(ActivityInstructionRegisterStepOne.class);
		// Its page task stops with the screen, leaving the shared AsyncTask queue to the next tests.
		instruction.destroy();
	}
}
