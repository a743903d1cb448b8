/*
 * Runs the app's start screen as an Android activity and passes its lifecycle, menu, key and
 * permission callbacks on as named events, raised through a shared BA object to the static
 * underscore handlers further down. Creation runs in two stages: onCreate sets up the window and a
 * BALayout, then a polled Runnable waits until that layout has a width before it builds the
 * activity's own BA, sets up the globals and raises activity_create and activity_resume. The
 * static field mostCurrent holds the live instance from creation or resume until pause, and the
 * static handlers reach views and the activity BA through it. The create handler loads the layout,
 * styles and sizes five buttons, loads or creates two saved lists of flags, adds a bottom banner
 * ad and starts a timer that fires once to show an interstitial ad.
 */
package com.galdania.bluegrassringtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is non-null only while an
	 * instance is created or resumed and not yet paused; the static handlers and the layout poll
	 * all go through it.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero width and fixed the layout size; every
	 * onCreate resets it, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has been raised; onCreate uses it to
	 * build processBA only once, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-global setup of every class runs once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; every event in
	 * this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; it stays null until afterFirstLayout,
	 * and onResume checks it to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into Android menu items in onCreateOptionsMenu; stays null
     * when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are constants, so onCreate always removes the title bar and always sets the
	 * fullscreen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused, non-finishing instance, set in onPause and cleared in onDestroy;
     * a later onCreate finishes that instance if it is still alive and is a different one.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Cached results of subExists for activity_keypress and activity_keyup, filled on the first
	 * key event so the lookup is not repeated for every key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse them and finish any leftover previous instance instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.main");
			processBA.loadHtSubs(this.getClass());
			
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// Android needs window features requested before setContentView adds content, so these
		// calls come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout stores a weak reference to
        // the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poll below treats this instance's layout as not yet measured.
		afterFirstLayout = false;

		// The poll is posted here only when startFromActivity returns true; wl is also handed to
		// that helper.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the current instance's layout has a non-zero width, then fixes the
	 * layout params at the measured size and calls afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (!afterFirstLayout ) {
				// If the activity paused before its layout was measured, mostCurrent is null and
				// the poll stops without posting itself again.
				if (mostCurrent != null) {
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
	}
	/**
	 * Second stage of creation, run once the layout has a size.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited; only the current one
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised on the first creation only and CREATE on every one, then
        // the wrapper is reinitialized; otherwise this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galdania.bluegrassringtones.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity_create: _process_globals allocates the two
        // list arrays and the timer that _activity_create writes to, and the globals event creates
        // the view and ad wrappers it uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that handler sees true on the first
		// creation in the process.
		isFirst = false;
		// onPause clears mostCurrent, so if the activity paused during activity_create or a newer
		// instance took over, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        // This is the first resume after creation; onResume posted nothing for it because
        // activityBA was still null at that point.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb. Calling it through reflection keeps older
        // targets working. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				java.lang.reflect.Method m = Activity.class.getMethod("invalidateOptionsMenu");
				m.invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; any failure is printed and the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		// Returning false when no item was added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        // Reflection is used because setShowAsAction exists only from Honeycomb.
				        m.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item gets its own listener, whose event is the item's event name lowered with
			// BA.cul plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; clicks on added items go through their own listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item's title as sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that callers pass to StartActivity to open this activity, as the click
     * handlers below do with the sibling classes.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Runs activity_keypress either at once through runDirectly or later from the handler through
     * run, which reads the stored keyCode.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result on BACK finishes the activity
			// and still counts as handled, while any other key with false is left to the caller.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From Jelly Bean MR2, BACK is reported as handled at once, and activity_keypress runs later
			// from the handler. Any finish then happens after onKeyDown returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Keys other than BACK, and BACK before Jelly Bean MR2, run the handler at once; a
				// key it does not consume falls through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		// Also reached when no activity_keypress handler exists.
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result consumes the key-up event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run; then no
        // pause event is raised and mostCurrent is left as it was.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing flag is passed as UserClosed: true when the activity is finishing, false
        // when it only leaves the screen.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks this instance as not visible for isAnyActivityVisible and
        // makes pending ResumeMessage and WaitForLayout runs do nothing.
        mostCurrent = null;
        // A non-finishing instance is remembered so the next onCreate can finish it if Android
        // builds a new one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	/**
	 * True when any of the five activity classes has a current instance, that is, one created or
	 * resumed and not yet paused.
	 */
	public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (bluegrass.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
vis = vis | (credit.mostCurrent != null);
vis = vis | (notif.mostCurrent != null);
		return vis;}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Later resumes raise activity_resume from a posted message instead of directly from
        	// onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance that was resumed; run does nothing if that instance is no longer
     * mostCurrent when the message is handled, for example after a pause in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA gets the full result first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising the globals event runs _globals, which creates fresh view and ad wrappers for the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported. An empty array is reported as "" with false.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], (grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The instance fields below are created per activity by _globals; the static ones are created once
 * per process by _process_globals and kept across instances.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _logoimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ringtonesbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _notificationsbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _creditbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _guitarringtonesbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _basehome = null;
public static anywheresoftware.b4a.objects.StringUtils _stringutils = null;
/**
 * 41 flags held as strings, loaded from or written to ListRingtones.txt by _checkringtones.
 */
public static String[] _ringtonelist = null;
/**
 * 35 flags, handled the same way by _checknotifications with ListNotifications.txt.
 */
public static String[] _notificationlist = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public com.galdania.bluegrassringtones.bluegrass _ringtonesactivity = null;
public com.galdania.bluegrassringtones.info _infoactivity = null;
public com.galdania.bluegrassringtones.credit _creditactivity = null;
public com.galdania.bluegrassringtones.starter _starterservice = null;
public com.galdania.bluegrassringtones.notif _notificationsactivity = null;
/**
 * Timer set up in _activity_create with a 3000 ms interval and disabled on its first tick.
 */
public static anywheresoftware.b4a.objects.Timer _interstitialtimer = null;
/**
 * Handler for activity_create, raised from afterFirstLayout once the globals exist; _firsttime is
 * not read, so every creation reloads the layout and reruns the list checks and ad setup.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._logoimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titolo.png").getObject()));
// One bitmap wrapper is reused: the second Initialize replaces the base image with the button
// image, and all five buttons get that same bitmap as background.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"base-home.png");
mostCurrent._basehome.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottone.png");
mostCurrent._ringtonesbutton.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._notificationsbutton.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._guitarringtonesbutton.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._infobutton.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._creditbutton.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
// Each call fits its label to that button's height, which is known here because the layout is
// already loaded.
_autosizetext(mostCurrent._ringtonesbutton,"Ringtones");
_autosizetext(mostCurrent._notificationsbutton,"Notifications");
_autosizetext(mostCurrent._guitarringtonesbutton,"Guitar Ringtones");
_autosizetext(mostCurrent._infobutton,"Northwind");
_autosizetext(mostCurrent._creditbutton,"Credits");
// Both checks write into the arrays from _process_globals, which initializeProcessGlobals ran
// before this event.
_checkringtones();
_checknotifications();
_loadad();
// The timer raises TimerInter_tick, handled by _timerinter_tick, 3000 ms after it is enabled.
_interstitialtimer.Initialize(processBA,"TimerInter",(long) (3000));
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds a full-width banner at the bottom of the activity and starts loading both the banner and
 * the interstitial ad.
 */
public static String  _loadad() throws Exception{
int _bheight = 0;
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
 // Banner height: phones get 32dip in landscape and 50dip in portrait, larger screens 90dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Width greater than height is treated as landscape.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_bheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_bheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_bheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// Top is the full height minus the banner height, so the banner sits on the bottom edge; for
// example, density 2 in portrait gives 100 px, and on an 800 px tall screen the banner starts at y
// 700.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_bheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_bheight);
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * Shows the interstitial only if it has finished loading; otherwise nothing happens, and nothing
 * here tries again.
 */
public static String  _showinterstitialad() throws Exception{
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
 };
return "";
}
 // Reads the saved notification list, or creates the file filled with "0" when it is missing.
public static String  _checknotifications() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;

_liste = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListNotifications.txt")==anywheresoftware.b4a.keywords.Common.True) { 
// ReadList gives one entry per line; indices 0 to 34 are read without checking the list size, and
// each entry is stored as a string.
_liste = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListNotifications.txt");
_notificationlist[(int) (0)] = BA.ObjectToString(_liste.Get((int) (0)));
_notificationlist[(int) (1)] = BA.ObjectToString(_liste.Get((int) (1)));
_notificationlist[(int) (2)] = BA.ObjectToString(_liste.Get((int) (2)));
_notificationlist[(int) (3)] = BA.ObjectToString(_liste.Get((int) (3)));
_notificationlist[(int) (4)] = BA.ObjectToString(_liste.Get((int) (4)));
_notificationlist[(int) (5)] = BA.ObjectToString(_liste.Get((int) (5)));
_notificationlist[(int) (6)] = BA.ObjectToString(_liste.Get((int) (6)));
_notificationlist[(int) (7)] = BA.ObjectToString(_liste.Get((int) (7)));
_notificationlist[(int) (8)] = BA.ObjectToString(_liste.Get((int) (8)));
_notificationlist[(int) (9)] = BA.ObjectToString(_liste.Get((int) (9)));
_notificationlist[(int) (10)] = BA.ObjectToString(_liste.Get((int) (10)));
_notificationlist[(int) (11)] = BA.ObjectToString(_liste.Get((int) (11)));
_notificationlist[(int) (12)] = BA.ObjectToString(_liste.Get((int) (12)));
_notificationlist[(int) (13)] = BA.ObjectToString(_liste.Get((int) (13)));
_notificationlist[(int) (14)] = BA.ObjectToString(_liste.Get((int) (14)));
_notificationlist[(int) (15)] = BA.ObjectToString(_liste.Get((int) (15)));
_notificationlist[(int) (16)] = BA.ObjectToString(_liste.Get((int) (16)));
_notificationlist[(int) (17)] = BA.ObjectToString(_liste.Get((int) (17)));
_notificationlist[(int) (18)] = BA.ObjectToString(_liste.Get((int) (18)));
_notificationlist[(int) (19)] = BA.ObjectToString(_liste.Get((int) (19)));
_notificationlist[(int) (20)] = BA.ObjectToString(_liste.Get((int) (20)));
_notificationlist[(int) (21)] = BA.ObjectToString(_liste.Get((int) (21)));
_notificationlist[(int) (22)] = BA.ObjectToString(_liste.Get((int) (22)));
_notificationlist[(int) (23)] = BA.ObjectToString(_liste.Get((int) (23)));
_notificationlist[(int) (24)] = BA.ObjectToString(_liste.Get((int) (24)));
_notificationlist[(int) (25)] = BA.ObjectToString(_liste.Get((int) (25)));
_notificationlist[(int) (26)] = BA.ObjectToString(_liste.Get((int) (26)));
_notificationlist[(int) (27)] = BA.ObjectToString(_liste.Get((int) (27)));
_notificationlist[(int) (28)] = BA.ObjectToString(_liste.Get((int) (28)));
_notificationlist[(int) (29)] = BA.ObjectToString(_liste.Get((int) (29)));
_notificationlist[(int) (30)] = BA.ObjectToString(_liste.Get((int) (30)));
_notificationlist[(int) (31)] = BA.ObjectToString(_liste.Get((int) (31)));
_notificationlist[(int) (32)] = BA.ObjectToString(_liste.Get((int) (32)));
_notificationlist[(int) (33)] = BA.ObjectToString(_liste.Get((int) (33)));
_notificationlist[(int) (34)] = BA.ObjectToString(_liste.Get((int) (34)));
 }else {
_notificationlist[(int) (0)] = "0";
_notificationlist[(int) (1)] = "0";
_notificationlist[(int) (2)] = "0";
_notificationlist[(int) (3)] = "0";
_notificationlist[(int) (4)] = "0";
_notificationlist[(int) (5)] = "0";
_notificationlist[(int) (6)] = "0";
_notificationlist[(int) (7)] = "0";
_notificationlist[(int) (8)] = "0";
_notificationlist[(int) (9)] = "0";
_notificationlist[(int) (10)] = "0";
_notificationlist[(int) (11)] = "0";
_notificationlist[(int) (12)] = "0";
_notificationlist[(int) (13)] = "0";
_notificationlist[(int) (14)] = "0";
_notificationlist[(int) (15)] = "0";
_notificationlist[(int) (16)] = "0";
_notificationlist[(int) (17)] = "0";
_notificationlist[(int) (18)] = "0";
_notificationlist[(int) (19)] = "0";
_notificationlist[(int) (20)] = "0";
_notificationlist[(int) (21)] = "0";
_notificationlist[(int) (22)] = "0";
_notificationlist[(int) (23)] = "0";
_notificationlist[(int) (24)] = "0";
_notificationlist[(int) (25)] = "0";
_notificationlist[(int) (26)] = "0";
_notificationlist[(int) (27)] = "0";
_notificationlist[(int) (28)] = "0";
_notificationlist[(int) (29)] = "0";
_notificationlist[(int) (30)] = "0";
_notificationlist[(int) (31)] = "0";
_notificationlist[(int) (32)] = "0";
_notificationlist[(int) (33)] = "0";
_notificationlist[(int) (34)] = "0";
// Both folder levels are made before WriteList writes the 35 "0" entries, so the next start finds
// the file and takes the read branch.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListNotifications.txt",anywheresoftware.b4a.keywords.Common.ArrayToList(_notificationlist));
 };
