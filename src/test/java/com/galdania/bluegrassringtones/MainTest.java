/*
 * Drives the main activity as the phone would show it. Each test begins with Host.start() and
 * reaches the front activity through host.current(). It then checks four things: that the buttons'
 * words fit at the largest text size, that the logo, the buttons and the banner sit at fixed
 * fractions of the layout, that the two list files are written on the first start and read back on
 * the next, and how the interstitial ad and a second instance behave over time. Timers only move
 * when the test calls host.run(ms).
 */
package com.galdania.bluegrassringtones;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.StringUtils;

// Real text measuring, which main's _autosizetext relies on.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startShowsFiveButtonsWhoseWordsFit() throws Exception {
		Host host = Host.start();
		main m = (main) host.current();
		String[] names = {"ringtonesbutton", "notificationsbutton", "guitarringtonesbutton", "infobutton", "creditbutton"};
		String[] words = {"Ringtones", "Notifications", "Guitar Ringtones", "Northwind", "Credits"};
		for (int i = 0; i < names.length; i++) {
			Button b = host.view(names[i]);
			assertEquals(words[i], b.getText().toString());
			// MeasureMultilineTextHeight gives the height of the words wrapped to the button's
			// width at its current text size, so at or below the button's height means the words
			// fit.
			assertTrue(words[i], new StringUtils().MeasureMultilineTextHeight(b, words[i]) <= b.getHeight());
			// The size settles on the largest that fits: 1 sp more no longer fits.
			float px = b.getTextSize();
			// scaledDensity is pixels per sp, so this raises the size by exactly 1 sp: for
			// example, 30 px plus a scaledDensity of 2 gives 32 px, which must no longer fit.
			b.setTextSize(TypedValue.COMPLEX_UNIT_PX, px + b.getResources().getDisplayMetrics().scaledDensity);
			assertTrue(words[i], new StringUtils().MeasureMultilineTextHeight(b, words[i]) > b.getHeight());
			// Puts the chosen size back so that the next button's checks and any later drawing see
			// what main set.
			b.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
			assertNotNull(b.getBackground());
		}
		// With h = 800 the logo's top is 40, and the first button starts 16 px below the logo's
		// bottom; the credit button sits 4% of the width to the right of the info button, on the
		// same top.
		int h = m.layout.getHeight(), w = m.layout.getWidth();
		assertEquals((int) (0.05 * h), m._logoimage.getTop());
		assertEquals((int) (m._logoimage.getTop() + m._logoimage.getHeight() + 0.02 * h), m._ringtonesbutton.getTop());
		assertEquals(m._infobutton.getTop(), m._creditbutton.getTop());
		assertEquals((int) (m._infobutton.getLeft() + m._infobutton.getWidth() + 0.04 * w), m._creditbutton.getLeft());
		assertNotNull(m._logoimage.getObject().getDrawable());
	}

	@Test
	public void firstStartWritesTheListsAndALaterStartReadsThemBack() throws Exception {
		Host.start();
		// The list files live under external storage, so they persist between the two starts in
		// this test.
		File ringtones = new File(Environment.getExternalStorageDirectory(), "GaldaNia/BRT/ListRingtones.txt");
		List<String> lines = Files.readAllLines(ringtones.toPath());
		// One "0" line per ringtone (41) and per notification (35); the sound tests show that "0"
		// is replaced by a store uri once that row is saved.
		assertEquals(Collections.nCopies(41, "0"), lines);
		assertEquals(Collections.nCopies(35, "0"), Files.readAllLines(new File(ringtones.getParentFile(), "ListNotifications.txt").toPath()));
		// Entry 3 is the fourth ringtone. If the second start rewrote the file instead of reading
		// it, _ringtonelist[3] would be back to "0".
		lines.set(3, "content://media/external/audio/media/7");
		Files.write(ringtones.toPath(), lines);
		Host.start();
		// _ringtonelist is static, so the values read by the second start are checked on the
		// class, not on an instance.
		assertEquals("content://media/external/audio/media/7", main._ringtonelist[3]);
		assertEquals("0", main._ringtonelist[4]);
	}

	@Test
	public void interstitialShowsOnceAfterThreeSecondsAndLoadsAgainWhenClosed() throws Exception {
		Host host = Host.start();
		main m = (main) host.current();
		// Nothing may show before the three seconds have run.
		assertNull(ShadowDialog.getLatestDialog());
		host.run(3000);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Show clears ready, and it stays false until the closed event loads another ad.
		assertFalse(m._interstitialad.getReady());
		// Dismissing raises <event>_adclosed through BA, and main's sub loads a new ad, which sets
		// ready again after a short run.
		ShadowDialog.getLatestDialog().dismiss();
		host.run(10);
		assertTrue(m._interstitialad.getReady());
		// Clears the record so that any second dialog in the next six seconds would be caught.
		ShadowDialog.reset();
		host.run(6000);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void bannerSpansTheBottomWithTheHeightOfTheScreenKind() throws Exception {
		// Each qualifier pairs with the banner height in dip at the same index: a phone in
		// portrait gets 50, in landscape 32, and a 800x1280 dp tablet 90.
		String[] qualifiers = {"port", "land", "w800dp-h1280dp-port"};
		int[] dips = {50, 32, 90};
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			Host host = Host.start();
			main m = (main) host.current();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) m._bannerad.getObject().getLayoutParams();
			float density = m.getResources().getDisplayMetrics().density;
			// The height is dip times density, truncated: with density 2, a portrait phone gets
			// 100 px.
			assertEquals(qualifiers[i], (int) (dips[i] * density), lp.height);
			// The banner is pinned to the bottom edge: its top is the layout height minus its own
			// height.
			assertEquals(m.layout.getHeight() - lp.height, lp.top);
			assertEquals(m.layout.getWidth(), lp.width);
		}
	}

	@Test
	public void guitarRingtonesOpensTheStore() throws Exception {
		Host host = Host.start();
		host.tap("guitarringtonesbutton");
		// host.leaving collects the intents sent out of the app, in order.
		Intent intent = host.leaving.get(0);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.galdania.guitarringtones", intent.getDataString());
	}

	@Test
	public void newInstanceFinishesThePausedOneWhichRaisesNoEvents() throws Exception {
		Host host = Host.start();
		main first = (main) host.current();
		// While main is paused, BA.raiseEvent2 drops any event not allowed during a pause, so the
		// timer's tick reaches no sub.
		host.stack.get(0).pause();
		host.run(3000);
		// The interstitial timer ticked while main was paused: its event was not raised.
		assertNull(ShadowDialog.getLatestDialog());
		// A second main is built, set up and pushed onto host.stack; starting it is expected to
		// finish the first one.
		host.stack.add(Robolectric.buildActivity(main.class).setup());
		host.run(100);
		assertTrue(first.isFinishing());
		// mostCurrent must follow the newest instance, or the events of the first would reach the
		// second.
		assertSame(host.current(), main.mostCurrent);
		host.current().onBackPressed();
		assertTrue(host.current().isFinishing());
	}
}
