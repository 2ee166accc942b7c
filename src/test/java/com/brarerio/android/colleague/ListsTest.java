package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityFragmentContainer;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;
import standin.ServerState;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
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
		UserManager.getInstance().login(form, new ResultListener() {
			public void onSuccess(Object o) { done[0] = true; }
			public void onFailure(Object o) { done[0] = true; }
		});
		Host.idleUntil(() -> done[0]);
	}

	/** Runs the main looper, its clock moving on, until the condition holds (lists load after a delay). */
	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private ActivityFragmentContainer container(String title, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFragmentContainer.class)
				.putExtra("title", title).putExtra("type", type);
		return Robolectric.buildActivity(ActivityFragmentContainer.class, intent).setup().get();
	}

	@Test
	public void positions() throws Exception {
		ActivityFragmentContainer activity = container("招聘", 2);
		View root = activity.getWindow().getDecorView();
		waitFor(() -> find(root, "示例科技有限公司") != null);
		com.brarerio.android.colleague.activity.ProfileTabsFragment tabs = (com.brarerio.android.colleague.activity.ProfileTabsFragment) activity.getCurrentFragment();
		System.err.println("DBG pages=" + tabs.pages + " cur=" + tabs.getCurrentPage() + " isCur=" + tabs.getCurrentPage().isCurrentFragment() + " view=" + tabs.getCurrentPage().getView() + " req=" + server.requests());
		for (View v = tabs.getCurrentPage().getView(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) System.err.println("DBG " + v);
		assertNotNull(find(root, "示例科技有限公司"));
	}
}
