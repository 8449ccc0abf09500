// Stand-in for the AdMob banner library (an ad service, not rebuilt): a plain banner view. There is no ad server here,
// so each load reports event_failedtoreceivead(message); only a test's own call (deliverAd) makes it report
// event_receivead. While paused, the report waits for Resume.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private BA ba;
	private String eventName;
	private boolean paused;
	private Object[] pending;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		TextView banner = new TextView(ba.context);
		banner.setGravity(Gravity.CENTER);
		banner.setContentDescription(adUnitId);
		setObject(banner);
	}

	/** Asks for an ad; the answer comes as an event on the main looper. */
	public void LoadAd() {
		report(eventName + "_failedtoreceivead", "Network Error: no ad server is reachable");
	}

	/** The ad network's side, for tests only: an ad arrives and the banner shows it. */
	public void deliverAd() {
		TextView banner = (TextView) getObject();
		banner.setText("AD");
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		report(eventName + "_receivead");
	}

	private void report(final Object... event) {
		pending = event;
		if (paused)
			return;
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				if (pending != event)
					return;
				pending = null;
				ba.raiseEvent(getObject(), (String) event[0], java.util.Arrays.copyOfRange(event, 1, event.length));
			}
		});
	}

	public void Pause() {
		paused = true;
	}

	public void Resume() {
		paused = false;
		if (pending != null)
			report(pending);
	}
}
