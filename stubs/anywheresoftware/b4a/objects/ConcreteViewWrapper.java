// Stand-in for the Basic4Android runtime's wrapper of any view (not served by any registry).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ConcreteViewWrapper extends ViewWrapper<View> {
	/** Takes the view out of its parent. */
	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
