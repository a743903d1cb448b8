/*
 * Plays through the ringtone and notification screens as a user would. pick() starts a fresh host,
 * opens a screen and taps one list row. The checks then read the result in four places: the sound
 * files and list files in GaldaNia/BRT under external storage, the static lists in main, the audio
 * rows in the media store through the content resolver, and the phone's default ringtone and
 * notification sound. The tests rely on a row being saved before it is set as default or emailed,
 * and on a second save adding nothing.
 */
package com.galdania.bluegrassringtones;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The sound screens as the app opens them: pick a row, play, save, set as default, email. */
// Real text measuring, which main's _autosizetext relies on.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
	/**
	 * The folder where the app copies the sounds and keeps ListRingtones.txt and
	 * ListNotifications.txt.
	 */
	private final File saved = new File(Environment.getExternalStorageDirectory(), "GaldaNia/BRT");
	private Host host;

	private void pick(String button, int row) throws Exception {
		host = Host.start();
		host.tap(button);
		// "listview1:N" taps row N, counting from 0, so row 2 is the one titled "Ringtone 3".
		host.tap("listview1:" + row);
	}

	private Cursor storeRow(String uri) {
		Cursor c = host.app.getContentResolver().query(Uri.parse(uri), null, null, null, null);
		// moveToFirst is false when the store has no row for the uri; the caller closes the
		// cursor.
		assertTrue(c.moveToFirst());
		return c;
	}

	private int storeCount() {
		// Counts every audio row in the external store, so a count of 1 after two saves proves
		// that the second save inserted nothing.
		try (Cursor c = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
			return c.getCount();
		}
	}

	@Test
	public void pickedRowShowsThePanelWhichPlaysStopsAndCloses() throws Exception {
		pick("ringtonesbutton", 2);
		// 41 rows, one for each line of ListRingtones.txt.
		assertEquals(41, ((ListView) host.view("listview1")).getCount());
		assertEquals("Ringtone 3", ((TextView) host.view("titololabel")).getText().toString());
		assertEquals(View.VISIBLE, host.view("panelfile").getVisibility());
		host.tap("playbutton");
		// _mp is static, so the player can still be checked after the screen is gone.
		assertTrue(bluegrass._mp.getObject().isPlaying());
		host.tap("stopbutton");
		assertFalse(bluegrass._mp.getObject().isPlaying());
		host.tap("playbutton");
		// Closing the panel must both stop the sound and hide the panel; the back key must also
		// stop it.
		host.tap("chiudibutton");
		assertFalse(bluegrass._mp.getObject().isPlaying());
		assertEquals(View.INVISIBLE, host.view("panelfile").getVisibility());
		host.tap("listview1:2");
		host.tap("playbutton");
		host.tap("back");
		assertFalse(bluegrass._mp.getObject().isPlaying());
	}

	@Test
	public void saveCopiesTheRingtoneAddsItToTheStoreOnceAndKeepsItsUri() throws Exception {
		pick("ringtonesbutton", 2);
		host.tap("setringtonebutton");
		String uri = main._ringtonelist[2];
		assertTrue(uri, uri.startsWith("content://media/"));
		// The copy must be byte for byte as long as the asset.
		assertEquals(host.app.getAssets().openFd("ringtone3.wav").getLength(), new File(saved, "ringtone3.wav").length());
		assertEquals(uri, Files.readAllLines(new File(saved, "ListRingtones.txt").toPath()).get(2));
		try (Cursor c = storeRow(uri)) {
			assertEquals("Ringtone 3", c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)));
			assertEquals(1, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)));
		}
		// A second save of the same row keeps the uri, adds no row and only shows a toast.
		host.tap("setringtonebutton");
		assertEquals(uri, main._ringtonelist[2]);
		assertEquals(1, storeCount());
		assertEquals("Ringtone 3 is already saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setDefaultSavesTheRingtoneAndMakesItThePhonesDefault() throws Exception {
		pick("ringtonesbutton", 4);
		host.tap("setdefaultbutton");
		// Setting the default saves the row first, so its entry is no longer "0".
		assertNotEquals("0", main._ringtonelist[4]);
		assertEquals(main._ringtonelist[4], RingtoneManager.getActualDefaultRingtoneUri(host.app, RingtoneManager.TYPE_RINGTONE).toString());
	}

	@Test
	public void emailAttachesTheSavedRingtoneUnderItsTitle() throws Exception {
		pick("ringtonesbutton", 0);
		host.tap("emailbutton");
		Intent intent = host.leaving.get(0);
		assertEquals("Ringtone 1", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The attachment is the uri held in the list entry for row 0.
		assertEquals(Uri.parse(main._ringtonelist[0]), intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
	}

	@Test
	public void notificationsAreSavedAsTheDefaultNotificationSound() throws Exception {
		pick("notificationsbutton", 1);
		assertEquals(35, ((ListView) host.view("listview1")).getCount());
		host.tap("setdefaultbutton");
		String uri = main._notificationlist[1];
		assertTrue(new File(saved, "notification2.wav").exists());
		assertEquals(uri, Files.readAllLines(new File(saved, "ListNotifications.txt").toPath()).get(1));
		// Notifications have their own list, so the ringtone entry at the same index stays "0".
		assertEquals("0", main._ringtonelist[1]);
		try (Cursor c = storeRow(uri)) {
			// The row is flagged as a notification and not as a ringtone.
			assertEquals(1, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)));
			assertEquals(0, c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)));
		}
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(host.app, RingtoneManager.TYPE_NOTIFICATION).toString());
	}
}
