/*
 * Drives main's flash controls and reads the result as the flash mode of camera 0's parameters,
 * "torch" or "off". Dialogs are answered ahead of the click that opens them through
 * AppHost.answer, keyed by their title, and AppHost.pending counts answers not yet used. In the
 * sound tests, every AudioRecord read returns the value held in the sound field, which is set
 * before each idle so that the strobe sees loud or quiet input. The remaining tests use other
 * AppHost.device flags or auto mode and check that flash features are refused.
 */
package com.selronia.musicflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** The torch screen, Led strobe and combine flash on the device's camera, and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class TorchTest {
	/**
	 * Button id of the positive answer, passed to AppHost.press wherever a notice only needs OK.
	 */
	private static final int OK = AlertDialog.BUTTON_POSITIVE;
	/**
	 * Sample value that every AudioRecord read returns once startWithEffect has installed the
	 * source; these tests treat 20000 as loud and 100 as quiet.
	 */
	private short sound;

	@Test
	public void torchScreenSwitchesTheFlashAndOpensTheEffects() throws Exception {
		AppHost.device(true, true);
		main app = AppHost.start().get();
		View buttswitch = AppHost.view(app, "buttswitch");
		buttswitch.performClick();
		assertEquals("torch", flash());
		assertTrue(shows(app, buttswitch, "icoon.png"));
		// The single-flash button is disabled while the torch is on and enabled again once it is
		// off.
		assertFalse(app._buttflash.getObject().isEnabled());
		buttswitch.performClick();
		assertEquals("off", flash());
		assertTrue(shows(app, buttswitch, "icooff.png"));
		assertTrue(app._buttflash.getObject().isEnabled());
		app._buttflash.getObject().performClick();
		assertEquals("one flash, then off", "off", flash());

		// The torch is switched on again before an effect is applied, so the last check shows that
		// leaving the torch screen turns the light off.
		buttswitch.performClick();
		// The answer is queued before the click because the dialog is modal: the click does not
		// return until the dialog has been answered.
		AppHost.answer("Select mode", AppHost.pick(0));
		AppHost.view(app, "buttsetto").performClick();
		assertEquals("EFX: STROBE", app._label9.getObject().getText().toString());
		assertFalse(app._pantorch.getVisible());
		assertEquals("leaving the torch frees the camera and its light", "off", flash());
	}

	@Test
	public void ledStrobeReopensTheCameraAndFlashesOnLoudTicks() throws Exception {
		main app = startWithEffect(0);
		app._butmic.getObject().performClick();
		AppHost.answer("Select mode", AppHost.pick(9));
		app._btcheckflash.getObject().performClick();
		// The camera is reopened behind a ProgressDialog, which getLatestDialog finds as the
		// newest dialog shown.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Wait...", shadowOf(wait).getMessage().toString());
		assertTrue(wait.isShowing());
		AppHost.idle(10);
		assertFalse("cam_ready hides Wait...", wait.isShowing());
		// Later checks go through main.mostCurrent so that they see whichever main instance is
		// current after the camera reopens.
		app = main.mostCurrent;
		assertTrue(app._checkflash.getChecked());
		assertFalse("the mic stays off", app._checksound.getChecked());
		assertFalse(app._label3.getVisible());

		// This click switches the mic back on, so the strobe can follow the sound samples.
		app._butmic.getObject().performClick();
		assertFlashFollowsTheSound();
	}

	@Test
	public void combineFlashReopensTheCameraForTheEffectAndReleasesIt() throws Exception {
		main app = startWithEffect(0);
		combineFlash(app);
		AppHost.idle(10);
		app = main.mostCurrent;
		assertEquals("the effect is reapplied", "EFX: STROBE", app._label9.getObject().getText().toString());
		assertTrue(app._panlight.getVisible());
		assertTrue(app._checkflash.getChecked());
		assertTrue(app._checksound.getChecked());
		assertFlashFollowsTheSound();

		// The sound is left loud before combine flash is switched off, so the "off" checked next
		// comes from the switch and not from a quiet tick.
		sound = 20000;
		AppHost.idle(100);
		combineFlash(app);
		assertEquals("off", flash());
		assertFalse(app._checkflash.getChecked());
		// Entry 0 of the settings map is the combine flash entry that combineFlash toggles.
		assertEquals(false, app._settings.GetValueAt(0));
	}

	@Test
	public void deviceWithoutFlashRefusesTheFlashFeatures() throws Exception {
		AppHost.device(false, false);
		AppHost.answer("Instructions", AppHost.press(OK));
		AppHost.answer("camera flash is not supporeted", AppHost.press(OK));
		ActivityController<main> c = AppHost.launch();
		AppHost.idle(2500);
		// Nothing is left pending, so both the Instructions and the flash warning were shown on
		// this first run.
		assertEquals("no camera: the first run warns", 0, AppHost.pending());
		assertFalse(c.get()._checkflash.getObject().isEnabled());
		c.pause().stop().destroy();

		// No Instructions answer is queued for this launch, since a later launch does not show it.
		AppHost.device(true, false);
		AppHost.launch();
		AppHost.idle(2500);
		main app = main.mostCurrent;
		assertFalse("a camera without flash", app._checkflash.getObject().isEnabled());
		// Reads the first key of the settings map, so the check depends on the map keeping its
		// entries in order.
		assertEquals("Use camera flash (Not supp. in your dev.)", app._settings.getObject().keySet().iterator().next());
		AppHost.answer("Select mode", AppHost.pick(9));
		AppHost.answer("This function is not supported in your device!", AppHost.press(OK));
		app._btcheckflash.getObject().performClick();
		assertEquals(0, AppHost.pending());

		// Here combineFlash also OKs the failure notice; afterwards entry 0 stays false and entry
		// 1 keeps true.
		combineFlash(app, "Combine flash failed!");
		assertEquals(0, AppHost.pending());
		assertEquals(false, app._settings.GetValueAt(0));
		assertEquals(true, app._settings.GetValueAt(1));
		assertFalse(app._checkflash.getChecked());
	}

	@Test
	public void autoModeRefusesLedStrobeAndOtherSettings() throws Exception {
		AppHost.device(true, true);
		main app = AppHost.start().get();
		// Both answers are queued before the click, since each modal dialog holds the click until
		// it is answered.
		AppHost.answer("SETTINGS", AppHost.pick(5));
		AppHost.answer("EFX LIMITED", AppHost.press(OK));
		AppHost.answer("Changing time", AppHost.press(OK));
		app._btcheckauto.getObject().performClick();
		// _automode holds the auto button's caption, which reads "Disable Auto" once auto mode is
		// on.
		assertEquals("Disable Auto", main._automode);

		AppHost.answer("Select mode", AppHost.pick(9));
		AppHost.answer("Disable auto mode to use this feature", AppHost.press(OK));
		app._btcheckflash.getObject().performClick();
		// A second auto-button click, this time choosing Other settings, must also be refused
		// while auto mode is on.
		AppHost.answer("SETTINGS", AppHost.pick(6));
		AppHost.answer("Disable auto mode to use this feature", AppHost.press(OK));
		app._btcheckauto.getObject().performClick();
		// Every queued answer was used, so both refusal notices were shown.
		assertEquals(0, AppHost.pending());
		assertFalse(main._ledstrobe);
		assertFalse(app._checkflash.getChecked());
	}

	/**
	 * Installs the AudioRecord source before launching, so the recorder reads the current sound
	 * value from its first read; then applies the given effect through Select mode and buttsetto.
	 */
	private main startWithEffect(int effect) throws Exception {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] samples, int offset, int n, boolean blocking) {
				// Fills exactly the requested span and reports all of it read, so a read never
				// comes back short.
				java.util.Arrays.fill(samples, offset, offset + n, sound);
				return n;
			}
		});
		AppHost.device(true, true);
		main app = AppHost.start().get();
		AppHost.answer("Select mode", AppHost.pick(effect));
		AppHost.view(app, "buttsetto").performClick();
		return app;
	}

	/** Settings, "Other settings": toggles the first entry (combine flash) of the map, confirms, then OKs notices. */
	private static void combineFlash(main app, String... notices) {
		AppHost.answer("SETTINGS", AppHost.pick(6));
		// Clicking item 0 flips the combine flash entry, and the positive button then confirms the
		// change.
		AppHost.answer("Settings", d -> {
			shadowOf(d).clickOnItem(0);
			d.getButton(OK).performClick();
		});
		// Notices are queued in the order given, after the two settings dialogs.
		for (String notice : notices)
			AppHost.answer(notice, AppHost.press(OK));
		app._btcheckauto.getObject().performClick();
	}

	/**
	 * Loud, quiet, then loud again: the flash must both switch on and switch off with the sound,
	 * not just stay on.
	 */
	private void assertFlashFollowsTheSound() {
		sound = 20000;
		AppHost.idle(100);
		assertEquals("torch", flash());
		sound = 100;
		AppHost.idle(100);
		assertEquals("off", flash());
		sound = 20000;
		AppHost.idle(100);
		assertEquals("torch", flash());
	}

	/** The flash as the device holds it: Robolectric keeps one set of parameters for camera 0. */
	private static String flash() {
		return Camera.open(0).getParameters().getFlashMode();
	}

	/**
	 * sameAs compares the size, the config and every pixel; a background that is not a
	 * BitmapDrawable throws ClassCastException.
	 */
	private static boolean shows(main app, View v, String image) throws Exception {
		return BitmapFactory.decodeStream(app.getAssets().open(image)).sameAs(((BitmapDrawable) v.getBackground()).getBitmap());
	}
}
