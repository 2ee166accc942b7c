/*
 * Robolectric tests that drive the profile, settings, feedback, privacy, lock, resume-mail and
 * first-fill screens against the in-process AppServer and check both what the screens show and
 * what its ServerState keeps. Each test starts logged in through loggedIn, taps views, and hands
 * editor results back to the screen that opened them with the opened and answer pair. Server
 * fields are read straight from state or through relogin, which logs in again so that only values
 * the server kept can pass. Where a screen saves in the background, Host.idleUntil is called
 * before the result is read.
 */
package com.brarerio.android.colleague;

import static com.brarerio.android.colleague.Host.confirm;
import static com.brarerio.android.colleague.Host.text;
import static com.brarerio.android.colleague.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.NumberPicker;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.ListView;
import com.brarerio.android.colleague.activity.ActivityAbout;
import com.brarerio.android.colleague.activity.ActivityFeedback;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityLock;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityNoOpen;
import com.brarerio.android.colleague.activity.ActivityPrivace;
import com.brarerio.android.colleague.activity.ActivitySetting;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.activity.ActivityFillInfo;
import com.brarerio.android.colleague.activity.ActivityFillInfoTeacher;
import com.brarerio.android.colleague.activity.ActivityInfoSelect;
import com.brarerio.android.colleague.activity.ActivityInfoSelectCitys;
import com.brarerio.android.colleague.activity.ActivityInfoSelectHangYe;
import com.brarerio.android.colleague.activity.ActivityInfoSelectOcctype;
import com.brarerio.android.colleague.activity.ActivityInfoSelectSchool;
import com.brarerio.android.colleague.activity.ActivityInput;
import com.brarerio.android.colleague.activity.ActivityInputAutoComplete;
import com.brarerio.android.colleague.activity.ActivityInputSelJob;
import com.brarerio.android.colleague.activity.ActivityInputSelWithCustom;
import com.brarerio.android.colleague.activity.ActivityInputWithSel;
import com.brarerio.android.colleague.activity.ActivityJoinSelect;
import com.brarerio.android.colleague.activity.ActivitySetSchool;
import com.brarerio.android.colleague.activity.ActivityWelcome;
import com.brarerio.android.colleague.activity.JobExpectFragment;
import com.brarerio.android.colleague.activity.CodeName;
import com.brarerio.android.colleague.activity.SchoolRegionLookup;
import com.brarerio.android.colleague.activity.ActivityInput_forSendMail;
import com.brarerio.android.colleague.activity.ActivitySendMail;
import com.brarerio.android.colleague.activity.ActivityMyInfo;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.io.File;
import java.nio.file.Files;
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
public class ProfileTest {
	/**
	 * Server for the whole test, taken from Host before each test; state is its backing store,
	 * which tests both read and seed.
	 */
	private AppServer server;
	private ServerState state;

	/**
	 * Runs before every test, so each test starts logged in and any profile fields a test seeds
	 * take effect only after it logs in again.
	 */
	@Before
	public void loggedIn() throws Exception {
		server = Host.server();
		state = server.state();
		login();
	}

	/** Logs in as 13800000001 through UserManager, as the login screen does. */
	private static void login() throws Exception {
		Host.logIn("13800000001", "123456");
	}

	/** The user as the next login returns it. */
	private static User relogin() throws Exception {
		// A fresh login rebuilds the user from the server's copy, so a field that was only changed
		// locally and never saved fails the assertions that follow.
		login();
		return UserManager.getInstance().getUser();
	}

