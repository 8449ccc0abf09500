package com.selronia.musicflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The host's part, as a phone and its user do it: the device, the launcher, the clock and the answers to dialogs. */
public final class AppHost {
	private static final ArrayDeque<Object[]> answers = new ArrayDeque<>();
	private static final HashSet<Dialog> answered = new HashSet<>();

	private AppHost() {
	}

	/** A fresh process, a device with its brightness setting and, as asked, a camera with or without a flash. */
	public static void device(boolean camera, boolean flash) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		if (camera) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
			ShadowCamera.addCameraInfo(0, info);
		}
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		set(main.class, "processGlobalsRun", false);
		widdisco.processBA = null;
		widdisco.mostCurrent = null;
		answers.clear();
		answered.clear();
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts main from its launcher intent, as the phone's launcher does. */
	public static ActivityController<main> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(main.class, launcher).setup();
	}

	/** Launches main and lets the splash pass to the Main screen, answering the first-run Instructions. */
	public static ActivityController<main> start() {
		answer("Instructions", press(AlertDialog.BUTTON_POSITIVE));
		ActivityController<main> c = launch();
		idle(2500);
		return c;
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Queues an answer for the next dialog whose title or message holds text: the user gives it once that dialog
	 * shows, while the app waits for it. Answers are given in the order they are queued.
	 */
	public static void answer(String text, Consumer<AlertDialog> action) {
		if (answers.isEmpty())
			Looper.myQueue().addIdleHandler(AppHost::answerShowing);
		answers.add(new Object[] {text, action});
	}

	/** How many queued answers no dialog has taken yet. */
	public static int pending() {
		return answers.size();
	}

	@SuppressWarnings("unchecked")
	private static boolean answerShowing() {
		if (answers.isEmpty())
			return false;
		String text = (String) answers.peek()[0];
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && d.isShowing() && !answered.contains(d) && holds((AlertDialog) d, text)) {
				answered.add(d);
				Consumer<AlertDialog> action = (Consumer<AlertDialog>) answers.poll()[1];
				new Handler(Looper.getMainLooper()).post(() -> action.accept((AlertDialog) d));
				break;
			}
		}
		return !answers.isEmpty();
	}

	private static boolean holds(AlertDialog d, String text) {
		ShadowAlertDialog s = shadowOf(d);
		return String.valueOf(s.getTitle()).contains(text) || String.valueOf(s.getMessage()).contains(text);
	}

	public static Consumer<AlertDialog> press(int button) {
		return d -> d.getButton(button).performClick();
	}

	public static Consumer<AlertDialog> pick(int item) {
		return d -> shadowOf(d).clickOnItem(item);
	}

	/** The view of that name the activity added last (a layout loaded again adds its views again). */
	public static View view(main app, String name) {
		View[] found = {null};
		find(app.layout, name, found);
		return found[0];
	}

	private static void find(View v, String name, View[] found) {
		if (name.equals(v.getTag()))
			found[0] = v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), name, found);
	}

	/** Every view of the screen that shows, with its name and text. */
	public static String screen(View v) {
		StringBuilder out = new StringBuilder();
		describe(v, out);
		return out.toString();
	}

	private static void describe(View v, StringBuilder out) {
		if (!v.isShown())
			return;
		if (v.getTag() instanceof String) {
			out.append(v.getTag()).append(" (").append(v.getClass().getSimpleName()).append(")");
			if (v instanceof TextView && ((TextView) v).length() > 0)
				out.append(": ").append(((TextView) v).getText());
			out.append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), out);
	}
}
