/*
 * Runs the credits screen on the B4A runtime with the same lifecycle as the other screens.
 * onCreate makes a layout and waits for its measurement, then afterFirstLayout makes activityBA
 * and raises globals, activity_create and activity_resume. activity_create loads the credits
 * layout, and the privacy policy button opens a browser at the address held in info's static
 * field. No state of its own is kept besides the lifecycle fields.
 */
package com.galdania.bluegrassringtones;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The credits screen. Its state is static, as in main, and only the
 * instance in mostCurrent receives events from processBA.
 */
public class credit extends Activity {
	/**
	 * Cleared in onPause, so delayed runnables and handlers know whether this instance is still
	 * the live one.
	 */
	public static credit mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, and cleared after the first create.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weakly holds a paused instance that is not finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA and the handler table are built once, on the first creation only.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.credit");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the old paused instance unless it has been collected or is this same
			// object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (credit).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Empty until afterFirstLayout stores this instance's BA there.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When this returns false, the starter service releases wl later through
		// runWaitForLayouts.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the layout has a nonzero width, as in main. */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the poll once the layout is done or the screen has paused.
			if (!afterFirstLayout && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                    return;
                }
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.credit");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals runs before activity_create so that the wrappers exist before the layout loads.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (credit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved the screen to another instance; then resume is skipped
		// here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (credit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return credit.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished has no created screen to tell.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (credit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Queued runnables for this instance then do nothing.
        mostCurrent = null;
        // Only a screen that is not finishing is kept for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) //null during activity create, which waits for the layout.
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
    /** Raises activity_resume later, unless the activity has paused or been replaced by then. */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the run when this instance paused or was replaced after the post.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (credit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("credits",mostCurrent.activityBA);
return "";
}
public static String  _privacypolicybutton_click() throws Exception{
// Reads info's static field, so this screen and info open the same address.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(info._privacypolicyurl)));
return "";
}
}
