/*
 * Boots the app from its launcher entry and walks it one simulated second at a time, building each
 * newly started activity, printing its visible texts and applying queued steps. The loop passes
 * the current screen and the pending intent from one second to the next.
 */
package com.brarerio.android.colleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: does the host's part. It launches the manifest's MAIN/LAUNCHER activity the
 * way Android would (the Application from the manifest first), runs the main looper a second at a
 * time, and prints each screen it reaches with the text visible on it. The stand-in server is
 * started first, behind the system proxy. Steps given in start.steps act on the screen shown, one
 * a second once their view is there: "click:ID" taps a view, "type:ID:TEXT" types into a field.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds=30
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.server();
		java.util.Deque<String> steps = new java.util.ArrayDeque<String>(java.util.Arrays.asList(
				System.getProperty("start.steps", "").split(",")));
		// An unset property splits into one empty entry, which this drops so that no steps remain.
		steps.remove("");
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		intent.setClassName(launcher.packageName, launcher.name);
		Activity screen = null;
		int seconds = Integer.getInteger("start.seconds", 30);
		// Inclusive bounds mean 30 seconds give 31 turns.
		for (int second = 0; second <= seconds; second++) {
			if (intent != null) {
				Class<? extends Activity> shown = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				Host.onTop(shown);
				screen = Robolectric.buildActivity(shown, intent).setup().get();
				System.out.println("[" + second + " s] screen " + screen.getClass().getSimpleName() + ":");
				print(screen.getWindow().getDecorView());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Taking the intent consumes it; a non-null one becomes the next screen at the top of
			// the next turn.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			String[] step = steps.isEmpty() ? null : steps.peek().split(":", 3);
			View view = step == null ? null : screen.findViewById(screen.getResources()
					.getIdentifier(step[1], "id", screen.getPackageName()));
			// A step runs only when no new screen is pending and its view is shown. Otherwise it
			// stays at the head, since peek does not remove it, and is tried again the next
			// second.
			if (intent == null && view != null && view.isShown()) {
				System.out.println("[" + (second + 1) + " s] " + steps.poll());
				int toasts = ShadowToast.shownToastCount();
				if (step[0].equals("type")) {
					((TextView) view).setText(step[2]);
				} else {
					view.performClick();
					// Waits for a toast or a started activity; peek leaves the intent queued for
					// the line below.
					Host.idleUntil(() -> ShadowToast.shownToastCount() > toasts || shadowOf(
							RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
				}
				if (ShadowToast.shownToastCount() > toasts) {
					System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
				}
				// Picks up the screen the step started, so the next turn builds and prints it.
				intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
		}
	}

	/**
	 * Walks the tree depth first and skips hidden subtrees, printing each non-empty TextView's
	 * text indented.
	 */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("    " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
