// Stand-in for the ad network's banner and interstitial: a plain grey banner, and an interstitial
// dialog that is ready once loaded and raises <event>_adclosed when it is dismissed.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	private static TextView adView(BA ba, String words) {
		TextView view = new TextView(ba.context);
		view.setText(words);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		setObject(adView(ba, "Ad"));
	}

	/**
	 * Does nothing here, while B4A's banner requests an ad from the network.
	 */
	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			// Ready at once here, while the real interstitial loads in the background and raises
			// an event when it arrives.
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			ready = false;
			Dialog dialog = new Dialog(ba.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(adView(ba, "Interstitial ad"));
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					ba.raiseEvent(null, eventName + "_adclosed");
				}
			});
			dialog.show();
		}
	}
}
