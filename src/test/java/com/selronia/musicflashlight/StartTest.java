/*
 * Checks a first and a later launch of main. After a short idle the splash image is visible and
 * fills the layout width, and the queued Instructions answer is still unused. After the longer
 * idle that answer has been taken, the FirstTime file exists, and the torch and settings panels
 * show with sizes taken as fractions of the layout. A second launch leaves the same queued answer
 * unused.
 */
package com.selronia.musicflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchShowsSplashThenMainScreenAndLaterLaunchNoInstructions() throws Exception {
		AppHost.device(true, true);
		AppHost.answer("Instructions", AppHost.press(AlertDialog.BUTTON_POSITIVE));
		ActivityController<main> c = AppHost.launch();
		AppHost.idle(100);
		main app = c.get();
		int width = app.layout.getWidth(), height = app.layout.getHeight();
		assertTrue(app._imageview1.getVisible());
		assertEquals(width, app._imageview1.getWidth());
		// The Instructions answer is still queued, so that dialog has not opened yet during the
		// splash.
		assertEquals(1, AppHost.pending());

		AppHost.idle(2400);
		assertEquals("the first run shows the Instructions", 0, AppHost.pending());
		assertTrue(new File(app.getFilesDir(), "FirstTime").exists());
		assertTrue(app._pantorch.getVisible());
		assertTrue(app._panset.getVisible());
		assertFalse(app._panset2.getVisible());
		// Sizes follow the layout: with a layout 1000 high and 600 wide, the meter panel is 400
		// high, panel1 starts at 340 and the level bar is 468 high.
		assertEquals((int) (0.4 * height), app._panmeter.getHeight());
		assertEquals((int) (0.34 * height), app._panel1.getTop());
		assertEquals((int) (0.78 * width), app._level.getHeight());
		assertTrue(app._checksound.getChecked());
		assertTrue(main._timer1.getEnabled());
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		assertEquals("Instructions", menu.getItem(0).getTitle());

		// The first controller is torn down and the second one is not kept, so the last check
		// reaches the new activity through main.mostCurrent.
		c.pause().stop().destroy();
		AppHost.device(true, true);
		AppHost.answer("Instructions", AppHost.press(AlertDialog.BUTTON_POSITIVE));
		AppHost.launch();
		AppHost.idle(2500);
		assertEquals("a later launch shows no Instructions", 1, AppHost.pending());
		assertTrue(main.mostCurrent._pantorch.getVisible());
	}
}
