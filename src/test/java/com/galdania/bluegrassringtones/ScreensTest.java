/*
 * Opens each secondary screen from main's button and checks that its views sit where the designer
 * script puts them, as fractions of their parent's height or width. open() starts a fresh host for
 * each test and asserts which activity is in front. The two sound screens share checkSoundScreen.
 * The info and credit screens share checkPrivacyPolicy, which taps the policy button and reads the
 * last intent that left the app.
 */
package com.galdania.bluegrassringtones;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each screen opens from main's button with its layout placed as its designer script says. */
// Real text measuring, which main's _autosizetext relies on.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Set by open(), so every helper below needs open() to have run first.
	 */
	private Host host;

	private void open(String button, Class<?> screen) throws Exception {
		host = Host.start();
		host.tap(button);
		// The tap must bring exactly the given activity class to the front.
		assertEquals(screen, host.current().getClass());
	}

	private int height() {
		// Heights on the info and credit screens are taken from the privacy policy button's
		// parent, so this helper only serves screens that have that button.
		return ((View) host.view("privacypolicybutton").getParent()).getHeight();
	}

	private void checkSoundScreen(String title, String save) {
		TextView titleLabel = host.view("titlelabel");
		int h = ((View) titleLabel.getParent()).getHeight();
		assertEquals(title, titleLabel.getText().toString());
		// The title takes 10% of the height, and the list starts right under it and takes 80%:
		// with h = 1000 the title is 100 high, and the list starts at 100 and is 800 high.
		assertEquals((int) (0.1 * h), titleLabel.getHeight());
		View list = host.view("listview1"), panel = host.view("panelfile"), titolo = host.view("titololabel");
		assertEquals(titleLabel.getHeight(), list.getTop());
		assertEquals((int) (0.8 * h), list.getHeight());
		// The play panel stays hidden until a row is picked, and it starts at 10% of the height,
		// just below the title.
		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertEquals((int) (0.1 * h), panel.getTop());
		// The play button sits 2% of the height below the bottom of titololabel.
		assertEquals((int) (titolo.getTop() + titolo.getHeight() + 0.02 * h), host.view("playbutton").getTop());
		assertEquals(save, ((TextView) host.view("setringtonebutton")).getText().toString());
	}

	private void checkPrivacyPolicy() throws Exception {
		host.tap("privacypolicybutton");
		// Takes the last intent, since earlier taps may already have sent others out.
		Intent intent = host.leaving.get(host.leaving.size() - 1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(info._privacypolicyurl, intent.getDataString());
	}

	@Test
	public void ringtonesScreenShowsTheListWithThePlayPanelHidden() throws Exception {
		open("ringtonesbutton", bluegrass.class);
		checkSoundScreen("Ringtones", "Save ringtone");
	}

	@Test
	public void notificationsScreenShowsTheListWithThePlayPanelHidden() throws Exception {
		open("notificationsbutton", notif.class);
		checkSoundScreen("Notifications", "Save notification");
	}

	@Test
	public void infoScreenOpensThePrivacyPolicyAndTheCredits() throws Exception {
		open("infobutton", info.class);
		View b1 = host.view("button1"), b2 = host.view("button2");
		int w = ((View) b1.getParent()).getWidth(), h = height();
		// button2 is 2% of the width to the right of button1 and on the same top; the credit
		// button sits 2% of the height below them.
		assertEquals((int) (b1.getLeft() + b1.getWidth() + 0.02 * w), b2.getLeft());
		assertEquals(b1.getTop(), b2.getTop());
		assertEquals((int) (b1.getTop() + b1.getHeight() + 0.02 * h), host.view("creditbutton").getTop());
		assertNotNull(((ImageView) host.view("logoimage")).getDrawable());
		checkPrivacyPolicy();
		host.tap("creditbutton");
		assertEquals(credit.class, host.current().getClass());
	}

	@Test
	public void creditsScreenOpensThePrivacyPolicy() throws Exception {
		open("creditbutton", credit.class);
		View text = host.view("creditstext"), image = host.view("imageview2");
		assertEquals(image.getTop() + image.getHeight(), text.getTop());
		// The credits text fills 58% of the height, directly below imageview2 and directly above
		// the privacy policy button.
		assertEquals((int) (0.58 * height()), text.getHeight());
		assertEquals(text.getTop() + text.getHeight(), host.view("privacypolicybutton").getTop());
		checkPrivacyPolicy();
	}
}
