/*
 * Turns microphone loudness into a light show. A 100 ms timer reads the loudest sound since its
 * last read and, above a threshold, lights the visible effect panel and may pulse the torch; in
 * manual mode a random level replaces the sound and a dial sets the tick period. Lifecycle
 * callbacks raise named events that the static underscore methods handle. Start-up runs in order:
 * a splash timer opens the camera, then _cam_ready calls _inizio, which loads the Main layout, the
 * timers and the settings. Effects are picked in _mode_click, either by the user or by the auto
 * timer. State is shared through static fields and mostCurrent's view wrappers.
 */
package com.selronia.musicflashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance works at a time. mostCurrent is set in onCreate and onResume and cleared in
 * onPause, and the static handlers reach every view through it, so a handler that runs while it is
 * null fails on its first view access.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees the root layout with a non-zero width. onCreate clears it so
	 * each new instance waits for its own layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process's first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA or finishes an older instance, and it is passed to activity_create as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide timers and dial angles are created once
     * per process, not again for each recreated activity.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built on the first onCreate and kept across recreations.
	 * Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object, null until afterFirstLayout. onResume uses that null to skip
	 * the resume event while creation is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem, for example with the Instructions item added in _inizio, and turned
     * into real menu entries in onCreateOptionsMenu. It stays null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive, so only one instance is shown.
     */
    public static WeakReference<Activity> previousOne;
    
public anywheresoftware.b4a.objects.LabelWrapper _lblfpm = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _skbthreshhigh = null;
/**
 * True when the camera opened and reports usable flash modes. _inizio clears it when the mode
 * query throws or its first entry is the text false, and most flash paths check it first.
 */
public static boolean _okcam = false;
/**
 * Main effect timer. It ticks every 100 ms in sound mode; in manual mode _audlevel sets its period
 * from the dial angle.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * One-shot blanking timer. Effects enable it after lighting up, and _timerflash_tick blacks the
 * panels and disables it again.
 */
public static anywheresoftware.b4a.objects.Timer _timerflash = null;
/**
 * Changes the scene every _numero seconds once auto mode is on. It runs at 4000 ms after _inizio
 * until the settings change it.
 */
public static anywheresoftware.b4a.objects.Timer _timerauto = null;
/**
 * Fires once, 2000 ms after _activity_create, to open the camera, then disables itself.
 */
public static anywheresoftware.b4a.objects.Timer _timersplash = null;
/**
 * Current level: the recorder's peak amplitude in sound mode, or a random 0..29999 value in manual
 * mode. The bars, circle radii, wave height, beat test and needle angle all read it.
 */
public static long _nlevel = 0L;
/**
 * Highest level seen in the current quarter minute, kept by _timer1_tick.
 */
public static int _peakamplitude = 0;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
/**
 * Beats counted since the last per-minute refresh. _timer1_tick multiplies it by 12 for the label
 * and then resets it.
 */
public static int _ntotal = 0;
/**
 * Clock second of the latest sound-mode tick, 0..59.
 */
public static int _nthissec = 0;
/**
 * Clock second of the last per-minute label refresh.
 */
public static int _nlastsec = 0;
/**
 * Foreground colour for the effects. _activity_resume resets it to white.
 */
public static int _colore = 0;
/**
 * Colour used by the manual-mode strobe for the current tick. _timerflash_tick sets it back to
 * black.
 */
public static int _colore2 = 0;
public static int _coloreback = 0;
/**
 * Level above which a sound tick counts as a beat. It is 15000 at start and whenever sound mode is
 * switched on, and _jog_touch sets it from the dial.
 */
public static int _nthreshhigh = 0;
/**
 * Horizontal offset of the next wave segment in _wave. It is reset to 0 after it passes the panel
 * width.
 */
public static int _wavex = 0;
public static boolean _onoff = false;
public xvs.ACL.ACL _cam = null;
public com.rootsoft.audiorecorder.AudioRecorder _recorder = null;
public anywheresoftware.b4a.objects.PanelWrapper _panlight = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checksound = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkauto = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkflash = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmeter = null;
public anywheresoftware.b4a.objects.PanelWrapper _panabstract = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _layer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pancerc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkcol = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _colorpicker = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butonoff = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttswitch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pantorch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panset = null;
public anywheresoftware.b4a.objects.PanelWrapper _jog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _level = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _masterpic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _masterpic2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _recto = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _recto2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can2 = null;
/**
 * Written by _jog_touch as the previous touch point and by _wave as a segment start, so both
 * methods change the same pair.
 */
public static float _x1 = 0f;
public static float _y1 = 0f;
/**
 * Half the dial panel width, set in _inizio. _jog_touch compares the touch height with it when
 * choosing the rotation direction.
 */
public static float _metalevel = 0f;
public anywheresoftware.b4a.objects.ButtonWrapper _btcheckauto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcheckflash = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butmic = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
/**
 * System brightness read at start-up as a 0..1 value. It is restored in preview mode and on pause.
 */
public static float _brightness = 0f;
/**
 * Brightness used in full-screen mode, 0..1. It starts at 1 and follows the brightness seek bar.
 */
public static float _brightnessset = 0f;
public anywheresoftware.b4a.objects.ImageViewWrapper _levelset = null;
/**
 * True only while _jog_touch runs. _timer1_tick skips its needle redraw while it is set.
 */
public static boolean _jogon = false;
public anywheresoftware.b4a.objects.PanelWrapper _panset2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkcolback = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.collections.Map _settings = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttflash = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageled = null;
/**
 * Dial angle in degrees that drives the manual period. It starts at 90 and moves in 2.5 degree
 * steps between 10 and 170.
 */
public static float _angle = 0f;
/**
 * Dial angle for the sound threshold, moved together with _angle in _jog_touch.
 */
public static float _angleset = 0f;
public anywheresoftware.b4a.objects.PanelWrapper _pantorchd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagelaser = null;
public anywheresoftware.b4a.objects.PanelWrapper _panlaser = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _recto3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _masterpic3 = null;
/**
 * Angle of the previous laser picture, used for the rectangle drawn before the new picture.
 */
public static float _angprec = 0f;
public static float _angnew = 0f;
/**
 * Lower bound of the random laser angle. _mode_click resets it to 0, and some Horror and Lights
 * sub-effects raise it.
 */
public static int _angnemeno = 0;
/**
 * Upper bound of the random laser angle, passed to Rnd as its excluded top; 360 by default.
 */
public static int _angnepiu = 0;
public static boolean _first = false;
/**
 * Selected entry of the effect list. It is also the preselected item the next time the list opens.
 */
public static int _position = 0;
/**
 * Sub-effect indexes for each effect, -1 until first chosen. _timerauto_tick overwrites them
 * before each replay.
 */
public static int _position2 = 0;
public static int _position3 = 0;
public static int _position4 = 0;
public static int _position5 = 0;
public static int _position6 = 0;
public static int _position7 = 0;
public static int _position8 = 0;
public static int _position9 = 0;
/**
 * Set after the first _cam_ready, so later camera callbacks take the rebuild branches instead of
 * the start-up one.
 */
public static boolean _iniziato = false;
public static float _anglestep = 0f;
/**
 * Makes _activity_resume exit the application when true; the shown code only ever sets it to
 * false.
 */
public static boolean _notlicensed = false;
/**
 * True while the Led strobe effect owns the camera. _cam_ready and _mode_click switch the
 * microphone around it.
 */
public static boolean _ledstrobe = false;
/**
 * True while this activity holds the camera open. Each flash command in _timer1_tick checks it
 * first.
 */
public static boolean _cameraaccesa = false;
/**
 * Replay flag. While it is set, _mode_click shows no dialogs and applies the stored positions.
 * _timerauto_tick and the flash setting set it, and the end of a completed _mode_click clears it.
 */
public static boolean _ricarica = false;
/**
 * State of the sound-mode checkbox saved before the camera is reopened, read back in _cam_ready.
 */
public static boolean _cksoundprec = false;
/**
 * True for the Dynamics, Horror and Lights effects, whose pictures allow colour changes in the
 * settings.
 */
public static boolean _laserdinamico = false;
/**
 * Size and position of the laser picture as loaded from the layout. _mode_click restores them
 * before each effect.
 */
public static int _imagelaserh = 0;
public static int _imagelaserw = 0;
public static int _imagelaserl = 0;
public static int _imagelasert = 0;
/**
 * Text of the auto item in the settings list, and the auto state itself: Automatic while auto is
 * off, Disable Auto while it is on. The code compares these exact strings.
 */
public static String _automode = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _buttonauto = null;
/**
 * Key of settings entry 0. _inizio changes its text when the device has no usable flash.
 */
public static String _led = "";
/**
 * Display size in pixels, passed to the picture loader.
 */
public static int _dispw = 0;
public static int _disph = 0;
public com.rootsoft.imageprocessing.RSImageProcessing _imgproc = null;
public vb.smart.bitmaps.smartbm _bitmaplib = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _runtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
/**
 * Auto scene time in seconds, at least 5 once it has been set.
 */
public static int _numero = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Allows the current sub-effect to go full screen. It is set for the first sub-effect, and for the
 * second one while the banner loads.
 */
public static boolean _filepermesso = false;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
/**
 * Last ad error message, shown by _label10_click.
 */
public static String _errore = "";
/**
 * True after the ad banner failed to load. It limits the sub-effects and the automatic choices.
 */
public static boolean _noadd = false;
/**
 * True when the chosen sub-effect is locked by the ad error, so a preview click shows that
 * message.
 */
public static boolean _noaddmsg = false;
public com.selronia.musicflashlight.widdisco _widdisco = null;

