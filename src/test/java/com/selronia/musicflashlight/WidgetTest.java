/*
 * Tests the widdisco home-screen widget under Robolectric. Each widget event is sent as a real
 * broadcast to the manifest's widdisco_BR receiver. The test then idles the main looper, takes the
 * service start that the receiver asked for, and feeds that intent to a ServiceController of
 * widdisco, so the service gets the intent Android would pass it. Checks read the views that
 * ShadowAppWidgetManager holds for bound widget ids, and the activity starts and service stops
 * that ShadowApplication records.
 */
package com.selronia.musicflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The provider is the receiver class, which the bound widget ids and the meta-data lookup both
	 * name.
	 */
	private final ComponentName provider = new ComponentName(app, widdisco.widdisco_BR.class);

	@Test
	public void launcherUpdateShowsWidgetTapOpensAppDisableStopsService() throws Exception {
		AppHost.device(false, false);
		// Reaches the provider's XML through the receiver's meta-data, the same way a launcher
		// finds it.
		XmlResourceParser info = app.getResources().getXml(app.getPackageManager()
				.getReceiverInfo(provider, PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
		// The parser reports START_DOCUMENT on its first next(), so the second call is needed to
		// reach the root tag whose attributes are read.
		info.next();
		info.next();
		assertEquals(R.layout.widdisco_layout, info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
		ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
		// Binding an id to this provider makes the shadow keep the views the service sends for
		// that widget.
		launcher.bindAppWidgetId(7, provider);

		// The broadcast runs first, so the service is built with the start intent that the update
		// produced.
		ServiceController<widdisco> service = Robolectric.buildService(widdisco.class,
				broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7})));
		service.create().startCommand(0, 1);
		View image = launcher.getViewFor(7).findViewById(R.id.imageview1);
		assertNotNull("the widget shows widdisco_layout", image);

		ShadowApplication sa = shadowOf(app);
		// The tap fires the widget's pending intent, which starts widdisco again; handing that
		// intent on lets the service open main.
		image.performClick();
		service.withIntent(startedService()).startCommand(0, 2);
		assertEquals(main.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

		// After the disabled event the service stops itself, and destroy then clears mostCurrent.
		service.withIntent(broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))).startCommand(0, 3);
		assertEquals(widdisco.class.getName(), sa.getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertNull(widdisco.mostCurrent);
	}

	@Test
	public void updateReachesEveryWidgetOfThisProviderOnlyAndOtherStartsDoNothing() throws Exception {
		AppHost.device(false, false);
		ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
		launcher.bindAppWidgetId(7, provider);
		launcher.bindAppWidgetId(8, provider);
		launcher.bindAppWidgetId(9, new ComponentName(app, "other.Provider"));

		// A plain start intent with no widget action, to show that such a start has no effect.
		ServiceController<widdisco> service = Robolectric.buildService(widdisco.class, new Intent(app, widdisco.class));
		service.create().startCommand(0, 1);
		assertNull("a start that is no widget event shows nothing", launcher.getViewFor(7));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStoppedService());

		// The update carries no widget ids, yet ids 7 and 8 both get views, so the service finds
		// its provider's widgets by itself.
		service.withIntent(broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))).startCommand(0, 2);
		assertNotNull(launcher.getViewFor(7));
		assertNotNull(launcher.getViewFor(8));
		assertNull("another provider's widget is left alone", launcher.getViewFor(9));
	}

	/** Delivers the broadcast to the manifest receiver as Android does; answers the service start it asked for. */
	private Intent broadcast(Intent intent) {
		// setPackage limits the broadcast to this app, so it goes to the manifest receiver.
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		return startedService();
	}

	private Intent startedService() {
		// The receiver runs on the main looper, so the looper is idled before the service start is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(app).getNextStartedService();
		// Each call checks that the start is for widdisco; with no start recorded, i is null and
		// this line throws NullPointerException.
		assertEquals(widdisco.class.getName(), i.getComponent().getClassName());
		return i;
	}
}
