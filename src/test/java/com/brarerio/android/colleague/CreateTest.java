package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.data.ShareDialog;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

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
