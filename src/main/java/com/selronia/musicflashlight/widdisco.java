/*
 * Runs a home-screen widget as an Android service. The nested receiver turns each widget broadcast
 * into a service start that carries the original broadcast, and handleStart passes it on to the
 * service_start handler. One static BA object, processBA, is built the first time onCreate runs in
 * the process and is shared by the static handlers, which it calls by name through raiseEvent.
 * service_create builds the _rv3 wrapper from the widget layout, and service_start hands it each
 * starting intent.
 */
package com.selronia.musicflashlight;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class widdisco extends android.app.Service {
	/**
	 * Set to the live instance in onCreate and cleared in onDestroy.
	 */
	static widdisco mostCurrent;
	// Forwards widget broadcasts to the service.
	public static class widdisco_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// The received broadcast travels as the b4a_internal_intent extra, so handleStart can
			// recover it instead of this explicit service intent.
			Intent i = new Intent(context, widdisco.class);
			if (intent != null) {
				i.putExtra("b4a_internal_intent", intent);
			}
			
			context.startService(i);
		}
		
	}
	@Override
	public void onCreate() {
		mostCurrent = this;
		// processBA is static, so this setup runs only once per process, including the process
		// globals from main's initializeProcessGlobals, which is found by reflection; later
		// creations reuse it. A reflection failure is rethrown unchecked and aborts creation.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.selronia.musicflashlight", "com.selronia.musicflashlight.widdisco");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
		
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.selronia.musicflashlight.widdisco", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            BA.LogInfo("** Service (widdisco) Create **");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards with zero flags and a startId of zero.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		}
		else {
			// Deferred until the starter service is ready.
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
                    BA.LogInfo("** Service (widdisco) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
				}
			};
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, a service killed by the system is not recreated until a new start
		// request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widdisco) Start **");
    	// htSubs is filled by loadHtSubs in onCreate; if there is no service_start handler,
    	// nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that takes a parameter gets an IntentWrapper holding the unwrapped
    		// broadcast if there is one, or the start intent itself otherwise; a null intent
    		// leaves the wrapper empty.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent")) {
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				}
    				else
    					iw.setObject(intent);
    			}
                
				processBA.raiseEvent(null, "service_start", iw);
    		}
			else {
				processBA.raiseEvent(null, "service_start");
			}
		}
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients can start the service but cannot bind to it.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (widdisco) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The links are cleared only after service_destroy has run, so that handler still sees
        // them set.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The widget's views wrapper, shared by the static handlers and replaced in service_create.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv3 = null;
public com.selronia.musicflashlight.main _main = null;
	public static Class<?> getObject() {
		return widdisco.class;
	}
	public static BA processBA;
    private ServiceHelper _service;
	
public static String _imageview1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Holds an empty wrapper until service_create replaces it with one built from the layout.
_rv3 = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
return "";
}
public static String  _rv3_disabled() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(""));
return "";
}
public static String  _rv3_requestupdate() throws Exception{
// Pushes the views held by _rv3 to the widget when an update is requested.
_rv3.UpdateWidget(processBA);
return "";
}
public static String  _service_create() throws Exception{
// Builds remote views from widdisco_layout, with "rv3" as the event name, which matches the prefix
// of the _rv3_requestupdate and _rv3_disabled handlers.
_rv3 = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widdisco_layout,"widDisco","rv3");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Lets the widget wrapper consume its own intents and raise rv3 events.
_rv3.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()));
return "";
}
}
