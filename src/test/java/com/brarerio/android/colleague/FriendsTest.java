package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityColleagueSearch;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.ServerState;

/** Friends, fans, followed users and visitors; collections; colleague search. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	// The search screen's views (SearchFragment looks them up by number).
	private static final int CANCEL = 2131165295;
	private static final int INPUT = 2131165298;
	private static final int CLEAR = 2131165299;
	private static final int HISTORY = 2131165300;
	private static final int CHIPS = 2131165301;
	private static final int LIST = 2131165303;
	private static final int EMPTY = 2131165304;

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

	// ---- helpers ----

	private static View find(View view, Predicate<View> match) {
		if (match.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View withText(View root, String text) {
		return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	/** The list's row (a direct child) showing the text, or null. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (withText(list.getChildAt(i), text) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static void toast(String text) throws Exception {
		Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	private String lastParam(String path, String name) {
		String value = null;
		for (standin.Request r : server.requests()) {
			if (r.path().endsWith(path)) {
				value = r.param(name);
			}
		}
		return value;
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private ServerState.Account colleague(String phone, String name) {
		synchronized (state) {
			ServerState.Account a = state.accountByPhone(phone);
			if (a == null) {
				a = state.newAccount(phone);
				a.activated = true;
				a.companyid = "c0001";
				a.departmentid = "d0002";
				a.name = name;
				a.position = "销售";
			}
			return a;
		}
	}

	// ---- search ----

	/** Opens the colleague search from the main screen's top bar, once its chips are shown. */
	private ActivityColleagueSearch openSearch() throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.findViewById(R.id.rl_search).performClick();
		ActivityColleagueSearch search = start(ActivityColleagueSearch.class, Host.nextStarted());
		ViewGroup chips = (ViewGroup) search.findViewById(CHIPS);
		Host.idleUntil(() -> chips.getChildCount() >= 3);
		return search;
	}

	private static void send(Activity search, String text) {
		EditText input = (EditText) search.findViewById(INPUT);
		input.setText(text);
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
	}

	@Test
	public void searchFindsAColleagueByATypedNameAndOpensTheirSpace() throws Exception {
		ActivityColleagueSearch search = openSearch();
		ViewGroup chips = (ViewGroup) search.findViewById(CHIPS);
		assertEquals("随机搜同事", ((TextView) chips.getChildAt(0)).getText().toString());
		assertEquals("研发部", ((TextView) chips.getChildAt(1)).getText().toString());
		assertEquals("示例科技有限公司", ((TextView) chips.getChildAt(2)).getText().toString());

		send(search, "李华");
		ListView list = (ListView) search.findViewById(LIST);
		Host.idleUntil(() -> row(list, "李华/") != null);
		View found = row(list, "李华/");
		assertEquals("市场部/北京市朝阳区", ((TextView) found.findViewById(R.id.department_address)).getText().toString());
		assertEquals("李华", lastParam("/searchPersonList", "search"));
		assertEquals(View.GONE, search.findViewById(HISTORY).getVisibility());

		found.findViewById(R.id.click_area).performClick();
		Intent space = Host.nextStarted();
		assertEquals(ActivityColleagueSpace.class.getName(), space.getComponent().getClassName());
		assertEquals("10002", space.getStringExtra("userid"));
	}
}