	/** Opens the screen the host started for a result, by the intent it started it with. */
	private static <T extends Activity> T opened(Activity host, Class<T> type) {
		// Peeks rather than pops the pending request, so a later answer call can still take the
		// same intent and route the editor's result to it. The class check fails fast if a tap
		// opened a different screen than expected.
		Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the editor's result back to the screen that started it. */
	private static void answer(Activity host, Activity editor) {
		// Pops the request that opened was shown, so the two must be paired in order. Calling
		// answer without a pending request, or twice for one editor, would not find the intent.
		Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	private static boolean back(Activity activity) {
		// Sends only the key-up, which is where these screens react to back; true means the screen
		// handled the key itself, and false means it let the default behaviour finish it.
		return activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void myInfoShowsTheUserAndItsBackKeyNamesTheFirstMissingFieldUntilTheProfileIsComplete() throws Exception {
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		// Shown when the page opens because the seeded profile is incomplete.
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
		// Tapping save with an empty input raises a prompt and leaves the editor open, so the
		// check on blank input runs before the real text is typed.
		input.findViewById(R.id.top_right).performClick();
		toast("请输入");
		assertFalse(input.isFinishing());
		((TextView) input.findViewById(R.id.input)).setText("小明");
		input.findViewById(R.id.top_right).performClick();
		// The editor saves in the background and finishes only when the server answers, so it is
		// waited for before its result is handed back.
		Host.idleUntil(input::isFinishing);
		toast("保存成功！");
		answer(info, input);
		assertEquals("小明", text(page, R.id.row_nick_value));
		assertEquals("小明", relogin().nick);

		assertTrue(back(info));
		toast("请设置学历");
	}

	/** Opens the settings from the main screen's profile tab, as a user reaches them. */
	private static ActivitySetting settings() throws Exception {
		// Builds the main screen, moves its pager to index 2 and taps the settings row on that
		// page's fragment; the started intent is checked to be the settings screen before building
		// it.
		Host.onTop(ActivityMain.class);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		main.getCurrentFragment().getView().findViewById(R.id.user_setting_root).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ActivitySetting.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ActivitySetting.class, intent).setup().get();
	}

	@Test
	public void logOutAsksFirstThenLeavesForTheLoginWithTheStoredLoginCleared() throws Exception {
		ActivitySetting setting = settings();
		// The current network is kept so it can be restored after the offline attempt.
		ConnectivityManager connectivity = (ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, logout is refused after the confirm and the user stays set.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		setting.findViewById(R.id.btn_logout).performClick();
		confirm("确认退出当前账号？");
		toast("网络异常，请检查网络连接！");
		assertNotNull(CurrentUser.getInstance().getUser());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		setting.findViewById(R.id.btn_logout).performClick();
		confirm("确认退出当前账号？");
		toast("退出登录成功！");
		// Logout starts the login instruction screen, finishes settings, and clears both the
		// in-memory user and the stored one; reloadUser proves the stored copy is gone, not just
		// the cached one.
		assertEquals(ActivityInstructionLogin.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertTrue(setting.isFinishing());
		assertNull(UserManager.getInstance().getUser());
		CurrentUser.getInstance().reloadUser();
		assertNull(CurrentUser.getInstance().getUser());
		assertEquals("", AppConfig.getAuthId());
	}

	@Test
	public void settingsOpenTheSpaceSwitchesWhichTheServerKeepsAndAbout() throws Exception {
		ActivitySetting setting = settings();
		setting.findViewById(R.id.rlayout_setting_about).performClick();
		ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class, Host.nextStarted()).setup().get();
		assertEquals(about.getString(R.string.setup_about), text(about.getWindow().getDecorView(), R.id.txt_common_title));
		about.findViewById(R.id.imgbtn_common_back).performClick();
		assertTrue(about.isFinishing());

		setting.findViewById(R.id.rlayout_setting_share).performClick();
		ActivityNoOpen noOpen = Robolectric.buildActivity(ActivityNoOpen.class, Host.nextStarted()).setup().get();
		assertEquals("隐私策略", text(noOpen.getWindow().getDecorView(), R.id.tv_title));
		View share = noOpen.findViewById(R.id.iv_share_flag);
		assertFalse(share.isSelected());
		noOpen.findViewById(R.id.llayout_share_circle).performClick();
		assertTrue(share.isSelected());
		// The switch saves asynchronously: first the server copy is waited for, then the local
		// user, before relogin confirms the value survives a new login.
		Host.idleUntil(() -> "01".equals(state.accountById("10001").accessmyshareflg));
		assertEquals("01", state.accountById("10001").accessmyshareflg);
		Host.idleUntil(() -> "01".equals(CurrentUser.getInstance().getUser().accessmyshareflg));
		relogin();
		assertEquals("01", CurrentUser.getInstance().getUser().accessmyshareflg);

		// A refused change shows the switch as it was.
		server.state().expire(CurrentUser.getInstance().getUser().getAuthId());
		// relogin replaced the user object, so the screen is handed the current one; otherwise it
		// would still send with the previous user.
		noOpen.user = CurrentUser.getInstance().getUser();
		noOpen.findViewById(R.id.llayout_entry_workspace).performClick();
		toast("操作失败");
		// On failure the flag view stays unselected and the server value stays at its previous
		// "00".
		assertFalse(noOpen.findViewById(R.id.iv_workspace_flag).isSelected());
		assertEquals("00", state.accountById("10001").accessworkspace);
		noOpen.findViewById(R.id.btn_up).performClick();
		assertTrue(noOpen.isFinishing());
		setting.findViewById(R.id.imgbtn_common_back).performClick();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void profileFieldPrivacyIsSavedOnBackAndTheNextLoginKeepsIt() throws Exception {
		ActivityPrivace privacy = Robolectric.buildActivity(ActivityPrivace.class).setup().get();
		CheckBox age = (CheckBox) privacy.findViewById(R.id.mCheckBoxAge);
		CheckBox phone = (CheckBox) privacy.findViewById(R.id.mCheckBoxPhone);
		assertTrue(age.isChecked());
		age.setChecked(false);
		phone.setChecked(false);
		privacy.onBackPressed();
		toast("更新成功");
		assertTrue(privacy.isFinishing());
		// After the two boxes are unchecked, characters 1 and 2 of the server's flag string become
		// '1' and character 0 stays '0'. relogin then reports the age as hidden while the name is
		// still shown.
		String flags = state.accountById("10001").hiddenflg;
		assertEquals('1', flags.charAt(1));
		assertEquals('1', flags.charAt(2));
		assertEquals('0', flags.charAt(0));
		assertFalse(relogin().isShowAge());
		assertTrue(UserManager.getInstance().getUser().isShowName());
	}

	@Test
	public void theLockKeepsTheChosenLevelAndVisitorHintOnTheServer() throws Exception {
		ActivityLock lock = Robolectric.buildActivity(ActivityLock.class).setup().get();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.lock_optRow_default_checked).getVisibility());
		assertEquals(View.VISIBLE, lock.findViewById(R.id.lock_hintRow_none_checked).getVisibility());
		lock.findViewById(R.id.lock_optRow_some2).performClick();
		lock.findViewById(R.id.lock_hintRow_100).performClick();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.lock_optRow_some2_checked).getVisibility());
		assertEquals(View.INVISIBLE, lock.findViewById(R.id.lock_optRow_default_checked).getVisibility());
		// Saving is a tap on the title bar's right view; the server then holds "02" and "500" for
		// the two picks.
		lock.findViewById(R.id.tv_collect_right).performClick();
		toast("保存成功");
		assertTrue(lock.isFinishing());
		assertEquals("02", state.accountById("10001").privacylevel);
		assertEquals("500", state.accountById("10001").hintlimit);
		User user = relogin();
		assertEquals("02", user.privacylevel);
		// A newly built lock screen reads the saved values back, so the hint row picked before is
		// checked again.
		ActivityLock again = Robolectric.buildActivity(ActivityLock.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.lock_hintRow_100_checked).getVisibility());
		again.findViewById(R.id.iv_collect_left).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void feedbackNeedsTheSuggestionAndTheContactThenTheServerKeepsIt() throws Exception {
		Host.onTop(ActivityMain.class);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
		main.getCurrentFragment().getView().findViewById(R.id.user_feedback_root).performClick();
		ActivityFeedback feedback = Robolectric.buildActivity(ActivityFeedback.class, Host.nextStarted()).setup().get();
		// Earlier tests may already have stored suggestions, so the count is taken first and the
		// new one is read at that index. For example, with 3 stored, the new one is at index 3 and
		// the size becomes 4.
		int kept = state.submissions("addSuggestion").size();
		// Submit is tried three times: with no content, with content but no contact, and with
		// both. Each missing field has its own toast, and only the last try sends.
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		toast("请输入建议！");
		((TextView) feedback.findViewById(R.id.edt_feedback_content)).setText("希望增加夜间模式");
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		toast("请输入联系方式！");
		((TextView) feedback.findViewById(R.id.edt_feedback_contact)).setText("zhangming@example.com");
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		toast("意见反馈我们已经收到，感谢您的参与！");
		assertTrue(feedback.isFinishing());
		assertEquals(kept + 1, state.submissions("addSuggestion").size());
		ServerState.Submission sent = state.submissions("addSuggestion").get(kept);
		assertEquals("10001", sent.userid);
		assertEquals("希望增加夜间模式", sent.fields.get("content"));
		assertEquals("zhangming@example.com", sent.fields.get("continfo"));
	}

