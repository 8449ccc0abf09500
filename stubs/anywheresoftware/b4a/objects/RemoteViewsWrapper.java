// Stand-in for the Basic4Android runtime's home-screen widget support (not served by any registry): the widget's
// RemoteViews, whose named views send a tap back to the module's receiver, and the widget events raised from intents.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	private static final String VIEW_EXTRA = "b4a_widget_view";
	private RemoteViews views;
	private Class<?> receiver;
	private String eventName;

	/** The views of layoutId; a tap on each view with an id reaches the module's receiver (module$module_BR). */
	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) throws ClassNotFoundException {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.eventName = eventName.toLowerCase(BA.cul);
		rv.views = new RemoteViews(ba.context.getPackageName(), layoutId);
		String module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		rv.receiver = Class.forName(ba.className + "$" + module + "_BR");
		rv.addClicks(ba, layoutName, LayoutInflater.from(ba.context).inflate(layoutId, null));
		return rv;
	}

	private void addClicks(BA ba, String layoutName, View v) {
		if (v.getId() != View.NO_ID) {
			String name = ba.context.getResources().getResourceEntryName(v.getId());
			Intent tap = new Intent(ba.context, receiver).putExtra(VIEW_EXTRA, name)
					.setData(Uri.parse("widget://" + layoutName + "/" + name));
			views.setOnClickPendingIntent(v.getId(), PendingIntent.getBroadcast(ba.context, 0, tap,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addClicks(ba, layoutName, ((ViewGroup) v).getChildAt(i));
		}
	}

	/** Raises event_requestupdate, event_disabled or view_click for the intent; false when it is none of them. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		String view = intent.getStringExtra(VIEW_EXTRA);
		if (view != null)
			ba.raiseEvent(this, view.toLowerCase(BA.cul) + "_click");
		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_disabled");
		else
			return false;
		return true;
	}

	/** Shows the views on every widget of the module's receiver. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ba.context, receiver)), views);
	}
}