return "";
}
 // Reads the saved ringtone list, or creates the file filled with "0" when it is missing.
public static String  _checkringtones() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;

_liste = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListRingtones.txt")==anywheresoftware.b4a.keywords.Common.True) { 
// One entry per line; indices 0 to 40 are read without checking the list size.
_liste = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListRingtones.txt");
_ringtonelist[(int) (0)] = BA.ObjectToString(_liste.Get((int) (0)));
_ringtonelist[(int) (1)] = BA.ObjectToString(_liste.Get((int) (1)));
_ringtonelist[(int) (2)] = BA.ObjectToString(_liste.Get((int) (2)));
_ringtonelist[(int) (3)] = BA.ObjectToString(_liste.Get((int) (3)));
_ringtonelist[(int) (4)] = BA.ObjectToString(_liste.Get((int) (4)));
_ringtonelist[(int) (5)] = BA.ObjectToString(_liste.Get((int) (5)));
_ringtonelist[(int) (6)] = BA.ObjectToString(_liste.Get((int) (6)));
_ringtonelist[(int) (7)] = BA.ObjectToString(_liste.Get((int) (7)));
_ringtonelist[(int) (8)] = BA.ObjectToString(_liste.Get((int) (8)));
_ringtonelist[(int) (9)] = BA.ObjectToString(_liste.Get((int) (9)));
_ringtonelist[(int) (10)] = BA.ObjectToString(_liste.Get((int) (10)));
_ringtonelist[(int) (11)] = BA.ObjectToString(_liste.Get((int) (11)));
_ringtonelist[(int) (12)] = BA.ObjectToString(_liste.Get((int) (12)));
_ringtonelist[(int) (13)] = BA.ObjectToString(_liste.Get((int) (13)));
_ringtonelist[(int) (14)] = BA.ObjectToString(_liste.Get((int) (14)));
_ringtonelist[(int) (15)] = BA.ObjectToString(_liste.Get((int) (15)));
_ringtonelist[(int) (16)] = BA.ObjectToString(_liste.Get((int) (16)));
_ringtonelist[(int) (17)] = BA.ObjectToString(_liste.Get((int) (17)));
_ringtonelist[(int) (18)] = BA.ObjectToString(_liste.Get((int) (18)));
_ringtonelist[(int) (19)] = BA.ObjectToString(_liste.Get((int) (19)));
_ringtonelist[(int) (20)] = BA.ObjectToString(_liste.Get((int) (20)));
_ringtonelist[(int) (21)] = BA.ObjectToString(_liste.Get((int) (21)));
_ringtonelist[(int) (22)] = BA.ObjectToString(_liste.Get((int) (22)));
_ringtonelist[(int) (23)] = BA.ObjectToString(_liste.Get((int) (23)));
_ringtonelist[(int) (24)] = BA.ObjectToString(_liste.Get((int) (24)));
_ringtonelist[(int) (25)] = BA.ObjectToString(_liste.Get((int) (25)));
_ringtonelist[(int) (26)] = BA.ObjectToString(_liste.Get((int) (26)));
_ringtonelist[(int) (27)] = BA.ObjectToString(_liste.Get((int) (27)));
_ringtonelist[(int) (28)] = BA.ObjectToString(_liste.Get((int) (28)));
_ringtonelist[(int) (29)] = BA.ObjectToString(_liste.Get((int) (29)));
_ringtonelist[(int) (30)] = BA.ObjectToString(_liste.Get((int) (30)));
_ringtonelist[(int) (31)] = BA.ObjectToString(_liste.Get((int) (31)));
_ringtonelist[(int) (32)] = BA.ObjectToString(_liste.Get((int) (32)));
_ringtonelist[(int) (33)] = BA.ObjectToString(_liste.Get((int) (33)));
_ringtonelist[(int) (34)] = BA.ObjectToString(_liste.Get((int) (34)));
_ringtonelist[(int) (35)] = BA.ObjectToString(_liste.Get((int) (35)));
_ringtonelist[(int) (36)] = BA.ObjectToString(_liste.Get((int) (36)));
_ringtonelist[(int) (37)] = BA.ObjectToString(_liste.Get((int) (37)));
_ringtonelist[(int) (38)] = BA.ObjectToString(_liste.Get((int) (38)));
_ringtonelist[(int) (39)] = BA.ObjectToString(_liste.Get((int) (39)));
_ringtonelist[(int) (40)] = BA.ObjectToString(_liste.Get((int) (40)));
 }else {
_ringtonelist[(int) (0)] = "0";
_ringtonelist[(int) (1)] = "0";
_ringtonelist[(int) (2)] = "0";
_ringtonelist[(int) (3)] = "0";
_ringtonelist[(int) (4)] = "0";
_ringtonelist[(int) (5)] = "0";
_ringtonelist[(int) (6)] = "0";
_ringtonelist[(int) (7)] = "0";
_ringtonelist[(int) (8)] = "0";
_ringtonelist[(int) (9)] = "0";
_ringtonelist[(int) (10)] = "0";
_ringtonelist[(int) (11)] = "0";
_ringtonelist[(int) (12)] = "0";
_ringtonelist[(int) (13)] = "0";
_ringtonelist[(int) (14)] = "0";
_ringtonelist[(int) (15)] = "0";
_ringtonelist[(int) (16)] = "0";
_ringtonelist[(int) (17)] = "0";
_ringtonelist[(int) (18)] = "0";
_ringtonelist[(int) (19)] = "0";
_ringtonelist[(int) (20)] = "0";
_ringtonelist[(int) (21)] = "0";
_ringtonelist[(int) (22)] = "0";
_ringtonelist[(int) (23)] = "0";
_ringtonelist[(int) (24)] = "0";
_ringtonelist[(int) (25)] = "0";
_ringtonelist[(int) (26)] = "0";
_ringtonelist[(int) (27)] = "0";
_ringtonelist[(int) (28)] = "0";
_ringtonelist[(int) (29)] = "0";
_ringtonelist[(int) (30)] = "0";
_ringtonelist[(int) (31)] = "0";
_ringtonelist[(int) (32)] = "0";
_ringtonelist[(int) (33)] = "0";
_ringtonelist[(int) (34)] = "0";
_ringtonelist[(int) (35)] = "0";
_ringtonelist[(int) (36)] = "0";
_ringtonelist[(int) (37)] = "0";
_ringtonelist[(int) (38)] = "0";
_ringtonelist[(int) (39)] = "0";
_ringtonelist[(int) (40)] = "0";
// Both folder levels are made before WriteList writes the 41 "0" entries, so the next start takes
// the read branch.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListRingtones.txt",anywheresoftware.b4a.keywords.Common.ArrayToList(_ringtonelist));
 };