/**
 * Returns true from onCreate or onResume until onPause, the only span in which mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

    /**
     * The first creation in a process builds processBA and loads the event subs by reflection;
     * later creations finish a paused instance that is still alive. The window is then made full
     * screen without a title, an empty BALayout becomes the content, and WaitForLayout waits until
     * that layout has a size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.selronia.musicflashlight", "com.selronia.musicflashlight.main");
            processBA.loadHtSubs(this.getClass());
            // Device density is stored once, for the dip conversions.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                // A paused, unfinished instance would otherwise stay alive beside this one.
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before the setContentView below; Android throws if
        // they come later.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared so nothing reaches the old instance's runtime object until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so WaitForLayout runs the create sequence again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout has a width, then pins its layout params to the
     * measured size and runs afterFirstLayout once. It stops without action when that work is
     * already done or no instance is current, for example after an early pause.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
	/**
	 * Builds this instance's runtime object and activity wrapper, runs the process and activity
	 * globals, then raises activity_create followed by activity_resume. It returns early whenever
	 * a newer instance has become current, so a stale instance never raises events for another
	 * instance's views.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.selronia.musicflashlight", "com.selronia.musicflashlight.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.selronia.musicflashlight.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first because _activity_create uses the timers they create, together
        // with the wrappers made by the globals event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so that event sees true only on the process's first
		// creation.
		isFirst = false;
		// The create handler may have let another instance become current; the resume event is
		// then left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is rebuilt so items added during create appear.
        // The call goes through reflection so older API levels never call it directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are only stored here; onCreateOptionsMenu turns them into menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method method = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        method.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale so they match the lower-case
			// handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}    
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises its own event instead of a per-item click.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus _click with the item title as sender, and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Lazily cached answers to whether the key handlers exist, so each lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
    /**
     * Runs activity_keypress for a key code. A true or null result consumes the key. A false
     * result finishes the activity for Back and returns false for any other key.
     */
    private class HandleKeyDelayed implements Runnable {
        public int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        // The new intent replaces the stored one, so later getIntent calls see it.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until onResume, the static handlers have no instance through which to reach
        // their views.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so the next onCreate finds no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, and only if its instance is still the current one. The weak
     * reference keeps a pending message from holding a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (main.mostCurrent == null || main.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results go to the runtime first, then to the hook with only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event runs _globals, giving this instance new wrappers and reset per-activity
	 * values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * Runs this module's and the widdisco module's process globals once per process; a checked
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        _process_globals();
		        widdisco._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * Runs once per creation, before the Main layout exists. It stores the system brightness (a stored
 * setting of 128 becomes about 0.502) and the display size, prepares the ad view and the
 * reflection target, shows the splash layout and arms the 2000 ms splash timer. The camera start
 * and the working interface follow through _timersplash_tick, _camactive and _cam_ready.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// The system brightness setting (0..255) is saved scaled to 0..1. It is passed back to
// SetScreenBrightness on pause, on OK of the brightness panel and when returning to the preview.
_brightness = (float)(Double.parseDouble(mostCurrent._ph.GetSettings("screen_brightness"))/255);
// Full brightness is used for full-screen mode until the brightness seek bar changes it.
_brightnessset = (float) (1);
_dispw = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_disph = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"AdView1","ca-app-pub-0000000000000000/0000000000");
mostCurrent._imgproc.Initialize();
// The internal copy of this picture is the file that _caricaimmagine measures in its size log
// line.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"1.jpg");
// _runtime targets the Runtime object, so later RunMethod("maxMemory"/"totalMemory") calls read heap
// figures for the memory labels and the low-memory test.
mostCurrent._runtime.Target = mostCurrent._runtime.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
_timersplash.Initialize(processBA,"timerSplash",(long) (2000));
_timersplash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back while the settings panel is hidden, which is full-screen mode, returns to the preview and
 * is consumed. Otherwise a box asks whether to close: No consumes the key, and Ok runs the pause
 * handler with user-closed true and exits. Other keys return false, so the default handling
 * applies.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
int _result = 0;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._panset.getVisible())) { 
_resizepan();
return true;
 };
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you really want to close the program?","A T T E N T I O N!","Ok","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return true;
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(mostCurrent.activityBA,(Object)("Main"),"Activity_Pause",(Object)(anywheresoftware.b4a.keywords.Common.True));
_activity_pause(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return false;
}
/**
 * Undoes what the running show holds: the ad, the full-screen brightness, the recorder and the
 * wake lock. Only a user-closed pause stops the main timer and exits the application.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._adview1.Pause();
mostCurrent._ph.SetScreenBrightness(processBA,_brightness);
// Every pause stops the recorder and releases the wake lock; _activity_resume takes them again.
// On a pause that is not user-closed, the timers keep running.
if (mostCurrent._recorder.isRecording()) { 
try { 
mostCurrent._recorder.stop();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
 };
mostCurrent._awake.ReleaseKeepAlive();
if (_userclosed) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Runs on every resume. It exits when unlicensed, and it sets the foreground back to white and the
 * background to black, so colours chosen in the settings do not last past a pause.
 */
public static String _activity_resume() throws Exception{
mostCurrent._adview1.Resume();
if (_notlicensed) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
_colore = anywheresoftware.b4a.keywords.Common.Colors.White;
_coloreback = anywheresoftware.b4a.keywords.Common.Colors.Black;
// Once Main is loaded, the wake lock and, in sound mode, the recorder released on pause are taken again.
if (mostCurrent._panset.IsInitialized()) { 
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._checksound.getChecked()) { 
_audio();};
 };
// While the settings panel is showing, resume applies full brightness.
if (mostCurrent._panset.IsInitialized() && mostCurrent._panset.getVisible()) { 
mostCurrent._ph.SetScreenBrightness(processBA,(float) (1));
 };
return "";
}
public static String _adview1_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
/**
 * Marks the banner as failed. _noadd locks the second sub-effect of each effect in _mode_click and
 * keeps _timerauto_tick on first sub-effects. label10 is shown red on black, and _timer1_tick
 * makes it blink. The message is kept for _label10_click.
 */
public static String _adview1_failedtoreceivead(String _errormessage) throws Exception{
_noadd = true;
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label10.setText(BA.ObjectToCharSequence("LIMITED FUNCTIONS! CLICK HERE FOR MORE INFO"));
_errore = _errormessage;
anywheresoftware.b4a.keywords.Common.Log("Fail");
return "";
}
/**
 * A banner that loads later lifts the limits and hides the warning.
 */
public static String _adview1_receivead() throws Exception{
_noadd = false;
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("ReceiveAd");
return "";
}
/**
 * Starts microphone capture only when it is not already recording, so repeated calls from resume,
 * _inizio or the sound switch do not restart it. Output goes to /dev/null so nothing is stored;
 * only the amplitude is used. Any set-up failure is kept as the last exception and reported in a
 * message box.
 */
public static String _audio() throws Exception{
if (mostCurrent._recorder.isRecording()==anywheresoftware.b4a.keywords.Common.False) { 
try { 
mostCurrent._recorder.setAudioSource(mostCurrent._recorder.AS_MIC);
mostCurrent._recorder.setOutputFormat(mostCurrent._recorder.OF_THREE_GPP);
mostCurrent._recorder.setAudioEncoder(mostCurrent._recorder.AE_AMR_NB);
mostCurrent._recorder.setOutputFile("","/dev/null");
mostCurrent._recorder.prepare();
mostCurrent._recorder.start();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox("Maybe an error occurred in try to activate the microphone if there is a problem restart the application","Attention",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Draws the dial needle picture rotated by _rot into the level view, and in manual mode also sets
 * the flash period from _angle. _timer1_tick passes the level divided by 183.84, so a level of
 * 15000 turns it about 81.6 degrees and 32767 about 178. _jog_touch and _butmic_click pass _angle.
 */
public static String _audlevel(float _rot) throws Exception{
if (mostCurrent._checksound.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
// Manual mode turns the wheel angle into a flash period in ms. The wheel keeps _angle between 10
// and 170, so _period runs from 954 (angle 10) down to 66 (angle 170). At the start angle 90, _period = 1010
// - 499.5, truncated to 510, and the label shows Round(60000 / 510) = 118 flashes per minute.
int _period = (int) (1010-(_angle*5.55));
mostCurrent._lblfpm.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(60000/(double)_period)));
_timer1.setInterval((long) (_period));
 };
// The rectangle covers the whole level view. A null source rectangle makes the entire picture fill
// it, and only that area is invalidated.
mostCurrent._recto.Initialize((int) (0),(int) (0),mostCurrent._level.getWidth(),mostCurrent._level.getHeight());
mostCurrent._can.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._masterpic.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._recto.getObject()),_rot);
mostCurrent._level.Invalidate2((android.graphics.Rect)(mostCurrent._recto.getObject()));
return "";
}
public static String _brightness_click() throws Exception{
mostCurrent._panset2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _btcheckauto_click() throws Exception{
_setting_click();
return "";
}
public static String _btcheckflash_click() throws Exception{
_mode_click();
return "";
}
/**
 * Switches sound mode. setChecked raises the checkbox's CheckedChange event, so
 * _checksound_checkedchange starts or stops the recorder and sets the tick interval. Turning sound
 * off draws the threshold dial at angle 0 and redraws the needle, which sets the manual period.
 * Turning it on draws the threshold dial at _angleset.
 */
public static String _butmic_click() throws Exception{
if (mostCurrent._checksound.getChecked()) { 
mostCurrent._butmic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottmicoff.png").getObject()));
mostCurrent._checksound.setChecked(anywheresoftware.b4a.keywords.Common.False);
_setlivello((float) (0),(float) (0));
_audlevel(_angle);
 }else {
mostCurrent._butmic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottmicon.png").getObject()));
mostCurrent._checksound.setChecked(anywheresoftware.b4a.keywords.Common.True);
_setlivello(_angleset,_angleset);
 };
return "";
}
/**
 * Closes the brightness panel and returns to the start-up system brightness used in preview.
 */
public static String _butok_click() throws Exception{
mostCurrent._panset2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ph.SetScreenBrightness(processBA,_brightness);
return "";
}
/**
 * Starts the show when both effect timers are off, and stops it otherwise. Starting prefers the
 * auto timer when auto is on and its toggle is checked, and calls its tick once so a scene appears
 * at once. Stopping disables both timers, blacks the strobe panel and turns the flash off,
 * ignoring camera errors.
 */
public static String _butonoff_click() throws Exception{
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False && _timerauto.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._butonoff.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boton.png").getObject()));
if ((_automode).equals("Disable Auto") && mostCurrent._buttonauto.getChecked()) { 
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerauto_tick();
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._butonoff.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botoff.png").getObject()));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panlight.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
try { 
mostCurrent._cam.FlashOff();
 } 
       catch (Exception e26) {
			processBA.setLastException(e26); };
 };
return "";
}
/**
 * Turns the torch on and straight back off, giving a single short flash.
 */
public static String _buttflash_click() throws Exception{
mostCurrent._cam.FlashTorch();
mostCurrent._cam.FlashOff();
return "";
}
/**
 * Turning auto on swaps the main timer for the auto timer, forces random colours and picks a scene
 * at once. Turning it off reverses this and shows the manual label.
 */
public static String _buttonauto_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label8.setText(BA.ObjectToCharSequence("MODE AUTO "+BA.NumberToString(_numero)+" SEC"));
mostCurrent._buttonauto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (224),(int) (208)));
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.True);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerauto_tick();
 }else {
mostCurrent._label8.setText(BA.ObjectToCharSequence("MODE MANUAL"));
mostCurrent._buttonauto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.False);
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String _buttsetto_click() throws Exception{
_mode_click();
return "";
}
/**
 * Toggles the torch; the flash button is disabled while the torch is on.
 */
