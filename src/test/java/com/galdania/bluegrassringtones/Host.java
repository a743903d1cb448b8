/*
 * Drives the app under Robolectric by standing in for the system. start resets the static module
 * state through reflection, then opens main. run advances the main looper in 10 ms steps and,
 * after each step, starts any requested starter service and any activity in the app's package,
 * while foreign intents go to leaving. open pauses the top controller before pushing a new one,
 * and tap pops a finishing screen and resumes the one below.
 */
package com.galdania.bluegrassringtones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Plays the phone's part for tests and the start: starts what the app asks to start, runs the
 * clock, taps views and routes the back key. Intents that leave the app are kept in leaving.
 */
public class Host {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The controller for the screen on top is last. current and tap read it from the end.
	 */
	final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final ArrayList<Intent> leaving = new ArrayList<>();

	/** Starts the app as a new process does: the modules' static state starts over. */
	static Host start() throws Exception {
		// Static fields outlive a Robolectric run, so each start clears them, as a fresh process
		// would.
		for (Class<?> module : new Class<?>[] {main.class, bluegrass.class, notif.class, info.class, credit.class}) {
			set(module, "isFirst", true);
			set(module, "mostCurrent", null);
			set(module, "previousOne", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(ServiceHelper.StarterHelper.class, "running", false);
		// The phone's media player plays any sound it is given.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(250, 0));
		Host host = new Host();
		host.open(new Intent(host.app, main.class));
		return host;
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		// A null target object works because every field set here is static.
		f.set(null, value);
	}

	void open(Intent intent) throws Exception {
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause();
		stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
		// Gives the new screen 100 ms to finish its layout wait and its create events.
		run(100);
	}

	Activity current() {
		return stack.get(stack.size() - 1).get();
	}

	/** Lets the clock run, starting each service and activity that the app asks for. */
	void run(long ms) throws Exception {
		// For example, run(100) makes 10 steps of 10 ms each, and each step handles at most one
		// service and one activity.
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null)
				Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
			Intent started = shadowOf(app).getNextStartedActivity();
			if (started == null)
				continue;
			if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName()))
				open(started);
			else
				leaving.add(started);
		}
	}

	@SuppressWarnings("unchecked")
	<T extends View> T view(String name) {
		// The name is looked up as a view id in the app's resources and searched on the top
		// screen.
		return (T) current().findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
	}

	/** Taps a view by its name, a list row as list:N, or the back key as back. */
	void tap(String target) throws Exception {
		if (target.equals("back")) {
			current().onBackPressed();
			// Only a screen that finished on back is removed; it is then paused, stopped and
			// destroyed, and the screen below is resumed.
			if (current().isFinishing()) {
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (!stack.isEmpty())
					stack.get(stack.size() - 1).resume();
			}
		} else if (target.contains(":")) {
			ListView list = view(target.split(":")[0]);
			int row = Integer.parseInt(target.split(":")[1]);
			// Clicks the row through the adapter's view, so the list's item click listener sees
			// position row.
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		} else
			view(target).performClick();
		run(100);
	}
}
