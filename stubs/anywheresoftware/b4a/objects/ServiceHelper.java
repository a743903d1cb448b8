// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before any activity lays out.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		static boolean running;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/**
		 * True when the starter already runs: the caller then runs its runnable itself. Otherwise the
		 * starter is started, and the runnable runs once it has.
		 */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean dontWait) {
			if (running)
				return true;
			waiting.add(waitForLayout);
			if (waiting.size() == 1)
				try {
					ba.context.startService(new Intent(ba.context, Class.forName(ba.packageName + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			return false;
		}

		/** Called by the starter once it has started. */
		public static void runWaitForLayouts() {
			running = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
