// Stand-in for the Basic4Android runtime's timer (not served by any registry): raises name_tick on the main looper
// every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	/** Counts starts and stops, so a tick posted before either is dropped. */
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		generation++;
		if (enabled)
			schedule();
	}

	/** A new interval restarts a running timer. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			setEnabled(false);
			setEnabled(true);
		}
	}

	private void schedule() {
		final int posted = generation;
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (posted != generation)
					return;
				ba.raiseEvent2(Timer.this, false, event, false);
				if (posted == generation)
					schedule();
			}
		}, interval);
	}
}