	/** Taps send on the mail screen and checks the toast it answers with. */
	private static void send(ActivitySendMail mail, String toast) throws Exception {
		// Clears recorded toasts so that a toast left by an earlier tap cannot be the one the
		// check finds.
		ShadowToast.reset();
		mail.findViewById(R.id.top_right).performClick();
		toast(toast);
	}

	/** Opens a row's one-field editor, types the text and saves it. */
	private static ActivityInput_forSendMail edit(ActivitySendMail mail, int row, String title, String text) {
		// Returns the editor without waiting or answering; the caller decides when to hand its
		// result to the mail screen, which lets the email row's empty-input case be checked first.
		mail.findViewById(row).performClick();
		ActivityInput_forSendMail input = opened(mail, ActivityInput_forSendMail.class);
		assertEquals(title, text(input.getWindow().getDecorView(), R.id.top_title));
		((TextView) input.findViewById(R.id.input)).setText(text);
		input.findViewById(R.id.top_right).performClick();
		return input;
	}

	@Test
	public void aResumeMailIsCheckedInOrderThenSentWithThePositionAndSignatureItsEditorsGive() throws Exception {
		ActivitySendMail mail = Robolectric.buildActivity(ActivitySendMail.class).setup().get();
		View screen = mail.getWindow().getDecorView();
		// The own-address field starts filled from the logged-in user's profile.
		assertEquals("zhangming@example.com", text(screen, R.id.my_email_edit));
		send(mail, "请输入收件人！");
		((TextView) mail.findViewById(R.id.receiver_edit)).setText("hr");
		send(mail, "请输入正确有效的邮箱！");
		((TextView) mail.findViewById(R.id.receiver_edit)).setText("hr@example.com");
		send(mail, "请填写想投递的职位！");

		ActivityInput_forSendMail want = edit(mail, R.id.want_layout, "投递职位", "Android工程师");
		assertTrue(want.isFinishing());
		answer(mail, want);
		assertEquals("Android工程师", text(screen, R.id.position_edit));
		ActivityInput_forSendMail mark = edit(mail, R.id.mark_layout, "签名", "张明敬上");
		answer(mail, mark);
		assertEquals("张明敬上", text(screen, R.id.mark_text));

		((TextView) mail.findViewById(R.id.my_email_edit)).setText("");
		send(mail, "请输入个人邮箱！");
		((TextView) mail.findViewById(R.id.my_email_edit)).setText("zhangming");
		send(mail, "请输入正确有效的个人邮箱！");

		// Two taps on the same expand row show the first section and leave the second gone.
		mail.findViewById(R.id.expand_layout).performClick();
		assertEquals(View.VISIBLE, mail.findViewById(R.id.expandable_layout).getVisibility());
		mail.findViewById(R.id.expand_layout).performClick();
		assertEquals(View.GONE, mail.findViewById(R.id.expandable_layout2).getVisibility());
		assertEquals("zhangming@example.com", text(screen, R.id.email_text));

		int sent = state.submissions("sendMail").size();
		// The email row's editor also saves to the profile. Saving an empty value is refused and
		// the editor stays open; a real address is saved on the server and survives relogin.
		ActivityInput_forSendMail email = edit(mail, R.id.email_layout, "个人邮箱", "");
		toast("请输入");
		assertFalse(email.isFinishing());
		((TextView) email.findViewById(R.id.input)).setText("ming@example.com");
		email.findViewById(R.id.top_right).performClick();
		Host.idleUntil(email::isFinishing);
		toast("保存成功！");
		answer(mail, email);
		assertEquals("ming@example.com", text(screen, R.id.my_email_edit));
		assertEquals("ming@example.com", state.accountById("10001").email);
		assertEquals("ming@example.com", relogin().email);

		// After the own address is corrected through the editor, the same send succeeds. The one
		// new sendMail submission holds the receiver, own address, position and signature from the
		// editors, plus the location from the profile.
		mail.findViewById(R.id.top_right).performClick();
		toast("投递成功！");
		assertTrue(mail.isFinishing());
		assertEquals(sent + 1, state.submissions("sendMail").size());
		ServerState.Submission letter = state.submissions("sendMail").get(sent);
		assertEquals("10001", letter.userid);
		assertEquals("hr@example.com", letter.fields.get("othersmail"));
		assertEquals("ming@example.com", letter.fields.get("selfmail"));
		assertEquals("Android工程师", letter.fields.get("position"));
		assertEquals("张明敬上", letter.fields.get("sign"));
		assertEquals("110108", letter.fields.get("locationname"));
	}

