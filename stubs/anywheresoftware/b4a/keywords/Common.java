// Stand-in for the Basic4Android runtime's keywords (not served by any registry): the built-in functions the
// generated code calls. Modal calls (Msgbox, Msgbox2, InputList, InputMap) return once the user has answered.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device scale: pixels per dip. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();
	private static ProgressDialog progress;

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Yellow = 0xFFFFFF00,
				DarkGray = 0xFF444444, Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static int GetSecond(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(Calendar.SECOND);
		}
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(Width, Height) / (160 * Scale);
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random integer from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static double Round2(double value, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(value * shift) / shift;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** A percentage of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Answers the button pressed: DialogResponse.POSITIVE, NEGATIVE or CANCEL (also when dismissed). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.activity.getResources(), icon));
		return anywheresoftware.b4a.Msgbox.ask(b, positive, cancel, negative);
	}

	/** Answers the index picked, or DialogResponse.CANCEL; checkedItem -1 marks none. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		final int[] answer = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener picked = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
				d.dismiss();
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title);
		if (checkedItem < 0)
			b.setItems(texts(items.getObject()), picked);
		else
			b.setSingleChoiceItems(texts(items.getObject()), checkedItem, picked);
		anywheresoftware.b4a.Msgbox.msgbox(b.create());
		return answer[0];
	}

	/** A check box for each key, checked where its value is true; the answers are written back as the values. */
	public static void InputMap(final Map map, CharSequence title, BA ba) {
		final Object[] keys = map.getObject().keySet().toArray();
		final boolean[] checked = new boolean[keys.length];
		for (int i = 0; i < keys.length; i++)
			checked[i] = BA.ObjectToBoolean(map.getObject().get(keys[i]));
		AlertDialog d = new AlertDialog.Builder(ba.activity).setTitle(title)
				.setMultiChoiceItems(texts(Arrays.asList(keys)), checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface d, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				}).setPositiveButton("OK", null).create();
		anywheresoftware.b4a.Msgbox.msgbox(d);
		for (int i = 0; i < keys.length; i++)
			map.Put(keys[i], checked[i]);
	}

	private static CharSequence[] texts(java.util.List<?> items) {
		CharSequence[] texts = new CharSequence[items.size()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.get(i));
		return texts;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.activity);
		progress.setMessage(text);
		progress.setCancelable(false);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Runs the main looper's messages that are already due, so a dialog can draw before a long call. */
	public static void DoEvents() {
		for (int i = 0; i < 100 && anywheresoftware.b4a.Msgbox.runNextMessage(true); i++) {
		}
	}

	/** Starts an activity given by its module class, its module name or an intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof IntentWrapper)
			intent = ((IntentWrapper) activity).getObject();
		else
			intent = new Intent(ba.context, module(ba, activity));
		Context from = ba.activity != null ? ba.activity : ba.context;
		if (!(from instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		from.startActivity(intent);
	}

	/** Stops the service given by its module class or name; "" is the calling service. */
	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		Class<?> c = "".equals(service) ? Class.forName(ba.className) : module(ba, service);
		ba.context.stopService(new Intent(ba.context, c));
	}

	/** Calls the sub of another module with one argument; nothing happens while that module's activity is paused. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		BA target = (BA) module(ba, component).getField("processBA").get(null);
		return target.raiseEvent2(null, false, sub.toLowerCase(BA.cul), false, argument);
	}

	private static Class<?> module(BA ba, Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		return Class.forName(ba.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
	}

	/** Ends the app's process, the Android way. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