return "";
}
/**
 * Each button click handler opens one screen through StartActivity; this one opens the credit
 * activity.
 */
public static String  _creditbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(credit.getObject()));
return "";
}
/**
 * Runs on every creation through initializeGlobals, so each instance gets fresh wrapper objects
 * before activity_create loads the layout into them.
 */
public static String  _globals() throws Exception{
mostCurrent._logoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ringtonesbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._notificationsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._creditbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._guitarringtonesbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._basehome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public static String  _guitarringtonesbutton_click() throws Exception{
// Opens the URL in a browser through an intent rather than starting an activity of this app.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://play.google.com/store/apps/details?id=com.galdania.guitarringtones")));
return "";
}
/**
 * Raised when the interstitial closes; a fresh ad is loaded, but the timer is already off, so
 * nothing in this class shows it.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
public static String  _infobutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(info.getObject()));
return "";
}
public static String  _notificationsbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(notif.getObject()));
return "";
}
/**
 * Runs _process_globals of each activity class and the starter class once per process; a checked
 * exception is rethrown unchecked, so creation fails rather than going on half set up.
 */
public static void  initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
bluegrass._process_globals();
info._process_globals();
credit._process_globals();
starter._process_globals();
notif._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The arrays start filled with empty strings, so no slot is null before the list checks fill them.
 */
public static String  _process_globals() throws Exception{
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_ringtonelist = new String[(int) (41)];
java.util.Arrays.fill(_ringtonelist,"");
_notificationlist = new String[(int) (35)];
java.util.Arrays.fill(_notificationlist,"");
_interstitialtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _ringtonesbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(bluegrass.getObject()));
return "";
}
 // Starts at size 72 and adjusts the text size in halving steps against the button height.