	/** The row of the list whose view shows the text, bound at its position. */
	private static View row(ListView list, String text) {
		// Binds each position into a fresh view and returns the first whose tree shows the text
		// exactly; with duplicate texts the earlier row wins. Throws if no row matches, so a
		// missing option fails the test where it is looked up.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (shows(row, text)) {
				return row;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static int position(ListView list, String text) {
		// Same scan as row, but gives the index needed by performItemClick; views are rebuilt on
		// each call, so the index and view come from separate getView calls.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (shows(list.getAdapter().getView(i, null, list), text)) {
				return i;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static boolean shows(View view, String text) {
		// Compares the whole text, not a substring, so a row showing a longer string that contains
		// the text does not match.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		// The instanceof test is in the loop condition, so a plain view that did not match returns
		// false without looping.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Waits until the editor has saved and closed, then hands its result to my info. */
	private static void saved(ActivityMyInfo info, Activity editor) throws Exception {
		// The save is asynchronous; the editor finishes only after the server accepted it, and the
		// save toast is checked before the result reaches my info.
		Host.idleUntil(editor::isFinishing);
		assertTrue(editor.isFinishing());
		toast("保存成功！");
		answer(info, editor);
	}

	@Test
	public void myInfoEditorsSaveEducationPlaceStatusMajorAndSchoolAndTheProfileIsThenComplete() throws Exception {
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		View page = info.getPanel().getView();
		synchronized (state) {
			state.profile("10001").fields.put("nick", "小明");
		}
		relogin();

		page.findViewById(R.id.row_grade).performClick();
		ActivityInfoSelectCitys grade = opened(info, ActivityInfoSelectCitys.class);
		ListView grades = (ListView) grade.findViewById(R.id.listview);
		// Picking a row closes the picker; the shown label maps to the code "02" on the server.
		row(grades, "本科").findViewById(R.id.tvAppName).performClick();
		saved(info, grade);
		assertEquals("本科", text(page, R.id.row_grade_value));
		assertEquals("02", relogin().grade);

		page.findViewById(R.id.row_location).performClick();
		ActivityInfoSelectCitys place = opened(info, ActivityInfoSelectCitys.class);
		ListView places = (ListView) place.findViewById(R.id.listview);
		// The same picker class walks province, city and district. The title changes to the
		// province after the first tap, and the city and district are taken from
		// SchoolRegionLookup as the first entries under their parents.
		row(places, "上海市").findViewById(R.id.tvAppName).performClick();
		assertEquals("上海市", text(place.getWindow().getDecorView(), R.id.top_title));
		CodeName city = SchoolRegionLookup.getCities("310000").get(0);
		row(places, city.value).findViewById(R.id.tvAppName).performClick();
		CodeName district = SchoolRegionLookup.getDistricts(city.key).get(0);
		row(places, district.value).findViewById(R.id.tvAppName).performClick();
		saved(info, place);
		// The stored location is the district key followed by its region name.
		assertEquals(district.key + SchoolRegionLookup.getRegionName(district.key), relogin().location);

		page.findViewById(R.id.row_status).performClick();
		ActivityInputSelWithCustom status = opened(info, ActivityInputSelWithCustom.class);
		ListView statuses = (ListView) status.findViewById(R.id.listview);
		int seeking = position(statuses, "求职中");
		// The status editor needs an item click and then the save tap; the position comes from
		// position because performItemClick takes an index.
		statuses.performItemClick(statuses.getAdapter().getView(seeking, null, statuses), seeking, seeking);
		status.findViewById(R.id.top_right).performClick();
		saved(info, status);
		assertEquals("求职中", text(page, R.id.row_status_value));
		assertEquals("求职中", relogin().curstatus);

		page.findViewById(R.id.row_profession).performClick();
		ActivityInputWithSel major = opened(info, ActivityInputWithSel.class);
		((TextView) major.findViewById(R.id.input)).setText("软件工程");
		major.findViewById(R.id.top_right).performClick();
		// A major can be changed only once, so saving asks first; afterwards the user's
		// professionsflg is "1".
		confirm("您只有一次修改所学专业的机会，确定修改？");
		saved(info, major);
		assertEquals("软件工程", relogin().profession);
		assertEquals("1", UserManager.getInstance().getUser().professionsflg);

		page.findViewById(R.id.row_school).performClick();
		ActivityInputAutoComplete school = opened(info, ActivityInputAutoComplete.class);
		AutoCompleteTextView name = (AutoCompleteTextView) school.findViewById(R.id.input);
		// Clearing the text before filtering keeps the field's own text from running a filter; the
		// filter then runs on its own thread, so the test waits until exactly one suggestion is
		// left.
		name.setText("");
		((Filterable) name.getAdapter()).getFilter().filter("理工");
		Host.idleUntil(() -> name.getAdapter().getCount() == 1);
		assertEquals(1, name.getAdapter().getCount());
		// Tapping the suggestion's text view fills the field with the full school name, which
		// saves as school id "00003".
		name.getAdapter().getView(0, null, null).findViewById(android.R.id.text1).performClick();
		assertEquals("示例理工大学", name.getText().toString());
		school.findViewById(R.id.top_right).performClick();
		confirm("您只有一次修改毕业院校的机会，确定修改？");
		saved(info, school);
		assertEquals("示例理工大学", text(page, R.id.row_school_value));
		assertEquals("00003", relogin().schid);

		// With every required field now set, back is no longer handled and the screen finishes.
		assertFalse(back(info));
		assertTrue(info.isFinishing());
	}

	/** Taps the row, picks the name in its single-choice dialog and confirms with the dialog's button. */
	private static void choose(View page, int row, String name) throws Exception {
		page.findViewById(row).performClick();
		// The latest dialog is the one this tap opened; its list and its first Button are found by
		// type, so a dialog with more buttons would get its first one tapped.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		ListView list = (ListView) Host.find(dialog, view -> view instanceof ListView);
		int at = position(list, name);
		list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
		Host.find(dialog, view -> view instanceof Button).performClick();
		toast("保存成功！");
	}

	@Test
	public void theSexDialogIsHeadedByItsNameAndShowsItsItemsLightOnItsDarkPanelWithTheUsersOneChecked() throws Exception {
		View page = Robolectric.buildActivity(ActivityMyInfo.class).setup().get().getPanel().getView();
		page.findViewById(R.id.row_sex).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The dialog is measured and laid out at 360 by 640 so the list creates its row views;
		// getChildCount counts only laid-out rows.
		dialog.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		dialog.layout(0, 0, 360, 640);
		assertEquals("确定", ((Button) Host.find(dialog, view -> view instanceof Button)).getText().toString());
		assertTrue(Host.has(dialog, "性别"));
		ListView list = (ListView) Host.find(dialog, view -> view instanceof ListView);
		assertEquals(2, list.getChildCount());
		for (int i = 0; i < list.getChildCount(); i++) {
			CheckedTextView item = (CheckedTextView) list.getChildAt(i);
			// Luminance above 0.5 means light text, and only the row for the user's stored sex is
			// checked.
			assertTrue(Color.luminance(item.getCurrentTextColor()) > 0.5f);
			assertEquals(item.getText().equals("男"), item.isChecked());
		}
	}

	/** Turns the 出生年月 wheels of the form (which end at this year) to the year and month and taps 确定. */
	private static void pickBirthday(View form, String birthday) throws Exception {
		form.findViewById(R.id.row_birthday).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		NumberPicker year = (NumberPicker) Host.find(dialog, view -> view instanceof NumberPicker);
		// The year wheel ends at the current year. The birthday splits at fixed offsets, so
		// "1992-08" gives year 1992 from characters 0 to 3 and month 8 from "08" after the dash.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), year.getMaxValue());
		year.setValue(Integer.parseInt(birthday.substring(0, 4)));
		((NumberPicker) Host.find(dialog, view -> view instanceof NumberPicker && view != year))
				.setValue(Integer.parseInt(birthday.substring(5)));
		// Picks the button by its text, so the dialog's other buttons are never tapped.
		Host.find(dialog, view -> view instanceof Button && "确定".equals(((Button) view).getText())).performClick();
		toast("保存成功！");
	}

	@Test
	public void theBirthdayIsPickedAsAYearAndMonthOnMyInfoTheFillInAndTheTeacherForm() throws Exception {
		// The seeded birthday; after each pick it becomes the next expected label, since every
		// screen reads the value the last pick saved.
		String shown = "1990年05月";
		for (Class<? extends Activity> screen : java.util.Arrays.asList(ActivityMyInfo.class, ActivityFillInfo.class,
				ActivityFillInfoTeacher.class)) {
			for (String birthday : new String[] { "1992-08", "1988-03" }) {
				// My info keeps its rows in a panel fragment, while the two fill-in screens have
				// them in their content view.
				Activity activity = Robolectric.buildActivity(screen).setup().get();
				View form = activity instanceof ActivityMyInfo ? ((ActivityMyInfo) activity).getPanel().getView()
						: activity.findViewById(android.R.id.content);
				assertEquals(shown, text(form, R.id.row_birthday_value));
				ShadowToast.reset();
				pickBirthday(form, birthday);
				assertEquals(birthday, relogin().birthday);
				// Turns the saved value into the label format: "1992-08" becomes "1992年08" and
				// then "1992年08月".
				shown = birthday.replace("-", "年") + "月";
			}
		}
	}

	@Test
	public void unsetExpectationsArePickedOnTheSecondTabAndTheNextLoginKeepsThem() throws Exception {
		// With base_or_full false the page opens on the expectations tab, where the industry and
		// salary rows are.
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class,
				new Intent().putExtra("base_or_full", false)).setup().get();
		View page = info.getPanel().getView();
		choose(page, R.id.row_eindustry, "教育/培训");
		// Cleared between the two choices so the second save toast is checked on its own.
		ShadowToast.reset();
		choose(page, R.id.row_expsalary, "6000-7999");
		assertEquals("教育/培训", text(page, R.id.row_eindustry_value));
		assertEquals("6000-7999", text(page, R.id.row_expsalary_value));
		User user = relogin();
		// The labels picked map to the codes "13" and "06" that relogin returns.
		assertEquals("13", user.eindustry);
		assertEquals("06", user.expsalary);
	}

	@Test
	public void aSchoolEducationMajorOrGraduationChangedTwiceIsRefused() throws Exception {
		// Setting each change flag to "2" on the server marks the four fields as already changed,
		// and relogin loads those flags.
		synchronized (state) {
			state.profile("10001").fields.put("schidflg", "2");
			state.profile("10001").fields.put("gradeflg", "2");
			state.profile("10001").fields.put("professionsflg", "2");
			state.profile("10001").fields.put("gradateflg", "2");
		}
		relogin();
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		View page = info.getPanel().getView();
		for (int row : new int[] { R.id.row_school, R.id.row_grade, R.id.row_profession, R.id.row_gradate }) {
			ShadowToast.reset();
			page.findViewById(row).performClick();
			toast("您已经修改过，不能再次修改");
			// Each refused row shows the toast and starts no editor, so nothing is pending for a
			// result.
			assertNull(shadowOf(info).getNextStartedActivityForResult());
		}
	}

	@Test
	public void aPickedAndCroppedAvatarIsUploadedInTheBackgroundAndTheNextLoginShowsIt() throws Exception {
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		View page = info.getPanel().getView();
		String old = UserManager.getInstance().getUser().nipicurl;
		page.findViewById(R.id.row_avatar).performClick();
		// The avatar row starts a pick; its result is a 3-byte temp file, which leads to a crop
		// request whose output file the test fills with 4 bytes.
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picked = File.createTempFile("picked", ".jpg");
		Files.write(picked.toPath(), new byte[] { 1, 2, 3 });
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(cropped.getPath()).toPath(), new byte[] { 4, 5, 6, 7 });
		// The crop result carries no data; the screen reads the output file it named itself. It
		// reports a background upload, then success.
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
		toast("头像上传成功！");
		assertTrue(ShadowToast.showedToast("头像后台上传中，请稍候！"));
		String url = UserManager.getInstance().getUser().nipicurl;
		assertFalse(url.equals(old));
		// The server stores the cropped 4-byte file, not the 3-byte pick, under a new url, and
		// drops the old avatar.
		assertEquals(4, state.file(url).length);
		assertNull(state.file(old));
		assertEquals(url, relogin().nipicurl);
	}

	@Test
	public void theJobEditorSavesTheTextWithTheCheckedJobTypes() throws Exception {
		// What the business card's job row (InfoItem) opens it with.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInputSelJob.class)
				.putExtra("title", "担任职位").putExtra("input_field_name", "job").putExtra("default_input", "")
				.putExtra("field_2", "jobtype").putExtra("value_2", "");
		ActivityInputSelJob job = Robolectric.buildActivity(ActivityInputSelJob.class, intent).setup().get();
		ListView types = (ListView) job.findViewById(R.id.listview);
		// Checks list positions 0 and 2, so the result holds two job-type codes joined by "、".
		for (int i : new int[] { 0, 2 }) {
			types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
		}
		((TextView) job.findViewById(R.id.input)).setText("Java开发工程师");
		job.findViewById(R.id.top_right).performClick();
		Host.idleUntil(job::isFinishing);
		toast("保存成功！");
		// The result intent returns the typed job and the joined codes; relogin shows the server
		// kept both as the user's job and jobtype.
		Intent result = shadowOf(job).getResultIntent();
		String[] codes = result.getStringExtra("value_2").split("、");
		assertEquals(2, codes.length);
		assertEquals("Java开发工程师", result.getStringExtra("default_input"));
		User user = relogin();
		assertEquals("Java开发工程师", user.job);
		assertEquals(result.getStringExtra("value_2"), user.jobtype);
	}

	@Test
	public void jobPreferencesKeepTheCheckedIndustriesAndThePreferredSchoolOnTheServer() throws Exception {
		ActivityInfoSelect prefs = Robolectric.buildActivity(ActivityInfoSelect.class).setup().get();
		prefs.findViewById(R.id.row_industry).performClick();
		ActivityInfoSelectHangYe industries = opened(prefs, ActivityInfoSelectHangYe.class);
		ListView list = (ListView) industries.findViewById(R.id.listview);
		// Checks positions 0 and 1; the saved preference is two codes joined by a comma, while the
		// row on the preferences screen joins the labels with "、".
		for (int i : new int[] { 0, 1 }) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		industries.findViewById(R.id.top_right).performClick();
		Host.idleUntil(industries::isFinishing);
		toast("保存成功！");
		answer(prefs, industries);
		String codes = UserManager.getInstance().getUser().pfindustrytypes;
		assertEquals(2, codes.split(",").length);
		assertEquals(codes, state.profile("10001").fields.get("pfindustrytypes"));
		assertTrue(prefs.findViewById(R.id.check_industry).isSelected());
		assertTrue(text(prefs.getWindow().getDecorView(), R.id.value_industry).contains("、"));

		prefs.findViewById(R.id.row_school).performClick();
		ActivityInfoSelectSchool school = opened(prefs, ActivityInfoSelectSchool.class);
		// An empty save is refused with a prompt before the school name is typed; the typed name
		// is saved as school id "00004".
		school.findViewById(R.id.top_right).performClick();
		toast("请输入");
		((TextView) school.findViewById(R.id.input)).setText("示例师范大学");
		school.findViewById(R.id.top_right).performClick();
		Host.idleUntil(school::isFinishing);
		answer(prefs, school);
		assertEquals("示例师范大学", text(prefs.getWindow().getDecorView(), R.id.value_school));
		User user = relogin();
		assertEquals("00004", user.pfschids);
		// The industries saved earlier are still on the server after the school save.
		assertEquals(codes, user.pfindustrytypes);
	}

	/** Saves the fields my info requires, so that the profile counts as complete. */
	private void completeProfile() throws Exception {
		// Sets nick, grade and status on the server, which, going by the back checks in the tests
		// that call it, is enough for my info to count the profile as complete; relogin loads
		// them.
		synchronized (state) {
			state.profile("10001").fields.put("nick", "小明");
			state.profile("10001").fields.put("grade", "02");
			state.profile("10001").fields.put("curstatus", "在职");
		}
		relogin();
	}

	@Test
	public void theWelcomeOpensMyInfoForAnIncompleteProfileWhichThenLeavesWhenComplete() throws Exception {
		// As on a first start, the push service has no id yet (an earlier test's main screen gave it
		// one), so the welcome screen waits for a tap instead of moving on by itself.
		java.lang.reflect.Field pushId = com.igexin.sdk.PushManager.class.getDeclaredField("clientId");
		pushId.setAccessible(true);
		pushId.set(com.igexin.sdk.PushManager.getInstance(), null);
		// The welcome screen sets its buttons up after a delay; its login button then checks the profile.
		ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
		// Advances the main looper by 1500 ms so the delayed button setup has run before the login
		// button is tapped.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		welcome.findViewById(R.id.loginImage).performClick();
		Intent[] started = new Intent[1];
		// Drains every started intent each round and keeps the last one for my info, since other
		// screens may be started before it; the one-slot array lets the lambda store it.
		Host.runUntil(() -> {
			for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
				if (ActivityMyInfo.class.getName().equals(next.getComponent().getClassName())) {
					started[0] = next;
				}
			}
			return started[0] != null;
		});
		assertNotNull(started[0]);
		assertEquals("frist", started[0].getStringExtra("frist_login"));
		ActivityMyInfo info = Robolectric.buildActivity(ActivityMyInfo.class, started[0]).setup().get();
		assertTrue(back(info));
		toast("请设置昵称");
		// The server profile is completed while the page is open; the next back lets it finish.
		completeProfile();
		assertFalse(back(info));
		assertTrue(info.isFinishing());

		ActivityMyInfo again = Robolectric.buildActivity(ActivityMyInfo.class,
				new Intent().putExtra("frist_login", "frist").putExtra("base_or_full", false)).setup().get();
		// Opened as a first login on the second tab, the page shows the job expectation panel, and
		// back sends the user on to the main screen.
		assertTrue(again.getPanel() instanceof JobExpectFragment);
		assertFalse(back(again));
		assertEquals(ActivityMain.class.getName(), Host.nextStarted().getComponent().getClassName());
		again.findViewById(R.id.btn_up).performClick();
	}