public static String _buttswitch_click() throws Exception{
_onoff = anywheresoftware.b4a.keywords.Common.Not(_onoff);
if (_onoff) { 
mostCurrent._buttswitch.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoon.png").getObject()));
mostCurrent._cam.FlashTorch();
mostCurrent._buttflash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._buttswitch.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icooff.png").getObject()));
mostCurrent._cam.FlashOff();
mostCurrent._buttflash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Receives the camera result from the Initialize call in _camactive and hides the progress dialog
 * in every case. The first callback builds the interface through _inizio. Later callbacks with the
 * torch panel showing and a camera that opened rebuild, switch the flash off, show the torch and
 * stop both effect timers. For Led strobe or a flash-setting replay they rebuild, tick the flash
 * box and call _butmic_click when sound was off before.
 */
public static String _cam_ready(boolean _success) throws Exception{
_okcam = _success;
_cameraaccesa = _success;
if (_iniziato==anywheresoftware.b4a.keywords.Common.False) { 
// _iniziato is set only after _inizio, so _inizio still sees the first-start state and adds the
// menu item and settings.
_inizio();
_iniziato = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ if (mostCurrent._pantorch.getVisible() && _success) { 
_inizio();
_reset();
if ((mostCurrent._cam.getCurrentFlashMode()).toUpperCase().equals("ON")) { 
mostCurrent._cam.FlashOff();
 };
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pantorch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerflash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (_ledstrobe) { 
_inizio();
_reset();
mostCurrent._checkflash.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_cksoundprec==anywheresoftware.b4a.keywords.Common.False) { 
_butmic_click();};
 }else 
{ if (_ricarica) { 
_inizio();
mostCurrent._checkflash.setChecked(anywheresoftware.b4a.keywords.Common.True);
// _ricarica is still set here, so _mode_click reapplies the stored effect without dialogs and then
// clears the flag.
_mode_click();
if (_cksoundprec==anywheresoftware.b4a.keywords.Common.False) { 
_butmic_click();};
_cksoundprec = anywheresoftware.b4a.keywords.Common.False;
 }}}}
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Shows a wait dialog and yields once so it can draw before the camera opens. The camera reports
 * back through the cam event, which runs _cam_ready and hides the dialog.
 */
public static String _camactive() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Wait..."));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._cam.Initialize(mostCurrent.activityBA,(android.app.Activity)(mostCurrent._activity.getObject()),"cam");
return "";
}
/**
 * Copies the chosen asset to internal storage as master.jpg and loads it into masterpic3 for
 * _laser. For example, a 192 MB maximum heap with 170 MB total and 15 MB native leaves 7 MB, under
 * 12, so the reduced loader is used, _position becomes 10 and a toast warns. Otherwise the picture
 * loads with the display width and height.
 */
public static String _caricaimmagine(String _file) throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"master.jpg");
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._bitmaplib.HowBig(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/1.jpg")+" SIZE after");
// load the picture at reduced size when less than 12 MB of memory are left
if (anywheresoftware.b4a.keywords.Common.Round2((BA.ObjectToNumber(mostCurrent._runtime.RunMethod("maxMemory"))-BA.ObjectToNumber(mostCurrent._runtime.RunMethod("totalMemory"))-mostCurrent._bitmaplib.nativeUsage())/(double)1048576,(int) (2))<12) { 
mostCurrent._masterpic3.setObject((android.graphics.Bitmap)(mostCurrent._bitmaplib.loadbitmap2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/master.jpg",(int) (2),anywheresoftware.b4a.keywords.Common.True)));
_position = (int) (10);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("LOW MEMORY"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._masterpic3.setObject((android.graphics.Bitmap)(mostCurrent._bitmaplib.loadbitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"/master.jpg",_dispw,_disph)));
 };
return "";
}
/**
 * Draws eight circle outlines around the panel centre with radii of the level divided by 60, 80,
 * 100, 120, 160, 220, 300 and 400. At a level of 24000 the radii are 400, 300, 240, 200, 150,
 * about 109, 80 and 60 pixels, and the outer stroke is 400 / 5 = 80 pixels plus 2 dip. With random
 * colours on, each ring gets its own colour.
 */
public static String _cerchi() throws Exception{
 int _col = 0;
float _mezzo = 0f;
// The background is repainted with _coloreback before the canvas is attached again for this call.
mostCurrent._pancerc.setColor(_coloreback);
mostCurrent._layer.Initialize((android.view.View)(mostCurrent._pancerc.getObject()));
_col = _colore;
_mezzo = (float) (_nlevel/(double)60);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)5+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)80);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)10+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)100);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)15+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)120);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)20+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)160);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)25+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)220);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)30+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)300);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)35+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
_mezzo = (float) (_nlevel/(double)400);
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._layer.DrawCircle((float) (mostCurrent._pancerc.getWidth()/(double)2),(float) (mostCurrent._pancerc.getHeight()/(double)2),_mezzo,_col,anywheresoftware.b4a.keywords.Common.False,(float) (_mezzo/(double)40+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._pancerc.Invalidate();
return "";
}
/**
 * Sound on: 100 ms ticks, threshold 15000, flash off and recording started. Sound off: the tick
 * interval becomes _angle milliseconds (90 at the start angle), the threshold becomes 50, and the
 * flash and recorder are stopped. Errors from either stop call are kept as the last exception.
 */
public static String _checksound_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_timer1.setInterval((long) (100));
_nthreshhigh = (int) (15000);
try { 
mostCurrent._cam.FlashOff();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
_audio();
 }else {
_timer1.setInterval((long) (_angle));
_nthreshhigh = (int) (50);
try { 
mostCurrent._cam.FlashOff();
mostCurrent._recorder.stop();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); };
 };
return "";
}
/**
 * Picks a banner height from screen size and orientation. Below 6 inches it is 32 dip in landscape
 * and 50 in portrait; from 6 inches up it is 90 dip in portrait and 50 in landscape. A square
 * screen gets 50 in both ranges.
 */
public static int  _getaddviewheight() throws Exception{
 double _screensize = 0;
_screensize = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
if (_screensize<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 };
return 0;
}
/**
 * Runs for each new activity instance through the globals event. Every view wrapper is recreated
 * empty and the per-activity values are reset. Sub-effect positions start at -1, so their lists
 * open with no entry preselected, while the effect list starts at 0. _automode Automatic means
 * auto is off. Dial angles and timers live in _process_globals and keep their values.
 */