public static String  _autosizetext(anywheresoftware.b4a.objects.ButtonWrapper _btn,String _txt) throws Exception{
float _step = 0f;
int _textheight = 0;
_btn.setText(BA.ObjectToCharSequence(_txt));
_btn.setTextSize((float) (72));
// _step starts as the pixel size that getTextSize returns after the 72 above.
_step = _btn.getTextSize();
_textheight = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_btn.getObject()),BA.ObjectToCharSequence(_txt));
// The loop keeps halving while the step is above 0.5 or the text is taller than the button; if
// getTextSize returns 72, the steps go 36, 18, 9, 4.5, 2.25, 1.125, 0.5625, 0.28125, so there are
// at least eight passes.
while (_step>0.5 || _textheight>_btn.getHeight()) {
_step = (float) (_step/(double)2);
// Too tall moves the size down by the step, otherwise up, which makes this a binary search on the
// text size.
if (_textheight>_btn.getHeight()) { 
_btn.setTextSize((float) (_btn.getTextSize()-_step));
 }else {
_btn.setTextSize((float) (_btn.getTextSize()+_step));
 };
// Measured at the new size, for the next pass and the loop's check: the loop ends only once the
// text fits at the size it leaves.
_textheight = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_btn.getObject()),BA.ObjectToCharSequence(_txt));
 }
;
return "";
}
/**
 * The first tick shows the interstitial if it is ready and then disables the timer, so it fires
 * once per activity_create.
 */
public static String  _timerinter_tick() throws Exception{
_showinterstitialad();
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