	@Test
	public void theFirstFillInNamesTheFirstEmptyFieldThenMovesOnToTheMainScreen() throws Exception {
		ActivityFillInfo fill = Robolectric.buildActivity(ActivityFillInfo.class).setup().get();
		// Submitting an empty first fill-in names the nickname first and keeps the screen open.
		fill.findViewById(R.id.btn_submit).performClick();
		toast("昵称不能为空，请输入！");
		assertFalse(fill.isFinishing());

		completeProfile();
		fill = Robolectric.buildActivity(ActivityFillInfo.class).setup().get();
		// With the profile completed, the title bar's right button submits, starts the main screen
		// and finishes.
		fill.findViewById(R.id.top_right).performClick();
		toast("完善资料成功！");
		assertEquals(ActivityMain.class.getName(), Host.nextStarted().getComponent().getClassName());
		assertTrue(fill.isFinishing());
	}

	@Test
	public void theFirstFillInShowsThePickedSchoolAndKeepsIt() throws Exception {
		completeProfile();
		ActivityFillInfo fill = Robolectric.buildActivity(ActivityFillInfo.class).setup().get();
		fill.findViewById(R.id.row_school).performClick();
		ActivityInputAutoComplete school = opened(fill, ActivityInputAutoComplete.class);
		((TextView) school.findViewById(R.id.input)).setText("示例理工大学");
		school.findViewById(R.id.top_right).performClick();
		Host.idleUntil(school::isFinishing);
		toast("保存成功！");
		answer(fill, school);
		// The picked school shows on the fill-in row, and after submitting it is the user's school
		// with id "00003".
		assertEquals("示例理工大学", text(fill, R.id.row_school_value));
		fill.findViewById(R.id.top_right).performClick();
		toast("完善资料成功！");
		assertEquals("示例理工大学", UserManager.getInstance().getUser().school);
		assertEquals("00003", relogin().schid);
	}