public static String _globals() throws Exception{
_nlevel = 0L;
_peakamplitude = 0;
mostCurrent._lblfpm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._skbthreshhigh = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_ntotal = (int) (0);
_nthissec = (int) (0);
_nlastsec = (int) (0);
_colore = 0;
_colore2 = 0;
_coloreback = 0;
_nthreshhigh = (int) (15000);
mostCurrent._cam = new xvs.ACL.ACL();
mostCurrent._recorder = new com.rootsoft.audiorecorder.AudioRecorder();
mostCurrent._panlight = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._checksound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkauto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkflash = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panmeter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panabstract = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._layer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_wavex = 0;
mostCurrent._pancerc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkcol = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._colorpicker = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
mostCurrent._butonoff = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttswitch = new anywheresoftware.b4a.objects.ButtonWrapper();
_onoff = false;
mostCurrent._pantorch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panset = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._level = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._masterpic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._masterpic2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._recto = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._recto2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_x1 = 0f;
_y1 = 0f;
_metalevel = 0f;
mostCurrent._btcheckauto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcheckflash = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butmic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
_brightness = 0f;
_brightnessset = 0f;
mostCurrent._levelset = new anywheresoftware.b4a.objects.ImageViewWrapper();
_jogon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panset2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkcolback = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._settings = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._buttflash = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageled = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pantorchd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imagelaser = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panlaser = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._can3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._recto3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._masterpic3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_angprec = (float) (0);
_angnew = (float) (0);
_angnemeno = 0;
_angnepiu = (int) (0);
_first = anywheresoftware.b4a.keywords.Common.False;
_position = (int) (0);
_position2 = -1;
_position3 = -1;
_position4 = -1;
_position5 = -1;
_position6 = -1;
_position7 = -1;
_position8 = -1;
_position9 = -1;
_iniziato = anywheresoftware.b4a.keywords.Common.False;
_notlicensed = anywheresoftware.b4a.keywords.Common.False;
_ledstrobe = anywheresoftware.b4a.keywords.Common.False;
_cameraaccesa = anywheresoftware.b4a.keywords.Common.False;
_ricarica = anywheresoftware.b4a.keywords.Common.False;
_cksoundprec = anywheresoftware.b4a.keywords.Common.False;
_laserdinamico = anywheresoftware.b4a.keywords.Common.False;
_imagelaserh = 0;
_imagelaserw = 0;
_imagelaserl = 0;
_imagelasert = 0;
_automode = "Automatic";
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._buttonauto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_led = "Combine flash with display";
_dispw = 0;
_disph = 0;
mostCurrent._imgproc = new com.rootsoft.imageprocessing.RSImageProcessing();
mostCurrent._bitmaplib = new vb.smart.bitmaps.smartbm();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._runtime = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
_numero = 0;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_filepermesso = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
_errore = "";
_noadd = anywheresoftware.b4a.keywords.Common.False;
_noaddmsg = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String _gototorch() throws Exception{
mostCurrent._pantorch.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Switches from the effect screen to the display torch at full brightness. It unticks the flash
 * box and releases the camera; with _cameraaccesa false, _timer1_tick sends no flash commands.
 */
public static String _gototorchd() throws Exception{
mostCurrent._ph.SetScreenBrightness(processBA,(float) (1));
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pantorchd.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._checkflash.getChecked()) { 
mostCurrent._checkflash.setChecked(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._cam.Release();
_cameraaccesa = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Builds the working interface. It is called from _cam_ready at start-up and again each time the
 * camera is reopened. It loads the Main layout, the first-run instructions, the dial pictures and
 * canvases, re-creates the three effect timers and probes the flash. On the first call only, it
 * adds the menu item and fills the settings map. It ends by starting the main timer, toggling
 * sound through _butmic_click and placing the ad banner.
 */
public static String _inizio() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = null;
anywheresoftware.b4a.objects.collections.List _toggle = null;
String _firstmode = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
mostCurrent._awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Every view access below depends on this layout having been loaded.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// A missing FirstTime file marks the first run. _first makes the instructions show their longer
// text and lets _nocam warn, and the empty file written here stops both on later runs.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstTime")==anywheresoftware.b4a.keywords.Common.False) { 
_first = anywheresoftware.b4a.keywords.Common.True;
_instructions_click();
_out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_out.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"FirstTime",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.Close();
 };
// The laser picture's layout geometry is saved before any effect changes it; _mode_click restores
// it.
_imagelaserh = mostCurrent._imagelaser.getHeight();
_imagelaserw = mostCurrent._imagelaser.getWidth();
_imagelasert = mostCurrent._imagelaser.getTop();
_imagelaserl = mostCurrent._imagelaser.getLeft();
_metalevel = (float) (mostCurrent._jog.getWidth()/(double)2);
mostCurrent._masterpic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"level3.png");
mostCurrent._masterpic2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"leve5.png");
mostCurrent._levelset.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._level.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._can.Initialize((android.view.View)(mostCurrent._level.getObject()));
mostCurrent._can2.Initialize((android.view.View)(mostCurrent._levelset.getObject()));
_peakamplitude = (int) (0);
_nlevel = (long) (0);
// The timers are initialized again on each call, and both effect timers stay disabled until the
// state below is set.
_timerflash.Initialize(processBA,"timerflash",(long) (50));
_timer1.Initialize(processBA,"timer1",(long) (100));
_timerauto.Initialize(processBA,"timerAuto",(long) (4000));
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_toggle = new anywheresoftware.b4a.objects.collections.List();
_toggle.Initialize();
// Probes the flash by turning the torch on and reading the supported modes. A first mode of the
// text false, or a camera that did not open, disables the flash box; any exception also clears
// _okcam.
try { 
mostCurrent._cam.FlashTorch();
_toggle.AddAll((anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), mostCurrent._cam.getSupportedFlashMode()));
_firstmode = BA.ObjectToString(_toggle.Get((int) (0)));
if (_okcam==anywheresoftware.b4a.keywords.Common.False || _firstmode.equals("false")) { 
mostCurrent._checkflash.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkflash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_okcam = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
_okcam = anywheresoftware.b4a.keywords.Common.False;
 };
_nocam();
// On the first start the camera is released again unless a mode needs it; later calls keep it
// open.
if (_ledstrobe==anywheresoftware.b4a.keywords.Common.False && _iniziato==anywheresoftware.b4a.keywords.Common.False && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cam.Release();
_cameraaccesa = anywheresoftware.b4a.keywords.Common.False;
 };
// The threshold dial is first drawn at 90 degrees, matching the start value of _angleset.
_setlivello((float) (90),(float) (90));
// Only the first call adds the menu item and builds the settings, so later rebuilds keep the
// user's choices.
if (_iniziato==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Instructions"),"Instructions");
if (_okcam==anywheresoftware.b4a.keywords.Common.False) { 
// Without usable flash the key text says so, and _setting_click then warns instead of opening the
// camera.
_led = "Use camera flash (Not supp. in your dev.)";};
mostCurrent._settings.Initialize();
// _settings is read by position, not by key. Index 0 is the combine-flash flag; its key _led has
// different text when the camera lacks flash. Index 1 is "Show flash for Minute", which controls
// _label2 and _lblfpm. The entries must be put in this order.
mostCurrent._settings.Put((Object)(_led),(Object)(mostCurrent._checkflash.getChecked()));
mostCurrent._settings.Put((Object)("Show flash for Minute"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (mostCurrent._checksound.getChecked() && mostCurrent._recorder.isRecording()==anywheresoftware.b4a.keywords.Common.False) { 
_audio();};
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
mostCurrent._lblfpm.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
// Toggles sound mode once, which also redraws the dials and sets the timer interval.
_butmic_click();
// The banner is added at 320 x 50 dip at the top left. If adding fails, for example because the
// view is still attached from an earlier call, which Android rejects, every copy is removed from
// the view tree and the banner is added again.
try { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
anywheresoftware.b4a.keywords.Common.Log("no adview1");
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
final int _viewcount = _views.getSize()
;int _index = 0;
;
for (; _index < _viewcount;_index++){
_view.setObject((android.view.View)(_views.Get(_index)));
if (_view.equals((android.view.View)(mostCurrent._adview1.getObject()))) { 
_view.RemoveView();};
 }
};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._activity.IsInitialized()));
// Centres the 320 dip banner: on a 360 dip wide screen its left edge is 180 - 160 = 20 dip.
mostCurrent._adview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))));
mostCurrent._adview1.LoadAd();
// label10 covers the banner area, so the ad warning appears in its place.
mostCurrent._label10.setLeft(mostCurrent._adview1.getLeft());
mostCurrent._label10.setHeight(mostCurrent._adview1.getHeight());
mostCurrent._label10.setTop(mostCurrent._adview1.getTop());
mostCurrent._label10.setWidth(mostCurrent._adview1.getWidth());
return "";
}
/**
 * The first-run version adds a line about reopening this text from the menu.
 */
public static String _instructions_click() throws Exception{
if (_first) { 
anywheresoftware.b4a.keywords.Common.Msgbox("YOU CAN SEE THIS INSTRUCTIONS AGAIN BY CLICKING ON MENU BUTTON ON YOUR DEVICE.\n\n"+"'Light jockey' works with music picked from the phone microphone. If you want you can operate manually (only with some effects) using the button with the design of the microphone. When you rotate the wheel on center, you can set the sound sensitivity or the effect speed in manual mode. The X Button on the left choose various effects and the right choose the colors and other settings. When automatic mode is select the scenes will be played randomly and their slide time is setting by your initial choice. With some effects like strobe display, Lights, dynamic, Horror, you can make the color in random or fixed by choosing your favorite color in the set menu. Click on preview effect on the top for expand it to full screen. you can set the brightness from setting menu and it will take effect only when you expand it in full screen. The pro version includes two torches and you can launch them from two widgets on your phone homescreen.","Instructions",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("'Light jockey' works with music picked from the phone microphone. If you want you can operate manually (only with some effects) using the button with the design of the microphone. When you rotate the wheel on center, you can set the sound sensitivity or the effect speed in manual mode. The X Button on the left choose various effects and the right choose the colors and other settings. When automatic mode is select the scenes will be played randomly and their slide time is setting by your initial choice. With some effects like strobe display, Lights, dynamic, Horror, you can make the color in random or fixed by choosing your favorite color in the set menu. Click on preview effect on the top for expand it to full screen. you can set the brightness from setting menu and it will take effect only when you expand it in full screen. The pro version includes two torches and you can launch them from two widgets on your phone homescreen.","Instructions",mostCurrent.activityBA);
 };
return "";
}
/**
 * Turns finger moves on the dial into angle steps. The side of the touch, the move compared with
 * the previous point, and the height compared with _metalevel choose up or down. Each event moves
 * both angles by 2.5 degrees. Stepping up stops once both reach 168 or more, and stepping down
 * once both are 10 or less, so from 90 the angles stay between 10 and 170, which is 32 steps
 * either way.
 */
public static String _jog_touch(int _action,float _x,float _y) throws Exception{
float _angoldex = 0f;
_jogon = anywheresoftware.b4a.keywords.Common.True;
_angoldex = _angle;
if (_x<mostCurrent._jog.getWidth()/(double)2) { 
// Left half: a move up, a move right while above _metalevel, or a move left while below it turns
// the dial up; any other move turns it down.
if ((_x>_x1 && _y<_metalevel) || (_y<_y1)) { 
if (_angle<168 || _angleset<168) { 
_angle = (float) ((_angle+_anglestep)%360);
_angleset = (float) ((_angleset+_anglestep)%360);
 };
 }else if ((_x<_x1 && _y>_metalevel)) { 
if (_angle<168 || _angleset<168) { 
_angle = (float) ((_angle+_anglestep)%360);
_angleset = (float) ((_angleset+_anglestep)%360);
 };
 }else if (_angleset>10 || _angle>10) { 
_angle = (float) ((_angle-_anglestep)%360);
_angleset = (float) ((_angleset-_anglestep)%360);
 };
 }else {
// Right half: the same tests apply, except that a downward move, rather than an upward one, turns
// the dial up.
if ((_x>_x1 && _y<_metalevel) || (_y>_y1)) { 
if (_angleset<168 || _angle<168) { 
_angle = (float) ((_angle+_anglestep)%360);
_angleset = (float) ((_angleset+_anglestep)%360);
 };
 }else if ((_x<_x1 && _y>_metalevel)) { 
if (_angle<168 || _angleset<168) { 
_angle = (float) ((_angle+_anglestep)%360);
_angleset = (float) ((_angleset+_anglestep)%360);
 };
 }else if (_angleset>10 || _angle>10) { 
_angle = (float) ((_angle-_anglestep)%360);
_angleset = (float) ((_angleset-_anglestep)%360);
 };
 };
// For example, an _angleset of 90 gives 90 × 183.33 = 16499.7, truncated to 16499; the range 10 to
// 170 gives thresholds from 1833 to 31166.
_nthreshhigh = (int) (_angleset*183.33);
// Sound mode redraws the threshold dial; manual mode redraws the needle, which also retimes the
// main timer.
if (mostCurrent._checksound.getChecked()) { 
_setlivello(_angleset,_angoldex);}
else {
_audlevel(_angle);};
_jogon = anywheresoftware.b4a.keywords.Common.False;
// Saved as the previous point for the next touch event.
_x1 = _x;
_y1 = _y;
return "";
}
public static String _label10_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(_errore+" Some functions are limited for solve check your connection and restart the app","BANNER ERROR!",mostCurrent.activityBA);
return "";
}
/**
 * Draws one laser frame. The panel takes the fixed colour or a random one, and the picture is
 * drawn rotated to a new random angle from _angnemeno to _angnepiu - 1, after the rectangle at the
 * previous angle. The blanking timer is then armed so _timerflash_tick hides the picture again. In
 * sound mode this runs only on beats; in manual mode it runs on every tick.
 */
