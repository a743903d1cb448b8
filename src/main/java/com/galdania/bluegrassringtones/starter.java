/*
 * Runs the starter service, which releases the screens waiting in StarterHelper so they go on to
 * their first layout.
 */
package com.galdania.bluegrassringtones;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The starter service. It runs before any activity lays out, and lets the activities that waited
 * for it go on.
 */
public class starter extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		// Runs the WaitForLayout runnables that screens queued when startFromActivity returned
		// false.
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
		// The service is not restarted if it is killed.
		return START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	public static Class<?> getObject() {
		return starter.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