	@Test
	public void aStudentTeacherProfileIsCheckedBeforeItLeaves() throws Exception {
		synchronized (state) {
			// Changing rids on the server makes the user load as the profile type this teacher
			// form handles.
			state.profile("10001").rids = "05";
		}
		relogin();
		ActivityFillInfoTeacher teacher = Robolectric.buildActivity(ActivityFillInfoTeacher.class,
				new Intent().putExtra("need_main", true)).setup().get();
		// With need_main set, a complete form starts the main screen on leaving; before nick and
		// phone are set it is kept open.
		teacher.findViewById(R.id.btn_submit).performClick();
		toast("请设置昵称");
		assertFalse(teacher.isFinishing());
		synchronized (state) {
			state.profile("10001").fields.put("nick", "小明");
			state.profile("10001").fields.put("contphone", "01088886666");
		}
		relogin();
		teacher.findViewById(R.id.btn_submit).performClick();
		assertTrue(teacher.isFinishing());
		assertEquals(ActivityMain.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void anHrUserLinksASchoolIntoAnEmptySlotAndMakesItTheDefault() throws Exception {
		// Seeds an HR profile with ten school slots: slot 0 linked to "00001", which is also the
		// default, and nine empty.
		ServerState.Profile hr = state.profile("10001");
		synchronized (state) {
			hr.rids = "10";
			hr.corpid = "1";
			hr.defaultschid = "00001";
			hr.relatedschs.add("00001");
			for (int i = 1; i < 10; i++) {
				hr.relatedschs.add("");
			}
		}
		relogin();
		ActivityFillInfoTeacher teacher = Robolectric.buildActivity(ActivityFillInfoTeacher.class).setup().get();
		// Opened from this row the slot list is read-only, and tapping a slot shows a
		// no-permission toast instead of an editor.
		teacher.findViewById(R.id.row_setschool).performClick();
		ActivitySetSchool readOnly = Robolectric.buildActivity(ActivitySetSchool.class, Host.nextStarted()).setup().get();
		ListView slots = (ListView) readOnly.findViewById(R.id.listview);
		slots.getAdapter().getView(1, null, slots).findViewById(R.id.id_7f07067e).performClick();
		toast("您没有编辑权限，请与HR管理员沟通");

		// Opened from the status row the slots are editable, but a slot already linked is refused
		// and only the empty second slot opens a picker.
		teacher.findViewById(R.id.row_setschool_status).performClick();
		ActivitySetSchool set = Robolectric.buildActivity(ActivitySetSchool.class, Host.nextStarted()).setup().get();
		ListView linked = (ListView) set.findViewById(R.id.listview);
		View first = linked.getAdapter().getView(0, null, linked);
		assertEquals("示例大学", text(first, R.id.id_7f07067e));
		first.findViewById(R.id.id_7f07067e).performClick();
		toast("已关联的院校不可修改");
		View second = linked.getAdapter().getView(1, null, linked);
		assertEquals("未选择", text(second, R.id.id_7f07067e));
		second.findViewById(R.id.id_7f07067e).performClick();
		ActivityInputAutoComplete pick = opened(set, ActivityInputAutoComplete.class);
		((TextView) pick.findViewById(R.id.input)).setText("示例学院");
		pick.findViewById(R.id.top_right).performClick();
		assertTrue(pick.isFinishing());
		answer(set, pick);
		// Linking saves in the background, so the test waits until the rebuilt second row shows
		// the new school; the server then has "00002" in slot 1.
		Host.idleUntil(() -> "示例学院".equals(text(linked.getAdapter().getView(1, null, linked), R.id.id_7f07067e)));
		assertEquals("示例学院", text(linked.getAdapter().getView(1, null, linked), R.id.id_7f07067e));
		assertEquals("00002", hr.relatedschs.get(1));

		// The second row's other view makes that school the default, which is waited for on both
		// the local user and the server, then checked after relogin.
		linked.getAdapter().getView(1, null, linked).findViewById(R.id.id_7f07067c).performClick();
		Host.idleUntil(() -> "00002".equals(UserManager.getInstance().getUser().mHR.defaultschid) && "00002".equals(hr.defaultschid));
		assertEquals("00002", hr.defaultschid);
		User user = relogin();
		assertEquals("00002", user.mHR.defaultschid);
		assertEquals("00002", user.Relatedschs.get(1));
	}

	@Test
	public void theJoinTypesToggleByATap() throws Exception {
		ActivityJoinSelect join = Robolectric.buildActivity(ActivityJoinSelect.class).setup().get();
		ViewGroup rows = (ViewGroup) join.findViewById(R.id.linear);
		View second = rows.getChildAt(1);
		// The second row starts selected and each tap flips only it; the first row stays selected
		// throughout.
		assertTrue(second.findViewById(R.id.check).isSelected());
		second.performClick();
		assertFalse(second.findViewById(R.id.check).isSelected());
		assertTrue(rows.getChildAt(0).findViewById(R.id.check).isSelected());
		second.performClick();
		assertTrue(second.findViewById(R.id.check).isSelected());
	}

	@Test
	public void theJobTypePickerSavesTheCheckedTypesAsPreferences() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInfoSelectOcctype.class)
				.putExtra("title", "职业类型").putExtra("value_2", "").putExtra("uid", "10001");
		ActivityInfoSelectOcctype types = Robolectric.buildActivity(ActivityInfoSelectOcctype.class, intent).setup().get();
		ListView list = (ListView) types.findViewById(R.id.listview);
		// Checks only position 1, so exactly one code is returned.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		types.findViewById(R.id.top_right).performClick();
		Host.idleUntil(types::isFinishing);
		toast("保存成功！");
		// The picker finishes with result code 2 and returns the codes under default_input;
		// relogin shows the server kept them as pfjobtypes.
		assertEquals(2, shadowOf(types).getResultCode());
		String codes = shadowOf(types).getResultIntent().getStringExtra("default_input");
		assertEquals(1, codes.split(",").length);
		assertEquals(codes, relogin().pfjobtypes);
	}
}
