// Stand-in for the Basic4Android Phone library (not served by any registry): device settings, the screen's
// brightness, the wake lock and common intents, on Android's API.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
	/** A system setting by name, as text; null where the device has no such setting. */
	public String GetSettings(String name) {
		return Settings.System.getString(BA.applicationContext.getContentResolver(), name);
	}

	/** The brightness of the module's activity window, 0 to 1. */
	public void SetScreenBrightness(BA ba, float value) {
		Activity activity = ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = value;
		activity.getWindow().setAttributes(lp);
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		/** Keeps the device awake (the screen bright, or dim) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
					| PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
			lock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld())
				lock.release();
			lock = null;
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
