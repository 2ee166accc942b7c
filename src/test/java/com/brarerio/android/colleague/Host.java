/*
 * Gives the Robolectric tests one shared AppServer and the waits and view lookups they build on.
 * server() starts the server once and registers it as the HTTP proxy. On later calls it first
 * drains the earlier test's background work through settle() and then reseeds, so each test must
 * call it before anything else. The app's request threads post their replies to the main looper,
 * which runs only when these helpers idle it. idleUntil, runUntil, toast and started all pump it
 * until their condition holds or ten real seconds pass.
 */
package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.b.a.a.a_2;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.TaskExecutor;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUserData;

import standin.AppServer;

/** The host's part in the tests: the stand-in server behind the system proxy, and the main looper. */
final class Host {
	/**
	 * Created on the first call and kept for the whole JVM, so every test talks to the same server
	 * and proxy.
	 */
	private static AppServer server;
	/**
	 * The application the server was last seeded for; an identity comparison with the current
	 * application tells a new test from a repeated call within one test.
	 */
	private static Object seededFor;

	/** The stand-in server, started once; each test (each has its own application) begins from the seed. */
	static synchronized AppServer server() throws Exception {
		// On the first call the server is new, so it needs no settle or reseed.
		if (server == null) {
			server = AppServer.start().setAsHttpProxy();
		} else if (seededFor != RuntimeEnvironment.getApplication()) {
			// Settling comes before reseeding, so a call still in flight from the earlier test
			// cannot read or write the fresh seed.
			settle();
			server.reseed();
		}
		seededFor = RuntimeEnvironment.getApplication();
		return server;
	}

	/**
	 * Waits until the app's request threads are done with an earlier test's calls, and runs the
	 * replies they left for the main looper, so that none reaches this test's screens; what they
	 * throw, and the screens they start, come from that test's screens, gone now.
	 */
	static void settle() throws InterruptedException {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) TaskExecutor.getPool();
		ThreadPoolExecutor calls = (ThreadPoolExecutor) new a_2().getThreadPool();
		// A ten-second cap: if threads are still busy after it, settling carries on anyway and
		// does not fail.
		long end = System.currentTimeMillis() + 10000;
		// The task pool counts both running and queued work; the pool from a_2 counts only its
		// running threads.
		while (tasks.getActiveCount() + tasks.getQueue().size() + calls.getActiveCount() > 0
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// idle() stops at the first posted runnable that throws. The loop logs the failure and
		// idles again, and it ends only after a pass completes without throwing.
		for (boolean done = false; !done;) {
			try {
				shadowOf(Looper.getMainLooper()).idle();
				done = true;
			} catch (RuntimeException e) {
				System.err.println("[test] an earlier test's reply: " + e);
			}
		}
		// getNextStartedActivity removes the intent it returns, so this empties the queue of
		// started screens and stops at null.
		while (nextStarted() != null) {
			// started by an earlier test's reply
		}
	}

	/** Logs in through UserManager, as the login screen does, and waits for the reply. */
	static void logIn(String phone, String password) throws InterruptedException {
		// One-element array, because the anonymous listener can only capture effectively final
		// locals; success and failure both end the wait, and a timeout returns silently.
		boolean[] done = new boolean[1];
		ColleagueUserData form = new ColleagueUserData();
		form.setLoginphone(phone);
		form.setPassWord(password);
		UserManager.getInstance().login(form, new ResultListener() {
			public void onSuccess(Object o) { done[0] = true; }
			public void onFailure(Object o) { done[0] = true; }
		});
		idleUntil(() -> done[0]);
	}

	/** Waits until the latest toast shows the text. */
	static void toast(String text) throws Exception {
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// Re-asserted because idleUntil returns without failing on timeout; this reports the text
		// that was actually shown.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Runs the main looper until the condition holds (replies arrive there from other threads). */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Idles once before the first check, so replies already posted run even when no wait
		// follows.
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Runs the main looper, its clock moving on, until the condition holds: lists lay out their rows
	 * and screens reload after a delay, as on a device.
	 */
	static void runUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Unlike idle(), this moves the looper clock on 50 ms per pass, so delayed posts fire; ten
		// real seconds of 20 ms sleeps allow about 500 passes.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
	}

	/** The running task's top activity, which the lists ask for before they refresh the badges. */
	static void onTop(Class<?> activity) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// setTasks replaces the whole task list with this single task, whose top activity is the
		// given class.
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), activity);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** Waits for the next screen the app starts and checks which it is. */
	static Intent started(Class<? extends Activity> screen) throws Exception {
		Intent[] next = new Intent[1];
		// The assignment inside the condition keeps the intent, since nextStarted() removes it; on
		// timeout next[0] stays null and the next line throws.
		idleUntil(() -> (next[0] = nextStarted()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The list's laid-out row (a direct child) that shows the text, or null. */
	static View row(ListView list, String text) {
		// Only laid-out children are checked, so a row scrolled out of view is not found.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (has(list.getChildAt(i), text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The rows of the list's own adapter (without its header and footer rows). */
	static int rows(ListView list) {
		android.widget.ListAdapter adapter = list.getAdapter();
		// A list with header or footer views wraps its adapter, and the wrapper counts them too.
		// For example, twelve rows plus a header give 13 here before unwrapping and 12 after.
		if (adapter instanceof android.widget.HeaderViewListAdapter) {
			adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The view, or the first view inside it, that matches; null when none does. */
	static View find(View view, Predicate<View> match) {
		// Depth-first and pre-order: the view itself is tested first, then each child in index
		// order.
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

	/** Whether the view, or a view inside it, is a TextView showing the text. */
	static boolean has(View view, String text) {
		// This is an exact, whole-text match that also looks into hidden views, unlike
		// ListsTest.find, which uses contains and skips views that are not shown.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (has(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Throws if the id is missing under root or is not a TextView.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks 确定 in the confirm dialog after checking its message. */
	static void confirm(String message) {
		// Uses the most recently created dialog, which must exist, or the next line throws.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.btn_confirm).performClick();
	}
}
