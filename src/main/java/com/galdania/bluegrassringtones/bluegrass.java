/*
 * Runs the ringtones screen on the B4A runtime. onCreate builds a layout and waits for it to be
 * measured, then afterFirstLayout makes activityBA and raises globals, activity_create and
 * activity_resume, and these reach the underscore handlers that loadHtSubs found. The handlers
 * share static state: one media player, one ringtone manager and _selected, the zero-based row
 * last tapped. A row tap has to come before the panel's buttons, because _filename and
 * _saveringtone read _selected. Saving writes each sound's media store URI into main._ringtonelist
 * and into the list file, so a later button sees the sound as saved.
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
 * The ringtones screen: a list of 41 ringtones that it plays, saves as ringtones, sets as the default and sends by email. Its state is static, as in main, and only the
 * instance in mostCurrent receives events from processBA.
 */
public class bluegrass extends Activity {
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers reach the views
	 * through it, and the delayed runnables check it so they drop work meant for a paused or
	 * replaced instance.
	 */
	public static bluegrass mostCurrent;
	/**
	 * Static so that WaitForLayout, a static class, can read it. Every onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first create in this process completes. activity_create receives it as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds a paused instance that is not finishing, weakly, so the next onCreate can finish it
     * and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation builds processBA and loads the handler methods. Later creations
		// reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.bluegrass");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A recreated screen finishes the old paused instance, unless it is already gone or is
			// this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (bluegrass).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Stays empty until afterFirstLayout has a BA for this instance to put there.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Each new instance waits for its own layout, even if an earlier instance had already
		// finished its layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When this returns false, the wait is not posted here; the starter service releases the
		// waiting wl later through runWaitForLayouts.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the layout has a nonzero width, as in main. */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once the layout is done, or when the screen paused before it was measured.
			if (!afterFirstLayout && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                    return;
                }
				// Pins the layout params to the measured size before any layout is loaded into the
				// view.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.bluegrassringtones", "com.galdania.bluegrassringtones.bluegrass");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids count up from 0 again for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must run before activity_create, because activity_create loads the layout into
        // the view wrappers that _globals creates.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (bluegrass) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so activity_create sees true only once. After a rotation it
		// sees false, and _mp is not initialized again.
		isFirst = false;
		// activity_create may have handed the screen to another instance; in that case resume is
		// not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bluegrass) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return bluegrass.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout finished has no created screen to notify.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (bluegrass) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Nulled so that any queued WaitForLayout or ResumeMessage run for this instance does
        // nothing.
        mostCurrent = null;
        // A finishing screen is not kept, because it will not come back and the next onCreate has
        // nothing to finish.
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
			// Also skips the run when another instance took over between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (bluegrass) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelfile = null;
public anywheresoftware.b4a.objects.LabelWrapper _titololabel = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.phone.Phone.RingtoneManagerWrapper _rm = null;
/**
 * Zero-based row of the last list tap. It starts at 0, so before any tap the handlers act on row
 * 0.
 */
public static int _selected = 0;
/**
 * These are static objects shared by every instance of the screen, so the player and the selection
 * outlive a rotation.
 */
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_rm = new anywheresoftware.b4a.phone.Phone.RingtoneManagerWrapper();
_selected = 0;
return "";
}
public static String  _globals() throws Exception{
// Makes fresh wrappers for each new instance, so its handlers never act on the views of a
// destroyed instance.
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._panelfile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titololabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
mostCurrent._activity.LoadLayout("ringtones",mostCurrent.activityBA);
// The single static player is initialized once, and a recreated screen reuses it.
if (_firsttime) { 
_mp.Initialize();
 };
{
final int step4 = 1;
final int limit4 = (int) (41);
_i = (int) (1) ;
// Adds Ringtone 1 to Ringtone 41 at positions 0 to 40. The number in a row's text is therefore its
// position plus one, which matches _filename.
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Ringtone "+BA.NumberToString(_i)));
}
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Playback stops whenever the screen pauses, whether or not the user closed it.
_mp.Stop();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// _value is the row's text, for example Ringtone 5 at position 4. It becomes the title used by the
// toasts, by the media store entry and as the email subject.
_selected = _position;
mostCurrent._titololabel.setText(BA.ObjectToCharSequence(_value));
mostCurrent._panelfile.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
 // The list's position 0 is ringtone1.wav.
public static String  _filename() throws Exception{
// For example, _selected 4 gives ringtone5.wav.
return "ringtone"+BA.NumberToString(_selected+1)+".wav";
}
public static String  _playbutton_click() throws Exception{
// Loads the asset again on every tap, so Play always uses the current selection.
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename());
_mp.Play();
return "";
}
public static String  _stopbutton_click() throws Exception{
_mp.Stop();
return "";
}
public static String  _chiudibutton_click() throws Exception{
_mp.Stop();
mostCurrent._panelfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
 // Copies the sound to GaldaNia/BRT and adds it to the media store once. Its entry in
 // main._ringtonelist then holds the store's URI in place of "0", and the list file is written back.
public static String  _saveringtone() throws Exception{
// An entry of "0" marks an unsaved sound. Any other value is treated as the sound's URI, and
// nothing is copied again.
if ((main._ringtonelist[_selected]).equals("0")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename(),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/"+_filename());
// The title becomes the name of the media store entry. Of the four flags, only the third is true
// here, whereas notif sets only the second.
main._ringtonelist[_selected] = _rm.AddToMediaStore(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/GaldaNia/BRT",_filename(),mostCurrent._titololabel.getText(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Writes back the whole array, so every entry is rewritten, saved or not.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"GaldaNia/BRT/ListRingtones.txt",anywheresoftware.b4a.keywords.Common.ArrayToList(main._ringtonelist));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._titololabel.getText()+" saved as a ringtone"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._titololabel.getText()+" is already saved"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _setringtonebutton_click() throws Exception{
// This button only saves; the media store entry is all it produces.
_saveringtone();
return "";
}
public static String  _setdefaultbutton_click() throws Exception{
// Saving first makes sure the entry holds a URI rather than "0" by the time SetDefault reads it.
_saveringtone();
_rm.SetDefault(_rm.TYPE_RINGTONE,main._ringtonelist[_selected]);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._titololabel.getText()+" is the default ringtone"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
 // The attachment is the saved sound's media store URI, so the sound is saved first.
public static String  _emailbutton_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
_saveringtone();
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = mostCurrent._titololabel.getText();
_email.Attachments.Add((Object)(main._ringtonelist[_selected]));
// The email intent goes to another app, so this screen pauses and activity_pause stops _mp.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_email.GetIntent()));
return "";
}
}