public static String _laser() throws Exception{
int _col = 0;
_col = _colore;
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._panlaser.setColor(_col);
_angprec = _angnew;
_angnew = (float) (anywheresoftware.b4a.keywords.Common.Rnd(_angnemeno,_angnepiu));
mostCurrent._imagelaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._recto3.Initialize((int) (0),(int) (0),mostCurrent._imagelaser.getWidth(),mostCurrent._imagelaser.getHeight());
if (mostCurrent._can3!= null) { 
mostCurrent._can3.DrawRectRotated((android.graphics.Rect)(mostCurrent._recto3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.True,(float) (1.0),_angprec);
mostCurrent._can3.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._masterpic3.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._recto3.getObject()),_angnew);
mostCurrent._can3.RemoveClip();
 };
mostCurrent._imagelaser.Invalidate();
mostCurrent._imagelaser.Invalidate2((android.graphics.Rect)(mostCurrent._recto3.getObject()));
_timerflash.setInterval((long) (100));
_timerflash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerflash.setInterval((long) (50));
return "";
}
/**
 * Lights the six level bars. Each bar is opaque above its threshold (100, 5000, 10000, 16000,
 * 22000 or 26500) and faint, at alpha 50, below it. Bars 1 to 3 are yellow-green, 4 and 5 yellow,
 * 6 red. A level of 12000 lights bars 1 to 3; in manual mode a random 0..29999 lights bar 6 in
 * about 12% of ticks.
 */
public static String _meter() throws Exception{
mostCurrent._panmeter.setColor(_coloreback);
if (_nlevel>100) { 
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (255),(int) (47)));}
else {
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (173),(int) (255),(int) (47)));};
if (_nlevel>5000) { 
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (255),(int) (47)));}
else {
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (173),(int) (255),(int) (47)));};
if (_nlevel>10000) { 
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (255),(int) (47)));}
else {
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (173),(int) (255),(int) (47)));};
if (_nlevel>16000) { 
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (0)));}
else {
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (0)));};
if (_nlevel>22000) { 
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (0)));}
else {
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (0)));};
if (_nlevel>26500) { 
mostCurrent._panel6.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));}
else {
mostCurrent._panel6.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (0),(int) (0)));};
return "";
}
/**
 * Applies an effect. Unless _ricarica replays stored positions, it asks for the effect and the
 * sub-effect; it then hides the previous panels through _reset, shows the needed panel and loads
 * the picture. A cancelled top list changes nothing. A cancelled sub-list returns before _reset,
 * leaving the old effect showing. Each pass first clears the full-screen permission, so only
 * sub-effects that set it again can expand.
 */
public static String _mode_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _effects = null;
boolean _wasledstrobe = false;
anywheresoftware.b4a.objects.collections.List _subeffects = null;
_effects = new anywheresoftware.b4a.objects.collections.List();
_filepermesso = anywheresoftware.b4a.keywords.Common.False;
_noaddmsg = anywheresoftware.b4a.keywords.Common.False;
_effects.Initialize();
// The list order sets the _position values used in the switch below and chosen by _timerauto_tick.
_effects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Display strobe","Drawings","Multi Laser","Green Laser","Blue Laser","Abstract","Dynamics","Horror","Lights","Led strobe"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position = anywheresoftware.b4a.keywords.Common.InputList(_effects,BA.ObjectToCharSequence("Select mode"),_position,mostCurrent.activityBA);};
// CANCEL is ignored while replaying.
if (_position!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL || _ricarica) { 
// With the torch panel showing, the camera is released unless Dynamics (index 6) is chosen or the
// flash box is ticked.
if (mostCurrent._pantorch.getVisible() && _position!=6 && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._checkflash.getChecked())) { 
mostCurrent._cam.Release();
_cameraaccesa = anywheresoftware.b4a.keywords.Common.False;
 };
_laserdinamico = anywheresoftware.b4a.keywords.Common.False;
// Leaving Led strobe toggles sound once here; the second toggle at the end of a completed pass
// turns it back.
if (_ledstrobe) { 
_butmic_click();
_ledstrobe = anywheresoftware.b4a.keywords.Common.False;
_wasledstrobe = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._imagelaser.setHeight(_imagelaserh);
mostCurrent._imagelaser.setWidth(_imagelaserw);
mostCurrent._imagelaser.setTop(_imagelasert);
mostCurrent._imagelaser.setLeft(_imagelaserl);
// The default random laser angle covers the full turn, 0 to 359; some Horror and Lights
// sub-effects narrow it.
_angnemeno = (int) (0);
_angnepiu = (int) (360);
_subeffects = new anywheresoftware.b4a.objects.collections.List();
_subeffects.Initialize();
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
// Display strobe needs only the colour panel, which _timer1_tick colours on beats.
case 0: {
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: STROBE"));
mostCurrent._panmeter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panabstract.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancerc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pantorch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panlight.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panlight.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Drawings: sub-effect 0, 1 or 2 shows the level bars, the wave or the circles. The label then
// reads, for example, EFX: Drawings -> Wave.
case 1: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 DBlevel","Wave","Circle"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position2 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position2,mostCurrent.activityBA);};
if (_position2==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position2))));
_reset();
switch (BA.switchObjectToInt(_position2,(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._panmeter.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._panabstract.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._pancerc.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
break; }
// The picture effects below share one pattern. The first sub-effect always allows full screen. The
// second allows it only while the banner loads and otherwise records the ad lock. The rest allow
// neither, so a preview click shows the locked message.
case 2: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 Laser1","\u2713 Laser2","Laser3","Laser4","Laser5","Laser6","Laser7","Laser8","Laser9","Laser10","Laser11"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position3 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position3,mostCurrent.activityBA);};
if (_position3==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position3))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The canvas is attached to the laser picture after _reset, because _laser draws through it.
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
switch (BA.switchObjectToInt(_position3,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("v4.jpg");
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("v5.jpg");
 break; }
case 2: {
_caricaimmagine("v6.jpg");
 break; }
case 3: {
_caricaimmagine("15.jpg");
 break; }
case 4: {
_caricaimmagine("v10.jpg");
 break; }
case 5: {
_caricaimmagine("v11.jpg");
 break; }
case 6: {
_caricaimmagine("v6.jpg");
 break; }
case 7: {
_caricaimmagine("11.jpg");
 break; }
case 8: {
_caricaimmagine("12.jpg");
 break; }
case 9: {
_caricaimmagine("13.jpg");
 break; }
case 10: {
_caricaimmagine("14.jpg");
 break; }
}
;
 break; }
case 3: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 G-Laser1","\u2713 G-Laser2","G-Laser3","G-Laser4","G-Laser5","G-Laser6","G-Laser7"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position4 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position4,mostCurrent.activityBA);};
if (_position4==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position4))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
switch (BA.switchObjectToInt(_position4,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("1v.jpg");
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("3v.jpg");
 break; }
case 2: {
_caricaimmagine("4v.jpg");
 break; }
case 3: {
_caricaimmagine("v6v.jpg");
 break; }
case 4: {
_caricaimmagine("3w.jpg");
 break; }
case 5: {
_caricaimmagine("2v.jpg");
 break; }
case 6: {
_caricaimmagine("5v.jpg");
 break; }
}
;
 break; }
case 4: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 B-Laser1","\u2713 B-Laser2","B-Laser3","B-Laser4","B-Laser5","B-Laser6","B-Laser7","B-Laser8","B-Laser9","B-Laser10","B-Laser10","B-Laser11"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position5 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position5,mostCurrent.activityBA);};
if (_position5==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position5))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
switch (BA.switchObjectToInt(_position5,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("1w.jpg");
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("2w.jpg");
 break; }
case 2: {
_caricaimmagine("7.jpg");
 break; }
case 3: {
_caricaimmagine("8.jpg");
 break; }
case 4: {
_caricaimmagine("2.jpg");
 break; }
case 5: {
_caricaimmagine("9.jpg");
 break; }
case 6: {
_caricaimmagine("10.jpg");
 break; }
case 7: {
_caricaimmagine("3.jpg");
 break; }
case 8: {
_caricaimmagine("1.jpg");
 break; }
case 9: {
_caricaimmagine("4.jpg");
 break; }
case 10: {
_caricaimmagine("17.jpg");
 break; }
case 11: {
_caricaimmagine("18.jpg");
 break; }
}
;
 break; }
case 5: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 Smokel","\u2713 Smoke2","Smoke3","Smoke4","Color Light","Bubblel","Bubble2","Bubble3","Bubble4","Magic","Galaxy","Spark","Sun1","Sun2","Sun3","Sun4","Red Galaxy","Elettric ray","Color ball","Light Ball","Colors ray","Colors line","Mini ball"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position6 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position6,mostCurrent.activityBA);};
if (_position6==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position6))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
switch (BA.switchObjectToInt(_position6,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("a1.jpg");
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("a2.jpg");
 break; }
case 2: {
_caricaimmagine("v1.jpg");
 break; }
case 3: {
_caricaimmagine("v2.jpg");
 break; }
case 4: {
_caricaimmagine("v16.jpg");
 break; }
case 5: {
_caricaimmagine("v12.jpg");
 break; }
case 6: {
_caricaimmagine("v13.jpg");
 break; }
case 7: {
_caricaimmagine("v14.jpg");
 break; }
case 8: {
_caricaimmagine("d5.jpg");
 break; }
case 9: {
_caricaimmagine("v3.jpg");
 break; }
case 10: {
_caricaimmagine("v15.jpg");
 break; }
case 11: {
_caricaimmagine("a3.jpg");
 break; }
case 12: {
_caricaimmagine("d3.jpg");
 break; }
case 13: {
_caricaimmagine("d4.jpg");
 break; }
case 14: {
_caricaimmagine("d1.jpg");
 break; }
case 15: {
_caricaimmagine("d2.jpg");
 break; }
case 16: {
_caricaimmagine("d6.jpg");
 break; }
case 17: {
_caricaimmagine("d7.jpg");
 break; }
case 18: {
_caricaimmagine("d8.jpg");
 break; }
case 19: {
_caricaimmagine("d9.jpg");
 break; }
case 20: {
_caricaimmagine("d11.jpg");
 break; }
case 21: {
_caricaimmagine("d12.jpg");
 break; }
case 22: {
_caricaimmagine("d10v.jpg");
 break; }
}
;
 break; }
