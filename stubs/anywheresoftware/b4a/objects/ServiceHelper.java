// Stand-in for the Basic4Android runtime's service support (not served by any registry). A project's Starter service
// (module "starter") must be up before its other modules start; a start that has to wait is kept in waitForLayout and
// run when the Starter gets its start command. This app has no Starter, so nothing waits.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	/** The service's helper; the calls this app makes need nothing of the service itself. */
	public ServiceHelper(Service service) {
	}

	/** Once per process, before the first service module starts: this runtime has nothing to prepare. */
	public static void init() {
	}

	public static class StarterHelper {
		public static Runnable waitForLayout;
		private static boolean starterCreated;

		public static boolean startFromActivity(BA ba, Runnable whenReady, boolean dontWait) {
			if (starterReady(ba))
				return true;
			waitForLayout = whenReady;
			return false;
		}

		public static boolean startFromServiceCreate(BA ba, boolean dontWait) {
			if (isStarter(ba))
				starterCreated = true;
			return starterReady(ba);
		}

		public static boolean onStartCommand(BA ba) {
			if (isStarter(ba) && waitForLayout != null) {
				BA.handler.post(waitForLayout);
				waitForLayout = null;
			}
			return starterReady(ba);
		}

		private static boolean isStarter(BA ba) {
			return ba.className.equals(ba.packageName + ".starter");
		}

		/** True when the project has no Starter or it is created; else starts it. */
		private static boolean starterReady(BA ba) {
			if (starterCreated)
				return true;
			try {
				Class<?> starter = Class.forName(ba.packageName + ".starter");
				ba.context.startService(new Intent(ba.context, starter));
				return false;
			} catch (ClassNotFoundException e) {
				return true;
			}
		}
	}
}
