/*
 * Runs the info screen on the B4A runtime with the shared screen lifecycle: layout, wait for
 * measurement, then globals, activity_create and activity_resume. activity_create loads the info
 * layout and fills its logo and background from asset images. Its buttons open the credits screen
 * or a browser at _privacypolicyurl. That static field is set in _process_globals and is also read
 * by credit.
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
 * The info screen, with the way to the credits and the privacy policy. Its state is static, as in main, and only the
 * instance in mostCurrent receives events from processBA.
 */
public class info extends Activity {
	/**
	 * Cleared in onPause, so the delayed runnables and the static handlers can tell whether this
	 * instance is still live.
	 */
	public static info mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Becomes the first-time flag of activity_create, and false after the first create completes.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weakly holds a paused, unfinished instance for the next onCreate to finish.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and loads the handlers.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.info");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Closes the old paused instance unless it has been collected or is this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Holds nothing until afterFirstLayout has this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// On false, the starter service later runs wl through runWaitForLayouts.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the layout has a nonzero width, as in main. */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Polling ends when the layout is done or the screen paused before measurement.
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
        // Another instance may have taken over while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.info");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must come before activity_create, which sets bitmaps on the wrappers made there.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create handed the screen to another instance, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return info.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing to notify when the pause comes before the first layout finished.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Makes queued WaitForLayout and ResumeMessage runs for this instance do nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is kept for the next onCreate.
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
            BA.LogInfo("** Activity (info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
public anywheresoftware.b4a.objects.ImageViewWrapper _basehome = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoimage = null;
// The privacy policy's address, which the credit screen opens too. Set it before publishing.
public static String _privacypolicyurl = "";
public static String  _process_globals() throws Exception{
_privacypolicyurl = "YOUR_PRIVACY_POLICY_URL";
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for each new instance, so its handlers never reach the views of a destroyed
// instance.
mostCurrent._basehome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._logoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
// The images are loaded from the assets on every create, including after a rotation.
mostCurrent._logoimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titolo.png").getObject()));
mostCurrent._basehome.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"base-home.png").getObject()));
return "";
}
public static String  _creditbutton_click() throws Exception{
// credit.getObject returns the credit class, which StartActivity opens as a new screen.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(credit.getObject()));
return "";
}
public static String  _privacypolicybutton_click() throws Exception{
// The browser intent leaves the app, so this screen pauses.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_privacypolicyurl)));
return "";
}
}