case 6: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 Star1","\u2713 Star2","Star3","Star4","Star5","Star6","Star7","Star8","Circle1","Circle2","Flower1"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position7 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position7,mostCurrent.activityBA);};
if (_position7==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position7))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
// Dynamics, Horror and Lights allow colour settings, and when the user picks them they start with
// random colours.
_laserdinamico = anywheresoftware.b4a.keywords.Common.True;
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.True);};
switch (BA.switchObjectToInt(_position7,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("s1.png");
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("s2.png");
 break; }
case 2: {
_caricaimmagine("s3.png");
 break; }
case 3: {
_caricaimmagine("s4.png");
 break; }
case 4: {
_caricaimmagine("s5.png");
 break; }
case 5: {
_caricaimmagine("s6.png");
 break; }
case 6: {
_caricaimmagine("s7.png");
 break; }
case 7: {
_caricaimmagine("s8.png");
 break; }
case 8: {
_caricaimmagine("c1.png");
 break; }
case 9: {
_caricaimmagine("c2.png");
 break; }
case 10: {
_caricaimmagine("f1.png");
 break; }
}
;
 break; }
case 7: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 Eye1","\u2713 Eye2","Eye3","Eye4","Eye5","Eye6","Skull1","Skull2"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position8 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position8,mostCurrent.activityBA);};
if (_position8==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position8))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
_laserdinamico = anywheresoftware.b4a.keywords.Common.True;
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.True);};
switch (BA.switchObjectToInt(_position8,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("o1.png");
// Eyes swing between 90 and 109 degrees, since Rnd excludes the upper bound 110.
_angnemeno = (int) (90);
_angnepiu = (int) (110);
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("o2.png");
_angnemeno = (int) (90);
_angnepiu = (int) (110);
 break; }
case 2: {
_caricaimmagine("o3.png");
_angnemeno = (int) (80);
_angnepiu = (int) (120);
 break; }
case 3: {
_caricaimmagine("o4.png");
_angnemeno = (int) (80);
_angnepiu = (int) (120);
 break; }
case 4: {
_caricaimmagine("o5.png");
_angnemeno = (int) (80);
_angnepiu = (int) (120);
 break; }
case 5: {
_caricaimmagine("o6.png");
_angnemeno = (int) (80);
_angnepiu = (int) (120);
 break; }
// Skulls rotate only between 0 and 19 degrees.
case 6: {
_caricaimmagine("h1.png");
_angnemeno = (int) (0);
_angnepiu = (int) (20);
 break; }
case 7: {
_caricaimmagine("h2.png");
_angnemeno = (int) (0);
_angnepiu = (int) (20);
 break; }
}
;
 break; }
case 8: {
_subeffects.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u2713 Light1","\u2713 Light2","Light3","Light4","Light5","Light6","Light7"}));
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
_position9 = anywheresoftware.b4a.keywords.Common.InputList(_subeffects,BA.ObjectToCharSequence("Select mode"),_position9,mostCurrent.activityBA);};
if (_position9==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL && _ricarica==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))+" -> "+BA.ObjectToString(_subeffects.Get(_position9))));
_reset();
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._imagelaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._can3.Initialize((android.view.View)(mostCurrent._imagelaser.getObject()));
_laserdinamico = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(_position9,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_filepermesso = anywheresoftware.b4a.keywords.Common.True;
_caricaimmagine("l1.png");
_angnemeno = (int) (0);
_angnepiu = (int) (20);
 break; }
case 1: {
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_filepermesso = anywheresoftware.b4a.keywords.Common.True;}
else {
_noaddmsg = anywheresoftware.b4a.keywords.Common.True;};
_caricaimmagine("l2.png");
 break; }
case 2: {
_caricaimmagine("l3.png");
 break; }
case 3: {
_caricaimmagine("l4.png");
 break; }
case 4: {
_caricaimmagine("l5.png");
 break; }
case 5: {
_caricaimmagine("l6.png");
 break; }
case 6: {
_caricaimmagine("l7.png");
 break; }
}
;
 break; }
// Led strobe needs working flash and auto off. _nocam runs, the sound state is saved, the camera
// is reopened and the threshold dial redrawn; _cam_ready completes the switch in its Led strobe
// branch.
case 9: {
if (_okcam) { 
if ((_automode).equals("Automatic")) { 
_nocam();
if (_okcam) { 
mostCurrent._label9.setText(BA.ObjectToCharSequence("EFX: "+BA.ObjectToString(_effects.Get(_position))));
_ledstrobe = anywheresoftware.b4a.keywords.Common.True;
_cksoundprec = mostCurrent._checksound.getChecked();
_camactive();
_setlivello(_angleset,_angleset);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Disable auto mode to use this feature","Attention",mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("This function is not supported in your device!","Attention",mostCurrent.activityBA);
 };
 break; }
}
;
// Clearing the replay flag here ends a replay started by the auto timer or by the flash setting.
_ricarica = anywheresoftware.b4a.keywords.Common.False;
if (_wasledstrobe) { 
_butmic_click();};
anywheresoftware.b4a.keywords.Common.Log("___________________________________________________");
 };
return "";
}
/**
 * Warns about missing flash only on the first run, then clears _first so later calls stay silent.
 */
public static String _nocam() throws Exception{
if (_okcam==anywheresoftware.b4a.keywords.Common.False && _first==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("camera flash is not supporeted in your device some functions are disable","Attention",mostCurrent.activityBA);
 };
_first = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * A preview click expands to full screen only when the current sub-effect allows it and the ad
 * error has not locked it. Otherwise a message offers CONTINUE or GET PRO; GET PRO comes back as
 * CANCEL and opens the app page in the browser.
 */
public static String _panabstract_click() throws Exception{
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
if (_filepermesso==anywheresoftware.b4a.keywords.Common.True && _noaddmsg==anywheresoftware.b4a.keywords.Common.False) { 
_resizepan();
 }else if(_noaddmsg==anywheresoftware.b4a.keywords.Common.True) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("EFX NOT AVAILABLE FOR A BANNER ERROR","EFX LOCK","CONTINUE","GET PRO","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.musicflash")));
 };
 }else {
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("EFX NOT AVAILABLE GET PRO VERSION","EFX LOCK","CONTINUE","GET PRO","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.musicflash")));
 };
 };
return "";
}
/**
 * The circles never expand; a click only shows the locked message.
 */
public static String _pancerc_click() throws Exception{
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("THIS EFX IS NOT AVAILABLE IN FULL SCREEN IN LIGHT VERSION GET PRO","EFX LOCK","CONTINUE","GET PRO","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.musicflash")));
 };
return "";
}
/**
 * Laser pictures follow the same lock rule as the wave panel.
 */
public static String _panlaser_click() throws Exception{
_panabstract_click();
return "";
}
/**
 * The strobe panel always expands.
 */
public static String _panlight_click() throws Exception{
_resizepan();
return "";
}
/**
 * The level bars always expand.
 */
public static String _panmeter_click() throws Exception{
_resizepan();
return "";
}
/**
 * Runs once per process. The dial starts at 90 degrees with 2.5 degree steps, and the four timers
 * are created here; _activity_create and _inizio initialize them later.
 */
public static String _process_globals() throws Exception{
_anglestep = (float) (2.5);
_angle = (float) (90);
_angleset = (float) (90);
_okcam = false;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timerflash = new anywheresoftware.b4a.objects.Timer();
_timerauto = new anywheresoftware.b4a.objects.Timer();
_timersplash = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Prepares for a new effect. It hides every effect panel, sets the flash box from settings entry 0
 * when flash works, and enables the main timer in whichever mode is active. The labels are shown
 * again only for user choices. The previous picture is handed to recycle before _caricaimmagine
 * loads the next one.
 */
public static String _reset() throws Exception{
mostCurrent._panlight.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panmeter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panabstract.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancerc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pantorch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panlaser.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_okcam==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkflash.setChecked(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (0))));};
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label2.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));};
if (_ricarica==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblfpm.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));};
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._masterpic3.IsInitialized()) { 
mostCurrent._imgproc.recycle((android.graphics.Bitmap)(mostCurrent._masterpic3.getObject()));};
return "";
}
/**
 * Toggles between preview and full screen. Preview uses the start-up brightness, shows the
 * settings panel, sizes the effect panels to 40% of the height, and shrinks the level bars to 5%y
 * by 20%x at 40%x, with tops at 4, 10, 16, 22, 28 and 34%y. Full screen uses _brightnessset and
 * full-size panels, stacks bars of 14%y by 40%x at 30%x from 2%y (bar 6) down to 82%y (bar 1), and
 * hides the per-minute labels.
 */
public static String _resizepan() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._panset.getVisible())) { 
mostCurrent._ph.SetScreenBrightness(processBA,_brightness);
mostCurrent._panset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pancerc.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._pancerc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panabstract.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panabstract.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlight.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panlight.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlaser.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panlaser.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panmeter.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panmeter.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel6.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel6.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._panel6.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel5.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panel5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._panel4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._panel2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._panel1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._label2.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
mostCurrent._lblfpm.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
 }else {
mostCurrent._ph.SetScreenBrightness(processBA,_brightnessset);
mostCurrent._panset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancerc.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pancerc.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panabstract.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panabstract.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlight.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlight.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlaser.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panlaser.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panmeter.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panmeter.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel6.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel6.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._panel6.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._panel5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel5.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._panel5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._panel4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._panel4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._panel3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._panel3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._panel2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (66),mostCurrent.activityBA));
mostCurrent._panel2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._panel1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblfpm.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Draws the threshold dial picture rotated by _bitmapangle into the levelset view, after a
 * rectangle in colour 0 rotated by _recoangle. It is called with 0 and 0 to reset, with _angleset
 * twice to redraw, and from _jog_touch with the angle from before the move.
 */
