// Stand-in for the B4A Phone library: browser and email intents, and the phone's ringtone store.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class Phone {
	public static class PhoneIntents {
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}

	/**
	 * Only Subject and Attachments exist here; B4A's Email also has To, CC, BCC and Body.
	 */
	public static class Email {
		public String Subject = "";
		public final anywheresoftware.b4a.objects.collections.List Attachments = new anywheresoftware.b4a.objects.collections.List();

		/** A send intent; each attachment is a content or file URI. */
		public Intent GetIntent() {
			Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (Object a : Attachments.getObject())
				uris.add(Uri.parse(String.valueOf(a)));
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			return intent;
		}
	}

	public static class RingtoneManagerWrapper {
		public static final int TYPE_RINGTONE = RingtoneManager.TYPE_RINGTONE;
		public static final int TYPE_NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;

		/** Adds a copy of the file to the media store and returns its URI there. */
		public String AddToMediaStore(String dir, String fileName, String title, boolean isAlarm, boolean isNotification, boolean isRingtone, boolean isMusic) throws java.io.IOException {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			values.put(MediaStore.MediaColumns.TITLE, title);
			values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
			values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
			values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
			ContentResolver resolver = BA.applicationContext.getContentResolver();
			Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			try (InputStream in = Common.File.OpenInput(dir, fileName); OutputStream out = resolver.openOutputStream(uri)) {
				in.transferTo(out);
			}
			return uri.toString();
		}

		public void SetDefault(int type, String uri) {
			RingtoneManager.setActualDefaultRingtoneUri(BA.applicationContext, type, Uri.parse(uri));
		}
	}
}
