/*
 * Robolectric tests drive the app's start-up: the application object, the entry screens and the
 * intents they start, the self-scrolling instruction pager and the application's decrypt.
 * settings() puts an address and a city in system properties before any test, and LocationClient
 * hands these out as its fix. next() pops the next activity started through the application's
 * shadow. idle() moves the main looper's clock on so that delayed posts run, so each assertion on
 * next() depends on how far idle() has moved time. Screens that post work are destroyed or settled
 * before a test ends, so that their work does not reach the next test.
 */
package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.colleague.activity.ActivityGuide;
import com.brarerio.android.colleague.activity.ActivityHelp;
import com.brarerio.android.colleague.activity.ActivityInstruction;
import com.brarerio.android.colleague.activity.ActivityInstructionLogin;
import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.activity.ActivityWelcome;
import com.brarerio.android.colleague.activity.ActivityOpenAndSplash;
import com.brarerio.android.colleague.activity.ActivitySplashScreen;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.view.ViewPager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@BeforeClass
	public static void settings() {
		System.setProperty("location.addr", "北京市海淀区中关村大街1号");
		System.setProperty("location.city", "北京市");
	}

	/**
	 * Each call removes the intent it returns, and gives null when no further activity was
	 * started, so two calls never see the same intent.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Advances the main looper's clock by millis and runs every task that falls due within that
	 * time; nothing runs early.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void applicationStartsWithImageOptionsAndTakesOneLocationFix() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertNotNull(app.rgbOptions);
		assertNotNull(app.delayedOptions);
		assertNotNull(AppConfig.cacheDir);
		// 100 ms lets the location client's first fix arrive; the test then expects the app to
		// have kept the address and city and to have dropped its client after that one fix.
		idle(100);
		assertEquals("北京市海淀区中关村大街1号", app.currentAddress);
		assertEquals("北京市", app.currentCity);
		assertNull(app.locationClient);
	}

	@Test
	public void launcherShowsSplashThenInstruction() {
		ActivityOpenAndSplash splash = Robolectric.buildActivity(ActivityOpenAndSplash.class).setup().get();
		// The delay is bounded from both sides: nothing is started by 9 s, and something is
		// started by 10 s, so the splash delay lies between the two.
		idle(9000);
		assertNull(next());
		idle(1000);
		Intent intent = next();
		assertEquals(ActivityInstruction.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void instructionPagerScrollsByItselfAndMovesTheDot() throws Exception {
		org.robolectric.android.controller.ActivityController<ActivityInstruction> screen = Robolectric
				.buildActivity(ActivityInstruction.class).setup();
		ActivityInstruction activity = screen.get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// On a slow machine the pager may have moved on already while the screen was set up.
		int first = pager.getCurrentItem();
		Host.idleUntil(() -> pager.getCurrentItem() != first);
		int page = pager.getCurrentItem();
		// The pager must advance exactly one page from where it was first read, not skip ahead.
		assertEquals(first + 1, page);
		android.view.ViewGroup dots = (android.view.ViewGroup) activity.findViewById(R.id.ll_dots);
		for (int i = 0; i < dots.getChildCount(); i++) {
			// Only the dot at page modulo the dot count is selected; e.g. page 5 with 4 dots
			// selects dot 1, so the pages may run past the dot count and wrap.
			assertEquals(i == page % dots.getChildCount(), dots.getChildAt(i).isSelected());
		}
		// Its task stops with the screen, leaving the shared AsyncTask queue to the next tests.
		screen.destroy();
	}

	@Test
	public void decryptReadsWhatTheServerSideEncryptsAndRefusesGarbage() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Text encrypted by TripleDes.encryptHex must decrypt back unchanged, Chinese characters
		// included.
		assertEquals("{\"authId\":\"同事\"}", app.decrypt(standin.TripleDes.encryptHex("{\"authId\":\"同事\"}")));
		// Well-formed hex that does not decrypt to usable text and a string that is not hex must
		// both give null instead of throwing.
		assertNull(app.decrypt("0123456789abcdef"));
		assertNull(app.decrypt("not hex"));
	}

	@Test
	public void otherEntryScreensOpenByTheirIntents() throws Exception {
		Robolectric.buildActivity(ActivitySplashScreen.class).setup();
		// The splash screen's delay falls within 3 s, after which it must have opened the
		// instruction screen.
		idle(3000);
		assertEquals(ActivityInstruction.class.getName(), next().getComponent().getClassName());

		Activity help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
		// Help forwards during setup, with no idling needed, and finishes itself.
		assertEquals(ActivityInstructionLogin.class.getName(), next().getComponent().getClassName());
		assertTrue(help.isFinishing());

		ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
		((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
		guide.findViewById(R.id.btn_start).performClick();
		Intent main = next();
		assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());

		Robolectric.buildActivity(ActivityWelcome.class).setup();
		idle(1000);
		// screenWidth is static, so it is read from the class after the welcome screen has run for
		// 1 s.
		assertTrue(ActivityWelcome.screenWidth > 0);

		// Nobody is logged in yet; the main screen still opens and resumes. Its calls go to the
		// stand-in and are waited for, so that no reply reaches the next test.
		Host.server();
		// The intent that the guide's button started is reused, so the main screen gets exactly
		// what the guide sent.
		Robolectric.buildActivity(ActivityMain.class, main).setup();
		Host.settle();

	}
}