public static String _setlivello(float _bitmapangle,float _recoangle) throws Exception{
mostCurrent._recto2.Initialize((int) (0),(int) (0),mostCurrent._levelset.getWidth(),mostCurrent._levelset.getHeight());
mostCurrent._can2.DrawRectRotated((android.graphics.Rect)(mostCurrent._recto2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.True,(float) (1.0),_recoangle);
mostCurrent._can2.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._masterpic2.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._recto2.getObject()),_bitmapangle);
mostCurrent._can2.RemoveClip();
mostCurrent._levelset.Invalidate();
mostCurrent._levelset.Invalidate2((android.graphics.Rect)(mostCurrent._recto2.getObject()));
return "";
}
/**
 * Settings menu. Its third and fourth items and the auto item change text with the current state,
 * and -1 preselects no item. Colour changes are refused for fixed laser pictures and background
 * changes outside Drawings. Cancelling a colour picker resets that colour to white or black.
 */
public static String _setting_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
String _colorsitem = "";
String _backgrounditem = "";
int _result = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _numberdialog = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
boolean _showperminute = false;
_items = new anywheresoftware.b4a.objects.collections.List();
if (mostCurrent._checkcol.getChecked()) { 
_colorsitem = "Disable RND Colors";}
else {
_colorsitem = "Rnd Colors";};
if (mostCurrent._checkcolback.getChecked()) { 
_backgrounditem = "Disable RND Backg.";}
else {
_backgrounditem = "Rnd Background";};
_items.Initialize();
_items.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Color","Background Color",_colorsitem,_backgrounditem,"Brightness",_automode,"Other settings","Instructions"}));
switch (anywheresoftware.b4a.keywords.Common.InputList(_items,BA.ObjectToCharSequence("SETTINGS"),(int) (-1),mostCurrent.activityBA)) {
case 0: {
if (mostCurrent._panlaser.getVisible() && _laserdinamico==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Available only with Display strobe,Dynamic,Horror,Lights or Drawings","Attention",mostCurrent.activityBA);
 }else {
mostCurrent._colorpicker.setRGB(_colore);
if (mostCurrent._colorpicker.Show("Select colors","OK","CANCEL","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// A foreground equal to the background is refused only on dynamic laser pictures.
if (mostCurrent._colorpicker.getRGB()==_coloreback && mostCurrent._panlaser.getVisible() && _laserdinamico) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The selected color are the same of Background, repeat please","Attention",mostCurrent.activityBA);
 }else {
_colore = mostCurrent._colorpicker.getRGB();
 };
 }else {
_colore = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
 };
 break; }
case 1: {
if (mostCurrent._panlight.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._panlaser.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._colorpicker.setRGB(_coloreback);
if (mostCurrent._colorpicker.Show("Select colors","OK","CANCEL","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_colore==mostCurrent._colorpicker.getRGB()) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The selected color are the same of Foreground, repeat please","Attention",mostCurrent.activityBA);
 }else {
_coloreback = mostCurrent._colorpicker.getRGB();
 };
 }else {
_coloreback = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Available only with Drawings","Attention",mostCurrent.activityBA);
 };
 break; }
case 2: {
if (mostCurrent._panlaser.getVisible() && _laserdinamico==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Available only with Display strobe,Dynamic,Horror,Lights or Drawings","Attention",mostCurrent.activityBA);
 }else {
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._checkcol.getChecked()));
 };
 break; }
case 3: {
if (mostCurrent._panlight.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._panlaser.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkcolback.setChecked(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._checkcolback.getChecked()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Available only with Drawings","Attention",mostCurrent.activityBA);
 };
 break; }
case 4: {
mostCurrent._panset2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ph.SetScreenBrightness(processBA,_brightnessset);
 break; }
case 5: {
// GET PRO is the cancel button, so a CANCEL result opens the app page in the browser; CONTINUE
// goes on.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToString((_noadd==anywheresoftware.b4a.keywords.Common.True?(Object)("AUTOMATIC IS LIMITED FOR A BANNER OR INTERNET ERROR"):(Object)("AUTOMATIC IN THIS VERSION IS LIMITED TO THE AVAILABLE EFX, FOR  PLAY ALL THEM TAKE THE PRO VERSION"))),"EFX LIMITED","CONTINUE","GET PRO","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intents.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.musicflash")));
 }else {
// Auto is off: ask for the scene time in two digits, defaulting to 5. Values below 5 are raised to
// 5 with a toast, so 3 becomes 5, while 12 gives a 12000 ms auto interval. Sound mode is switched
// off and a scene is picked at once.
if ((_automode).equals("Automatic")) { 
_numberdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
_numberdialog.setDigits((int) (2));
_numberdialog.setNumber((int) (5));
if (_numberdialog.Show("Changing time in Sec.(Min 5)","OK","CANCEL","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_numero = _numberdialog.getNumber();
if (_numero<5) { 
_numero = (int) (5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("SET TO 5 SEC."),anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._label8.setText(BA.ObjectToCharSequence("MODE AUTO "+BA.NumberToString(_numero)+" SEC"));
_timerauto.setInterval((long) (_numero*1000));
_automode = "Disable Auto";
mostCurrent._buttonauto.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonauto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonauto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (153),(int) (255)));
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.True);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._checksound.getChecked()) { 
_butmic_click();};
_timerauto_tick();
 };
 }else {
// Auto is on: turn it off and resume the manual main timer.
mostCurrent._buttonauto.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonauto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonauto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._checkcol.setChecked(anywheresoftware.b4a.keywords.Common.False);
_automode = "Automatic";
mostCurrent._label8.setText(BA.ObjectToCharSequence("MODE MANUAL "));
_timerauto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }
;
 break; }
case 6: {
// Other settings are available only with auto off; the edited map is read by position.
if ((_automode).equals("Automatic")) { 
anywheresoftware.b4a.keywords.Common.InputMap(mostCurrent._settings,BA.ObjectToCharSequence("Settings"),mostCurrent.activityBA);
mostCurrent._label2.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
mostCurrent._lblfpm.setVisible(BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1))));
if (_ledstrobe==anywheresoftware.b4a.keywords.Common.False) { 
if (_okcam==anywheresoftware.b4a.keywords.Common.True) { 
// When flash combine is switched on and the flash works, the camera is reopened with _ricarica
// set, and _cam_ready then reapplies the current effect.
if ((mostCurrent._settings.GetValueAt((int) (0))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_ricarica = anywheresoftware.b4a.keywords.Common.True;
_cksoundprec = mostCurrent._checksound.getChecked();
_camactive();
 }else {
mostCurrent._cam.Release();
mostCurrent._checkflash.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if ((mostCurrent._settings.GetValueAt((int) (0))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Combine flash failed! camera flash is not supporeted in your device","Attention",mostCurrent.activityBA);
 };
// Without usable flash, the map is rebuilt with the flash box value. This undoes the combine
// choice while keeping the per-minute flag and the entry order.
_showperminute = BA.ObjectToBoolean(mostCurrent._settings.GetValueAt((int) (1)));
mostCurrent._settings.Clear();
mostCurrent._settings.Put((Object)(_led),(Object)(mostCurrent._checkflash.getChecked()));
mostCurrent._settings.Put((Object)("Show flash for Minute"),(Object)(_showperminute));
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Disable auto mode to use this feature","Attention",mostCurrent.activityBA);
 };
 break; }
case 7: {
_instructions_click();
 break; }
}
;
return "";
}
/**
 * The seek bar sets the full-screen brightness, not the threshold: a value of 40 gives 0.4,
 * applied at once.
 */
public static String _skbthreshhigh_valuechanged(int _value,boolean _userchanged) throws Exception{
_brightnessset = (float) (_value/(double)100);
mostCurrent._ph.SetScreenBrightness(processBA,_brightnessset);
return "";
}
/**
 * Main effect loop. Each tick blinks the ad warning, updates the memory labels and reads the flash
 * mode once, then handles either sound or a manual strobe. Sound ticks read the recorder's peak
 * and draw the visible effect. Above the threshold they light panels and torch and count a beat;
 * below it they turn the flash off. Manual ticks use a random level and flash on every tick.
 */
public static String _timer1_tick() throws Exception{
double _available = 0;
double _perc = 0;
double _free = 0;
double _maxmemory = 0;
String _flashmode = "";
long _endtime = 0L;
// Swapping the colours on each tick makes the warning blink.
if (mostCurrent._label10.getVisible()) { 
if (mostCurrent._label10.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.Red) { 
mostCurrent._label10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
mostCurrent._label10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// For example, a 256 MB maximum heap with 100 MB total and 20 MB native gives 136 MB free, shown
// green, and (20 + 100) / 2.56 = 46.88% used.
_available = (BA.ObjectToNumber(mostCurrent._runtime.RunMethod("maxMemory"))-BA.ObjectToNumber(mostCurrent._runtime.RunMethod("totalMemory")))/(double)(1024*1024);
_maxmemory = anywheresoftware.b4a.keywords.Common.Round2(BA.ObjectToNumber(mostCurrent._runtime.RunMethod("maxMemory"))/(double)(1024*1024),(int) (2));
_free = anywheresoftware.b4a.keywords.Common.Round2(_available-(mostCurrent._bitmaplib.nativeUsage()/(double)(1024*1024)),(int) (2));
_perc = anywheresoftware.b4a.keywords.Common.Round2((mostCurrent._bitmaplib.nativeUsage()+BA.ObjectToNumber(mostCurrent._runtime.RunMethod("totalMemory")))/(double)(1024*1024)/(_maxmemory/(double)100),(int) (2));
// The first true case wins: 16 MB or more is green, 12 up to 16 is yellow, below 12 is red.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_free>=16,_free>=12 && _free<16,_free<12)) {
case 0: {
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (255),(int) (10)));
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (255),(int) (10)));
 break; }
