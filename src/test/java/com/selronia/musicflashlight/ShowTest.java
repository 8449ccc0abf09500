/*
 * Plays main's light show as its user does, with Robolectric's native graphics so that drawn
 * bitmaps can be compared. start resets the device and launches, sound installs a microphone
 * source, and choose queues "Select mode" answers before clicking. tick steps the main looper
 * until timer1 rewrites the FREE MEM label, while touch and drag feed the jog wheel. Assertions
 * then read panel colours, drawn bitmaps, window brightness, labels and main's static fields.
 * controller keeps the launched activity so that lifecycle tests can pause and resume it.
 */
package com.selronia.musicflashlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;

/** The light show run through main as its user runs it, with sound given to the microphone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowTest {
	/**
	 * Levels the six meter bars must exceed to light. litBars expects alpha 255 above a bar's
	 * level and 50 at or below it. At level 5000, bar 1 lights (5000 > 100) but bar 2 does not
	 * (5000 is not above 5000).
	 */
	private static final int[] BARS = {100, 5000, 10000, 16000, 22000, 26500};

	/**
	 * Set by every start, so a test can pause and resume the activity it launched.
	 */
	private static ActivityController<main> controller;

	private static main start() throws Exception {
		System.gc(); // the app counts the heap the JVM holds as used: earlier tests' grown heap is given back
		AppHost.device(true, true);
		controller = AppHost.start();
		return controller.get();
	}

	/** The microphone hears one peak of that amplitude in each read. */
	private static void sound(int peak) {
		// Each read is all zeros except one sample of -peak in the middle, so the largest
		// magnitude heard is peak. peak 32767 still fits in a short, and peak 0 gives silence.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
				Arrays.fill(samples, offset, offset + size, (short) 0);
				samples[offset + size / 2] = (short) -peak;
				return size;
			}
		});
	}

	/** The user picks a mode in "Select mode" and, when entry >= 0, an entry of its sub-list. */
	private static void choose(main app, String button, int mode, int entry) {
		// Both answers are queued before the click and given in order: the mode list first, then
		// the sub-list it opens.
		AppHost.answer("Select mode", AppHost.pick(mode));
		if (entry >= 0)
			AppHost.answer("Select mode", AppHost.pick(entry));
		AppHost.view(app, button).performClick();
	}

	/** Runs the main looper through timer1's next tick (every tick writes the FREE MEM label). */
	private static void tick(main app) {
		// The label is cleared so that only a new tick can refill it.
		TextView free = app._label7.getObject();
		free.setText("");
		// runOneTask runs the next queued task and moves the clock to its time. Two calls to tick
		// therefore measure timer1's period in uptime, and the 50-task limit fails the test if
		// timer1 has stopped.
		for (int i = 0; free.length() == 0; i++) {
			assertTrue("timer1 ticks", i < 50);
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	private static void touch(main app, int action, float x, float y) {
		// Down and event times of 0. The event goes straight to the wheel's view.
		app._jog.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A drag on the wheel's left half: up turns it clockwise (+), down anticlockwise (-), one step a move. */
	private static void drag(main app, int moves, boolean up) {
		// x = 10 is on the wheel's left half. Each move is one pixel past the last, and each
		// counts as one step, which turns the angle by 2.5.
		touch(app, MotionEvent.ACTION_DOWN, 10, 200);
		for (int i = 1; i <= moves; i++)
			touch(app, MotionEvent.ACTION_MOVE, 10, 200 + (up ? -i : i));
	}

	private static void back(main app) {
		// Back goes to the activity, and the short idle lets a queued answer reach the close
		// question.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.idle(10);
	}

	private static String text(ViewWrapper<? extends TextView> label) {
		return label.getObject().getText().toString();
	}

	private static int color(ViewWrapper<?> panel) {
		// Expects a plain colour background; any other drawable fails the cast.
		return ((ColorDrawable) panel.getObject().getBackground()).getColor();
	}

	private static Bitmap drawing(ViewWrapper<?> view) {
		return ((BitmapDrawable) view.getObject().getBackground()).getBitmap();
	}

	private static long white(ViewWrapper<?> view) {
		Bitmap b = drawing(view);
		int[] all = new int[b.getWidth() * b.getHeight()];
		b.getPixels(all, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// Counts pure white pixels only, the colour the circles and wave are checked by.
		return Arrays.stream(all).filter(p -> p == Color.WHITE).count();
	}

	private static byte[] asset(main app, String name) throws Exception {
		try (InputStream in = app.getAssets().open(name)) {
			return in.readAllBytes();
		}
	}

	private static boolean shows(main app, ViewWrapper<?> button, String image) throws Exception {
		// Compares the button's drawn image with the asset decoded fresh.
		return drawing(button).sameAs(BitmapFactory.decodeStream(app.getAssets().open(image)));
	}

	private static float brightness(main app) {
		return app.getWindow().getAttributes().screenBrightness;
	}

	private static void litBars(main app, long level) {
		ViewWrapper<?>[] bars = {app._panel1, app._panel2, app._panel3, app._panel4, app._panel5, app._panel6};
		for (int i = 0; i < 6; i++)
			assertEquals("bar " + (i + 1) + " at level " + level, level > BARS[i] ? 255 : 50, Color.alpha(color(bars[i])));
	}

	@Test
	public void effectSelectionShowsItsPanelLabelAndImageAndCancelChangesNothing() throws Exception {
		main app = start();
		ViewWrapper<?>[] panels = {app._panlight, app._panmeter, app._panabstract, app._pancerc, app._panlaser, app._pantorch};
		// Each row holds the mode, the sub-list entry (-1 for none), the expected label, the index
		// of the one visible panel, and the asset that must be copied to master.jpg (null if
		// none).
		Object[][] choices = {{0, -1, "EFX: STROBE", 0, null}, {1, 0, "EFX: Drawings -> \u2713 DBlevel", 1, null},
				{1, 1, "EFX: Drawings -> Wave", 2, null}, {1, 2, "EFX: Drawings -> Circle", 3, null},
				{2, 10, "EFX: Multi Laser -> Laser11", 4, "14.jpg"}, {3, 6, "EFX: Green Laser -> G-Laser7", 4, "5v.jpg"},
				{4, 11, "EFX: Blue Laser -> B-Laser11", 4, "18.jpg"}, {5, 22, "EFX: Abstract -> Mini ball", 4, "d10v.jpg"},
				{6, 10, "EFX: Dynamics -> Flower1", 4, "f1.png"}, {7, 7, "EFX: Horror -> Skull2", 4, "h2.png"},
				{8, 0, "EFX: Lights -> \u2713 Light1", 4, "l1.png"}};
		String button = "buttsetto";
		for (Object[] c : choices) {
			choose(app, button, (int) c[0], (int) c[1]);
			// Both buttons open the same "Select mode" dialog; after the first choice the rest use
			// btcheckflash.
			button = "btcheckflash";
			assertEquals(c[2], text(app._label9));
			for (int i = 0; i < panels.length; i++)
				assertEquals(c[2] + ": panel " + i, i == (int) c[3], panels[i].getVisible());
			if (c[4] != null) {
				// The chosen image is copied byte for byte. The picture in _masterpic3 is then
				// sized to the display's width and height.
				assertArrayEquals(asset(app, (String) c[4]), Files.readAllBytes(new File(app.getFilesDir(), "master.jpg").toPath()));
				Bitmap pic = app._masterpic3.getObject();
				assertEquals(main._dispw + "x" + main._disph, pic.getWidth() + "x" + pic.getHeight());
			}
		}
		assertNull("enough memory: no LOW MEMORY", ShadowToast.getTextOfLatestToast());

		// Cancelling the mode list, or cancelling the sub-list after picking mode 5, must leave
		// the Lights effect and its panels as they were.
		AppHost.answer("Select mode", d -> d.cancel());
		AppHost.view(app, button).performClick();
		AppHost.answer("Select mode", AppHost.pick(5));
		AppHost.answer("Select mode", d -> d.cancel());
		AppHost.view(app, button).performClick();
		assertEquals(0, AppHost.pending());
		assertEquals("EFX: Lights -> \u2713 Light1", text(app._label9));
		assertTrue(app._panlaser.getVisible());
		assertFalse(app._panlight.getVisible());
	}

	@Test
	public void underTwelveMegabytesFreeTheImageIsHalvedWithLowMemoryToastAndRedMemoryLabels() throws Exception {
		main app = start();
		ArrayList<byte[]> hold = new ArrayList<>();
		Runtime r = Runtime.getRuntime();
		// Fills the Java heap with 8 MB blocks until what remains, less the native heap, is zero
		// or below, so the app sees less than 12 MB free.
		while (r.maxMemory() - r.totalMemory() - Debug.getNativeHeapAllocatedSize() > 0)
			hold.add(new byte[8 << 20]);
		// Abstract entry 0, a 128 px picture, is loaded under this pressure and comes out at
		// 64x64.
		choose(app, "buttsetto", 5, 0);
		tick(app);
		// The blocks are released only after the tick has written the memory labels, and before
		// any further asserting.
		hold.clear();
		System.gc();
		assertEquals("LOW MEMORY", ShadowToast.getTextOfLatestToast());
		Bitmap pic = app._masterpic3.getObject();
		assertEquals("the 128 px picture decoded at half", "64x64", pic.getWidth() + "x" + pic.getHeight());
		assertEquals(Color.RED, app._label7.getObject().getCurrentTextColor());
		assertEquals(Color.RED, app._label6.getObject().getCurrentTextColor());
	}

	@Test
	public void soundAboveTheThresholdDrivesStrobeMeterCirclesWaveLaserDialAndCounts() throws Exception {
		main app = start();
		choose(app, "buttsetto", 0, -1);
		// 20000 is above the default threshold of 15000 (see firesAbove), so the strobe lights.
		// The 1000 that follows leaves it black.
		sound(20000);
		tick(app);
		assertEquals("the strobe takes the colour", Color.WHITE, color(app._panlight));
		// A copy, since the dial's bitmap is redrawn in place.
		Bitmap dial = drawing(app._level).copy(Bitmap.Config.ARGB_8888, false);
		sound(1000);
		tick(app);
		assertEquals(Color.BLACK, color(app._panlight));
		assertFalse("the needle follows the level", dial.sameAs(drawing(app._level)));

		choose(app, "btcheckflash", 1, 0);
		sound(12000);
		tick(app);
		// At 12000 the first three bars light and the rest stay dim.
		litBars(app, 12000);
		choose(app, "btcheckflash", 1, 2);
		sound(20000);
		tick(app);
		assertTrue("circles drawn", white(app._pancerc) > 100);
		choose(app, "btcheckflash", 1, 1);
		tick(app);
		assertTrue("wave drawn", white(app._panabstract) > 20);
		choose(app, "btcheckflash", 7, 0);
		tick(app);
		assertTrue(app._imagelaser.getVisible());
		assertTrue("Eye1 turns within 90..109", main._angnew >= 90 && main._angnew < 110);

		assertTrue(text(app._label7), text(app._label7).matches("FREE MEM [0-9.]+MB"));
		assertTrue(text(app._label6), text(app._label6).matches("USED MEM [0-9.]+%"));
		// Green is the colour for 16 MB or more free.
		assertEquals("16 MB or more free", Color.rgb(14, 255, 10), app._label7.getObject().getCurrentTextColor());
		// The count is shown every 5 s of the wall clock (DateTime.Now), which the looper's clock does not move.
		Thread.sleep(5100);
		tick(app);
		int fpm = Integer.parseInt(text(app._lblfpm));
		// Each flash adds 12 to the count, so after one or more flashes the shown count is a
		// nonzero multiple of 12.
		assertTrue("12 per flash since the last count: " + fpm, fpm % 12 == 0 && fpm >= 12);
	}

	@Test
	public void micButtonSwitchesToManualShowWithRandomLevelsAndTheWheelsPeriod() throws Exception {
		main app = start();
		choose(app, "buttsetto", 1, 0);
		// Turning the mic off stops the recorder, drops the threshold to 50 and shows the wheel's
		// flash rate.
		app._butmic.getObject().performClick();
		assertFalse(app._checksound.getChecked());
		assertTrue(shows(app, app._butmic, "bottmicoff.png"));
		assertFalse("the recorder stops", app._recorder.isRecording());
		assertEquals(50, main._nthreshhigh);
		// The period is (int) (1010 - angle * 5.55). At 90 that is (int) 510.5 = 510 ms, and
		// Round(60000 / 510) = 118.
		assertEquals("Round(60000 / 510) at angle 90", "118", text(app._lblfpm));
		// The mic is off, so this peak is ignored. Levels come out random in 0..29999, and the
		// bars follow them.
		sound(32767);
		tick(app);
		long at = SystemClock.uptimeMillis();
		tick(app);
		assertEquals(510, SystemClock.uptimeMillis() - at);
		assertTrue(main._nlevel >= 0 && main._nlevel < 30000);
		litBars(app, main._nlevel);
		// Four steps take the angle from 90 to 100. That gives a period of 1010 - 555 = 455 ms and
		// a count of Round(60000 / 455) = 132.
		drag(app, 4, true);
		int period = (int) (1010 - main._angle * 5.55);
		assertEquals(String.valueOf(Math.round(60000.0 / period)), text(app._lblfpm));
		tick(app);
		at = SystemClock.uptimeMillis();
		tick(app);
		assertEquals(period, SystemClock.uptimeMillis() - at);

		app._butmic.getObject().performClick();
		assertTrue(app._checksound.getChecked());
		assertTrue(shows(app, app._butmic, "bottmicon.png"));
		assertTrue(app._recorder.isRecording());
		// With the mic back on, the threshold returns to 15000 and the level is the microphone's
		// peak again.
		assertEquals(15000, main._nthreshhigh);
		tick(app);
		assertEquals("the mic's peak again", 32767, main._nlevel);
	}

	@Test
	public void wheelDragTurnsTheAngleSetsTheThresholdAndRedrawsTheDial() throws Exception {
		main app = start();
		touch(app, MotionEvent.ACTION_DOWN, 10, 60);
		float angle = main._angle;
		Bitmap dial = drawing(app._levelset).copy(Bitmap.Config.ARGB_8888, false);
		// Each one-pixel upward move adds 2.5 to the angle. The threshold becomes (int) (angle *
		// 183.33), for example 170 gives 31166.
		for (int i = 1; i <= 3; i++) {
			touch(app, MotionEvent.ACTION_MOVE, 10, 60 - i);
			assertEquals(angle + 2.5f * i, main._angle, 0);
			assertEquals((int) (main._angle * 183.33), main._nthreshhigh);
		}
		assertFalse("the dial turned", dial.sameAs(drawing(app._levelset)));
		// A 13-pixel move downward still counts as one step back, leaving the angle 2.5 below its
		// high point: one step a move, whatever its length.
		touch(app, MotionEvent.ACTION_MOVE, 10, 70);
		assertEquals(angle + 5f, main._angle, 0);
	}

	/** The strobe stays black at the threshold and takes the colour one above it. */
	private static void firesAbove(main app, int threshold) {
		// The comparison is strict: a level equal to the threshold leaves the strobe black.
		assertEquals(threshold, main._nthreshhigh);
		sound(threshold);
		tick(app);
		assertEquals(Color.BLACK, color(app._panlight));
		sound(threshold + 1);
		tick(app);
		assertEquals(Color.WHITE, color(app._panlight));
	}

	@Test
	public void wheelStopsAt10And170TheStrobeFiresOnlyAboveTheThresholdAndManualPeriodFollows() throws Exception {
		main app = start();
		choose(app, "buttsetto", 0, -1);
		firesAbove(app, 15000);
		// 40 steps up would pass 170, so the angle stops there. The 80 steps down stop at 10,
		// giving a threshold of (int) (10 * 183.33) = 1833.
		drag(app, 40, true);
		assertEquals(170f, main._angle, 0);
		firesAbove(app, 31166);
		drag(app, 80, false);
		assertEquals(10f, main._angle, 0);
		firesAbove(app, 1833);
		app._butmic.getObject().performClick();
		// At angle 10 the period is (int) 954.5 = 954 ms. At 170 it is (int) 66.5 = 66 ms, and
		// Round(60000 / 66) = 909.
		assertEquals("Round(60000 / 954)", "63", text(app._lblfpm));
		drag(app, 80, true);
		assertEquals(170f, main._angle, 0);
		assertEquals("Round(60000 / 66)", "909", text(app._lblfpm));
	}

	@Test
	public void onOffButtonStopsTheShowBlacksTheLightAndStartsItAgain() throws Exception {
		main app = start();
		choose(app, "buttsetto", 0, -1);
		sound(20000);
		tick(app);
		app._butonoff.getObject().performClick();
		assertTrue(shows(app, app._butonoff, "botoff.png"));
		// Off stops both timers and blacks the light. The 1 s idle proves that no tick rewrites
		// label7 meanwhile.
		assertFalse(main._timer1.getEnabled() || main._timerauto.getEnabled());
		assertEquals(Color.BLACK, color(app._panlight));
		app._label7.getObject().setText("");
		AppHost.idle(1000);
		assertEquals("no tick while off", "", text(app._label7));
		app._butonoff.getObject().performClick();
		assertTrue(shows(app, app._butonoff, "boton.png"));
		tick(app);
		assertEquals(Color.WHITE, color(app._panlight));
	}

	@Test
	public void tapOnStrobeMeterOrAllowedPreviewFillsTheScreenWithTheChosenBrightnessAndBackReturns() throws Exception {
		main app = start();
		AppHost.answer("SETTINGS", AppHost.pick(4));
		AppHost.view(app, "btcheckauto").performClick();
		((SeekBar) app._skbthreshhigh.getObject()).setProgress(40);
		AppHost.view(app, "butok").performClick();
		int height = app.layout.getHeight();
		Object[][] previews = {{0, -1, app._panlight}, {1, 0, app._panmeter}, {5, 0, app._panlaser}};
		for (Object[] p : previews) {
			choose(app, p[2] == app._panlight ? "buttsetto" : "btcheckflash", (int) p[0], (int) p[1]);
			ViewWrapper<?> panel = (ViewWrapper<?>) p[2];
			panel.getObject().performClick();
			assertFalse(app._panset.getVisible());
			// Full screen takes the layout's whole height. Back returns the panel to 40% of it and
			// restores the 128 brightness that device() stored, as 128 / 255.
			assertEquals(height, panel.getHeight());
			assertEquals(0.4f, brightness(app), 1e-6);
			back(app);
			assertTrue(app._panset.getVisible());
			assertEquals((int) (0.4 * height), panel.getHeight());
			assertEquals("the saved brightness", 128 / 255f, brightness(app), 1e-6);
		}
	}

	@Test
	public void meterBarsLightOnlyAboveTheirLevels() throws Exception {
		main app = start();
		choose(app, "buttsetto", 1, 0);
		for (int peak : new int[] {0, 100, 101, 5000, 5001, 10001, 16000, 16001, 22001, 26500, 26501, 32767}) {
			sound(peak);
			tick(app);
			litBars(app, peak);
		}
	}

	@Test
	public void lockedPreviewsAskToGetProWhoseButtonOnlyOpensTheStorePage() throws Exception {
		main app = start();
		Object[][] locked = {{5, 1, app._panlaser, "EFX NOT AVAILABLE FOR A BANNER ERROR"},
				{1, 1, app._panabstract, "EFX NOT AVAILABLE GET PRO VERSION"},
				{1, 2, app._pancerc, "NOT AVAILABLE IN FULL SCREEN IN LIGHT VERSION"}};
		for (Object[] l : locked) {
			// Mode 5 is chosen from buttsetto and the others from btcheckflash; both buttons open
			// the same dialog.
			choose(app, l[0].equals(5) ? "buttsetto" : "btcheckflash", (int) l[0], (int) l[1]);
			View preview = ((ViewWrapper<?>) l[2]).getObject();
			// The positive button, CONTINUE, leaves the preview and starts nothing. The neutral
			// one opens the store page and stays on the preview.
			AppHost.answer((String) l[3], AppHost.press(AlertDialog.BUTTON_POSITIVE));
			preview.performClick();
			assertEquals("CONTINUE", 0, AppHost.pending());
			assertNull(shadowOf(app).getNextStartedActivity());
			AppHost.answer((String) l[3], AppHost.press(AlertDialog.BUTTON_NEUTRAL));
			preview.performClick();
			Intent store = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.example.musicflash", store.getDataString());
			assertTrue("stays on the preview", app._panset.getVisible());
		}
		app._adview1.deliverAd();
		AppHost.idle(10);
		choose(app, "btcheckflash", 5, 1);
		app._panlaser.getObject().performClick();
		assertFalse("with the banner the second entry fills the screen", app._panset.getVisible());
	}

	@Test
	public void backOnThePreviewAsksToCloseNoKeepsTheAppOkEndsIt() throws Exception {
		main app = start();
		// The negative answer keeps the app running with timer1 on. The positive one kills the
		// process and stops the timer, the recorder and the wake lock.
		AppHost.answer("Do you really want to close the program?", AppHost.press(AlertDialog.BUTTON_NEGATIVE));
		back(app);
		assertEquals(0, AppHost.pending());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(main._timer1.getEnabled());
		AppHost.answer("close the program", AppHost.press(AlertDialog.BUTTON_POSITIVE));
		back(app);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(main._timer1.getEnabled());
		assertFalse(app._recorder.isRecording());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void backInFullScreenOnlyReturnsAndAnyAnswerButNoCloses() throws Exception {
		main app = start();
		choose(app, "buttsetto", 0, -1);
		app._panlight.getObject().performClick();
		// In full screen the first back only returns to the preview, so the answer stays queued.
		// On the preview, even a cancelled question ends the process.
		AppHost.answer("close the program", d -> d.cancel());
		back(app);
		assertTrue(app._panset.getVisible());
		assertEquals("not asked", 1, AppHost.pending());
		back(app);
		assertEquals(0, AppHost.pending());
		assertTrue("a dismissed question closes too", ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pauseRestoresTheSavedBrightnessAndLetsGoOfMicAndWakeLockResumeTakesThemBack() throws Exception {
		main app = start();
		// Pausing restores the stored brightness and releases the microphone and the wake lock,
		// while timer1 stays enabled. Resuming sets full brightness and takes both back.
		controller.pause();
		assertEquals(128 / 255f, brightness(app), 1e-6);
		assertTrue(main._timer1.getEnabled());
		assertFalse("the microphone is let go", app._recorder.isRecording());
		assertFalse("the screen may sleep", ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		AppHost.idle(10);
		assertEquals(1f, brightness(app), 0);
		assertTrue(app._recorder.isRecording() && ShadowPowerManager.getLatestWakeLock().isHeld());
		choose(app, "buttsetto", 0, -1);
		app._panlight.getObject().performClick();
		// Paused in full screen, the resume keeps the stored brightness instead of going to 1.
		controller.pause();
		assertEquals(128 / 255f, brightness(app), 1e-6);
		controller.resume();
		AppHost.idle(10);
		assertEquals("full screen keeps it", 128 / 255f, brightness(app), 1e-6);
	}
}
