/*
 * Not a check but a runner. It starts the app, lets it settle, then taps each target named in the
 * comma-separated tap property. After the start and after each tap, show() prints every view that
 * has an app resource id, along with any sound playing, a showing dialog, a new toast and the
 * intents sent out since the last step, and it writes the decor view to a numbered PNG. The fields
 * carry state from one show() call to the next, so each toast and intent is reported only once.
 */
package com.galdania.bluegrassringtones;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/**
 * Runs the app as a phone would: mvn -B -q test -Dtest=Start [-Dtap=view,list:N,back,...].
 * Prints the screen after the start and after each tap, and saves it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * screens numbers the PNG files from 1; intentsShown is the index of the first intent in
	 * host.leaving not yet printed.
	 */
	private int screens, intentsShown;
	/**
	 * getTextOfLatestToast keeps returning the same toast, so the last text seen is kept to report
	 * only new ones.
	 */
	private String lastToast;

	@Test
	public void start() throws Exception {
		Host host = Host.start();
		host.run(500);
		show(host, "start");
		// With no property the split gives one empty string, which is skipped; targets are
		// trimmed, so "-Dtap=ringtonesbutton, listview1:2" works.
		for (String target : System.getProperty("tap", "").split(","))
			if (!target.isEmpty()) {
				host.tap(target.trim());
				show(host, "tap " + target.trim());
			}
	}

	private void show(Host host, String step) throws Exception {
		View root = host.current().getWindow().getDecorView();
		System.out.println("== " + step + ": " + host.current().getClass().getSimpleName() + " in front");
		print(host, root);
		// Each sound screen has its own static player, which is null until that screen has been
		// opened.
		for (MediaPlayerWrapper mp : new MediaPlayerWrapper[] {bluegrass._mp, notif._mp})
			if (mp != null && mp.getObject() != null && mp.getObject().isPlaying())
				System.out.println("  sound playing");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("  dialog over it: interstitial ad");
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(lastToast))
			System.out.println("  toast: " + toast);
		lastToast = toast;
		// Advancing intentsShown inside the loop makes each intent print exactly once across
		// steps.
		for (; intentsShown < host.leaving.size(); intentsShown++) {
			Intent intent = host.leaving.get(intentsShown);
			System.out.println("  intent leaving the app: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : "")
					+ (intent.getExtras() != null ? " " + intent.getExtras() : ""));
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file goes under target, which must already exist for FileOutputStream to open it.
		String file = "target/screen-" + (++screens) + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}

	private void print(Host host, View view) {
		// App resource ids have 0x7f as their top byte (0x7f080012 >>> 24 is 0x7f), so views with
		// no id (-1) or with framework ids are left out of the listing but still walked.
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			System.out.println("  " + host.app.getResources().getResourceEntryName(view.getId()) + " " + view.getClass().getSimpleName()
					+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
					+ (view.isShown() ? " visible" : " hidden") + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
		}
		// Walks the tree depth first, so children print right after their parent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(host, ((ViewGroup) view).getChildAt(i));
	}
}