case 1: {
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (255),(int) (5)));
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (255),(int) (5)));
 break; }
case 2: {
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 break; }
}
;
mostCurrent._label7.setText(BA.ObjectToCharSequence("FREE MEM "+BA.NumberToString(_free)+"MB"));
mostCurrent._label6.setText(BA.ObjectToCharSequence("USED MEM "+BA.NumberToString(_perc)+"%"));
// Any camera error leaves the mode empty, so the torch-on tests below fail for this tick.
try { 
if (mostCurrent._checkflash.getChecked() && _cameraaccesa==anywheresoftware.b4a.keywords.Common.True) { 
_flashmode = mostCurrent._cam.getCurrentFlashMode();
 }else {
_flashmode = "";
 };
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
_flashmode = "";
 };
if (mostCurrent._checksound.getChecked()) { 
_nlevel = mostCurrent._recorder.getAudioMaxAmplitude();
if (mostCurrent._panlaser.getVisible() && _nlevel>_nthreshhigh) { 
_laser();};
if (mostCurrent._panmeter.getVisible()) { 
_meter();};
if (mostCurrent._pancerc.getVisible()) { 
_cerchi();};
if (mostCurrent._panabstract.getVisible()) { 
// A level under 1 is read once more before the wave is drawn.
if (_nlevel<1) { 
_nlevel = mostCurrent._recorder.getAudioMaxAmplitude();};
_wave();
 };
// The peak holds the highest level seen. It is reset to the current level on any tick that
// falls in second 0, 15, 30 or 45.
if (_peakamplitude<_nlevel || _nthissec==0 || _nthissec==30 || _nthissec==15 || _nthissec==45) { 
_peakamplitude = (int) (_nlevel);
 };
// The needle angle is the level divided by 183.84; see _audlevel.
if (_jogon==anywheresoftware.b4a.keywords.Common.False) { 
_audlevel(((float)(_nlevel/(double)183.84)));};
// Beat: backgrounds turn random when that is enabled, then the blanking timer is armed so
// _timerflash_tick restores the background on its next tick.
if (_nlevel>_nthreshhigh) { 
if (mostCurrent._checkcolback.getChecked()) { 
if (mostCurrent._panmeter.getVisible()) { 
mostCurrent._panmeter.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));};
if (mostCurrent._pancerc.getVisible()) { 
mostCurrent._pancerc.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));};
if (mostCurrent._panabstract.getVisible()) { 
mostCurrent._panabstract.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));};
_timerflash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_ntotal = (int) (_ntotal+1);
if (mostCurrent._panlight.getVisible()) { 
mostCurrent._panlight.setColor(BA.ObjectToInt((mostCurrent._checkcol.getChecked()?(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)))):(_colore))));
 };
// _flashmode was read once at the top of the tick. The torch is turned on only when the camera
// reported OFF, so repeated triggers do not repeat the command.
if (mostCurrent._checkflash.getChecked() && _cameraaccesa==anywheresoftware.b4a.keywords.Common.True && (_flashmode).toUpperCase().equals("OFF")) { 
mostCurrent._cam.FlashTorch();
 };
// The LED picture shows beats only while label3 is hidden, which _cam_ready arranges for Led
// strobe.
if (mostCurrent._label3.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageled.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 }else {
// No beat: flash off, LED picture hidden and strobe panel black until the next beat.
if (mostCurrent._checkflash.getChecked() && _cameraaccesa==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cam.FlashOff();};
mostCurrent._imageled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panlight.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_nthissec = anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Clock seconds run 0..59, so the seconds since the last refresh are counted modulo 60 across the
// minute wrap.
if ((_nthissec-_nlastsec+60)%60>=5) { 
// Beats over about five seconds times 12 estimate beats per minute, so 7 beats give 84. Across the
// minute wrap, a last second of 57 and a current second of 2 give (2 - 57 + 60) % 60 = 5, so the
// label refreshes.
mostCurrent._lblfpm.setText(BA.ObjectToCharSequence(_ntotal*12));
_ntotal = (int) (0);
_nlastsec = _nthissec;
 };
 }else {
// Manual mode: a random level from 0 to 29999 drives every visible effect, and the laser fires on
// each tick with no threshold.
_nlevel = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (30000));
_colore2 = _colore;
if (mostCurrent._panlaser.getVisible()) { 
_laser();};
if (mostCurrent._panmeter.getVisible()) { 
_meter();};
if (mostCurrent._pancerc.getVisible()) { 
_cerchi();};
if (mostCurrent._panabstract.getVisible()) { 
_wave();};
if (mostCurrent._checkcol.getChecked()) { 
_colore2 = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
if (mostCurrent._panlight.getVisible()) { 
mostCurrent._panlight.setColor(_colore2);};
if (mostCurrent._label3.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageled.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// The blanking timer turns the strobe off again after each manual flash.
_timerflash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The torch pulse needs the flash box ticked, an open camera, a flash mode read as off, and usable
// flash.
if (mostCurrent._checkflash.getChecked() && _cameraaccesa==anywheresoftware.b4a.keywords.Common.True && (_flashmode).toUpperCase().equals("OFF") && _okcam) { 
mostCurrent._cam.FlashTorch();
 };
// busy-wait about 10 ms so the flash stays lit briefly
_endtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+10;
do {
} while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_endtime);
if (mostCurrent._checkflash.getChecked() && _cameraaccesa==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cam.FlashOff();
 };
 };
return "";
}
/**
 * Picks a scene without dialogs by setting _ricarica before calling _mode_click. Rnd excludes its
 * top, so the effect is 0..8 and Led strobe (9) is never picked. Drawings always uses the level
 * bars. The other sub-effects are 0 or 1, the ticked entries, or only 0 while the banner has
 * failed.
 */
public static String _timerauto_tick() throws Exception{
_ricarica = anywheresoftware.b4a.keywords.Common.True;
_position = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_position2 = (int) (0);
if (_noadd==anywheresoftware.b4a.keywords.Common.False) { 
_position3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position4 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position5 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position6 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position7 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position8 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
_position9 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
 }else {
_position3 = (int) (0);
_position4 = (int) (0);
_position5 = (int) (0);
_position6 = (int) (0);
_position7 = (int) (0);
_position8 = (int) (0);
_position9 = (int) (0);
 };
_mode_click();
return "";
}
/**
 * The blanking half of every flash. The panels return to the background colour or black, the LED
 * and laser pictures hide, and the timer disables itself so each enable gives exactly one blank.
 */
public static String _timerflash_tick() throws Exception{
mostCurrent._panlaser.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panlight.setColor(_coloreback);
mostCurrent._panmeter.setColor(_coloreback);
mostCurrent._pancerc.setColor(_coloreback);
_colore2 = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._imageled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagelaser.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timerflash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the camera after the splash; the timer disables itself so this runs once per creation.
 */
public static String _timersplash_tick() throws Exception{
_camactive();
_timersplash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Draws one zig-zag step of the wave for the current level. Segment coordinates add the panel's
 * left and top to the offset, and the canvas is attached again on each call.
 */
public static String _wave() throws Exception{
int _col = 0;
float _mezzo = 0f;
float _x2 = 0f;
if (mostCurrent._checkcolback.getChecked()) { 
mostCurrent._panabstract.setColor(_coloreback);};
mostCurrent._layer.Initialize((android.view.View)(mostCurrent._panabstract.getObject()));
// These start values are overwritten before the first segment is drawn.
_x1 = (float) (0);
_y1 = (float) (0);
// The zig-zag amplitude is 2 × level/150, so at level 15000 the peaks are 200 px above and below
// the centre line. Each call draws four 10 px segments (centre, up, centre, down, centre) and
// advances _wavex by 40, so the wave keeps growing across ticks.
_mezzo = (float) (_nlevel/(double)150);
_col = _colore;
if (mostCurrent._checkcol.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_col = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
_x1 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y1 = (float) (mostCurrent._panabstract.getHeight()/(double)2);
_y1 = (float) (mostCurrent._panabstract.getTop()+_y1);
_wavex = (int) (_wavex+10);
_x2 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
float _y2 = (float) (mostCurrent._panabstract.getHeight()/(double)2+mostCurrent._panabstract.getTop()-_mezzo*2);
mostCurrent._layer.DrawLine(_x1,_y1,_x2,_y2,_col,(float) (5));
_x1 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y1 = (float) (mostCurrent._panabstract.getHeight()/(double)2);
_y1 = (float) (mostCurrent._panabstract.getTop()+_y1-_mezzo*2);
_wavex = (int) (_wavex+10);
_x2 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y2 = (float) (mostCurrent._panabstract.getHeight()/(double)2+mostCurrent._panabstract.getTop());
mostCurrent._layer.DrawLine(_x1,_y1,_x2,_y2,_col,(float) (5));
_x1 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y1 = (float) (mostCurrent._panabstract.getHeight()/(double)2);
_y1 = (float) (mostCurrent._panabstract.getTop()+_y1);
_wavex = (int) (_wavex+10);
_x2 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y2 = (float) (mostCurrent._panabstract.getHeight()/(double)2+mostCurrent._panabstract.getTop()+_mezzo*2);
mostCurrent._layer.DrawLine(_x1,_y1,_x2,_y2,_col,(float) (5));
_x1 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y1 = (float) (mostCurrent._panabstract.getHeight()/(double)2);
_y1 = (float) (mostCurrent._panabstract.getTop()+_y1+_mezzo*2);
_wavex = (int) (_wavex+10);
_x2 = (float) (mostCurrent._panabstract.getLeft()+_wavex);
_y2 = (float) (mostCurrent._panabstract.getHeight()/(double)2+mostCurrent._panabstract.getTop());
mostCurrent._layer.DrawLine(_x1,_y1,_x2,_y2,_col,(float) (5));
// Once _wavex passes the panel width, the wave restarts at the left edge on a panel repainted with
// _coloreback. For example, a 720 px panel restarts after the 19th call, when _wavex reaches 760.
if (_wavex>mostCurrent._panabstract.getWidth()) { 
_wavex = (int) (0);
mostCurrent._panabstract.setColor(_coloreback);
mostCurrent._layer.Initialize((android.view.View)(mostCurrent._panabstract.getObject()));
mostCurrent._panabstract.Invalidate();
 };
return "";
}
}
