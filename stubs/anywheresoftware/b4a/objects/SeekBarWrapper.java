// Stand-in for the Basic4Android runtime's seek bar wrapper (not served by any registry): raises
// name_valuechanged(value, userChanged) where the module has that sub.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_valuechanged")) {
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
					ba.raiseEvent(s, eventName + "_valuechanged", value, fromUser);
				}

				@Override
				public void onStartTrackingTouch(SeekBar s) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar s) {
				}
			});
		}
	}
}
