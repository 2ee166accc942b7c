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
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import java.util.function.Predicate;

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
public class DetailTest {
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

	/** The intent a tap on the share row with this text starts from the main screen's share tab. */
	private Intent fromShareRow(String text, int view) throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ListView list = (ListView) main.getCurrentFragment().getView().findViewById(android.R.id.list);
		Host.idleUntil(() -> row(list, text) != null);
		row(list, text).findViewById(view).performClick();
		return Host.nextStarted();
	}

	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (find(list.getChildAt(i), v -> v instanceof TextView
					&& text.equals(((TextView) v).getText().toString())) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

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

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void confirm(String message) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.btn_confirm).performClick();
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

	private boolean collected(String userid, String newid) {
		synchronized (state) {
			return state.favorites.stream().anyMatch(f -> "collection".equals(f.source)
					&& f.userid.equals(userid) && f.targetid.equals(newid));
		}
	}

	@Test
	public void newsDetailPraisesCollectsCommentsSharesAndHandsTheCountsBack() throws Exception {
		ServerState.News share = state.news("s0002");
		int comments = share.commentcnt;
		int forwards = share.repostcnt;
		Intent intent = fromShareRow("周末的市场活动圆满结束。", R.id.ll_intent);
		assertEquals(ActivityMainInfoDetailAll.class.getName(), intent.getComponent().getClassName());
		ActivityMainInfoDetailAll detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, intent)
				.setup().get();
		assertEquals("李华", text(detail, R.id.news_name_0930));
		assertNotNull(detail.getSupportFragmentManager().findFragmentById(R.id.webview_fragment_container_0930));

		// Praise, then take it back after confirming.
		detail.findViewById(R.id.praise_button_0930).performClick();
		toast("点赞成功");
		Host.idleUntil(() -> share.praisers.contains("10001"));
		assertTrue(share.praisers.contains("10001"));
		Host.idleUntil(() -> AppConfig.isPraised(detail, "10002", "s0002"));
		detail.findViewById(R.id.praise_button_0930).performClick();
		confirm("是否取消点赞？");
		toast("取消点赞");
		Host.idleUntil(() -> !share.praisers.contains("10001"));
		assertFalse(share.praisers.contains("10001"));

		// Collect, then take it back.
		detail.findViewById(R.id.read_later_button_0930).performClick();
		toast("收藏成功");
		Host.idleUntil(() -> collected("10001", "s0002"));
		assertEquals("01", lastParam("/upCollection", "sfrm"));
		Host.idleUntil(() -> AppConfig.isCollected(detail, "10002", "s0002"));
		detail.findViewById(R.id.read_later_button_0930).performClick();
		toast("取消收藏");
		Host.idleUntil(() -> !collected("10001", "s0002"));
		assertFalse(collected("10001", "s0002"));

		// Comment in the bottom dialog: counted on the row and listed in the thread.
		WebView page = (WebView) find(detail.findViewById(R.id.webview_fragment_container_0930), v -> v instanceof WebView);
		shadowOf(detail).setCurrentFocus(page);
		detail.findViewById(R.id.comment_button_0930).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_input_edittext_0930)).setText("写得好");
		dialog.findViewById(R.id.comment_submit_textview_0930).performClick();
		toast("提交评论完成");
		assertEquals(comments + 1, share.commentcnt);
		assertEquals("" + (comments + 1), text(detail, R.id.comment_count_textview));
		synchronized (state) {
			assertTrue(state.comments.stream().anyMatch(c -> c.newid.equals("s0002") && c.comment.equals("写得好")));
		}

		// Share out: the forward is counted.
		assertEquals("http://api.service.example/news/s0002.html", shadowOf(page).getLastLoadedUrl());
		shadowOf(page).getWebChromeClient().onReceivedTitle(page, "市场活动");
		detail.findViewById(R.id.share_button_0930).performClick();
		toast("分享成功");
		assertEquals(forwards + 1, share.repostcnt);

		// The comment list opens with the item.
		detail.findViewById(R.id.comment_list_button_0930).performClick();
		Intent list = Host.nextStarted();
		assertEquals(ActivityWebComment.class.getName(), list.getComponent().getClassName());
		assertEquals("s0002", list.getStringExtra("newid"));

		detail.findViewById(R.id.title_back_button_0929).performClick();
		assertTrue(detail.isFinishing());
		Intent result = shadowOf(detail).getResultIntent();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
		assertEquals(comments + 1, result.getIntExtra("commentcnt", -1));
		assertEquals(forwards + 1, result.getIntExtra("repostCnt", -1));
		assertEquals(2, result.getIntExtra("isPrise", -1));
	}
}
