/*
 * Drives main's settings through AppHost as its user would. Each test resets the device and
 * launches through begin. tap then queues dialog answers, which are given in queue order, clicks a
 * tagged view and idles 10 ms so the looper gives them. The pick, record and check answers append
 * each dialog's items or message to seen, which last(n) and fixed indices read back. The rgb and
 * seconds answers fill the colour and seconds dialogs by searching the dialog's view tree.
 * Assertions read main's static fields and its view wrappers.
 */
package com.selronia.musicflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Cancel sits on the neutral button. press(CANCEL) on the colour dialog is what yields the
	 * white and black defaults checked below.
	 */
	private static final int OK = AlertDialog.BUTTON_POSITIVE, CANCEL = AlertDialog.BUTTON_NEUTRAL;
	/**
	 * JUnit makes a new instance per test, so seen starts empty in each one. After a SETTINGS tap
	 * its eight items come first, which is why seen.get(8) is the first thing noted after that
	 * list.
	 */
	private final List<String> seen = new ArrayList<>();

	@Test
	public void settingsSetColourRandomColoursBrightnessAndFlashCounter() throws Exception {
		main app = begin();
		// Entry 0 opens "Select colors". rgb(255, 0, 0) sets the three bars, and the colour is
		// stored opaque, giving 0xFFFF0000.
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Select colors", rgb(255, 0, 0));
		assertEquals(0xFFFF0000, main._colore);
		// Entry 2 flips random colours on each tap, as the true, false, true sequence below shows.
		// Entry 3 turns random background on.
		tap(app, "btcheckauto", "SETTINGS", pick(2));
		tap(app, "btcheckauto", "SETTINGS", pick(3));
		assertTrue(app._checkcol.getChecked());
		tap(app, "btcheckauto", "SETTINGS", pick(2));
		assertFalse(app._checkcol.getChecked());
		tap(app, "btcheckauto", "SETTINGS", pick(2));
		assertTrue(app._checkcol.getChecked());
		assertTrue(app._checkcolback.getChecked());
		tap(app, "btcheckauto", "SETTINGS", pick(4));
		// last(8) is the SETTINGS list noted by the latest pick. With both random options on,
		// entries 2 and 3 now read "Disable".
		assertEquals(Arrays.asList("Color", "Background Color", "Disable RND Colors", "Disable RND Backg.", "Brightness",
				"Automatic", "Other settings", "Instructions"), last(8));
		assertTrue(app._panset2.getVisible());
		((SeekBar) AppHost.view(app, "skbthreshhigh")).setProgress(40);
		assertEquals(0.4f, app.getWindow().getAttributes().screenBrightness, 1e-6);
		AppHost.view(app, "butok").performClick();
		assertFalse(app._panset2.getVisible());
		// OK closes the panel and puts the window back to the stored brightness.
		assertEquals(main._brightness, app.getWindow().getAttributes().screenBrightness, 1e-6);

		// Entry 6 opens a two-item check list. Ticking item 1 turns that setting off here, which
		// also hides label2 and lblfpm.
		tap(app, "btcheckauto", "SETTINGS", pick(6), "Settings", check(1));
		assertEquals(Arrays.asList("Combine flash with display", "Show flash for Minute"), last(2));
		assertEquals(false, app._settings.GetValueAt(1));
		assertFalse(app._label2.getVisible());
		assertFalse(app._lblfpm.getVisible());
	}

	@Test
	public void automaticModeThenDisableAutoAndTheToggleButton() throws Exception {
		main app = begin();
		// With no ad delivered, entry 5 first shows the EFX LIMITED notice. OK goes on to the
		// "Changing time" dialog, where 12 is typed.
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", press(OK), "Changing time", seconds("12"));
		assertEquals("MODE AUTO 12 SEC", text(app._label8));
		assertFalse(app._checksound.getChecked());
		assertTrue(app._buttonauto.getChecked());
		assertTrue(main._timerauto.getEnabled());
		assertPicked(app);
		// -1 marks "no pick yet". The auto timer must set _position2 at 12 s and not before, so
		// the test checks at 11.9 s and again at 12.1 s.
		main._position2 = -1;
		AppHost.idle(11900);
		assertEquals("no pick before 12 s", -1, main._position2);
		AppHost.idle(200);
		assertEquals(0, main._position2);

		// The toggle switches to manual with timer1 running, then back to auto with the same 12 s
		// period kept.
		AppHost.view(app, "buttonauto").performClick();
		assertEquals("MODE MANUAL", text(app._label8));
		assertFalse(main._timerauto.getEnabled());
		assertTrue(main._timer1.getEnabled());
		AppHost.view(app, "buttonauto").performClick();
		assertEquals("MODE AUTO 12 SEC", text(app._label8));
		assertTrue(main._timerauto.getEnabled());

		// Picking entry 5 while auto is on shows it as "Disable Auto" and returns to manual. The
		// label text, trailing space included, must match exactly.
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", press(OK));
		assertEquals("Disable Auto", last(8).get(5));
		assertEquals("MODE MANUAL ", text(app._label8));
		assertFalse(main._timerauto.getEnabled());
		assertFalse(app._buttonauto.getChecked());
		assertFalse(app._buttonauto.getObject().isEnabled());
		assertEquals("Automatic", main._automode);
	}

	@Test
	public void instructionsFromSettingsAndMenu() throws Exception {
		main app = begin();
		// record(OK) notes the Instructions message right after the eight SETTINGS items, at index
		// 8.
		tap(app, "btcheckauto", "SETTINGS", pick(7), "Instructions", record(OK));
		assertTrue(seen.get(8).startsWith("'Light jockey' works with music"));
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		// The options menu's first item must open the same Instructions dialog. pending() of 0
		// proves that it showed and took the answer.
		AppHost.answer("Instructions", record(OK));
		((RoboMenuItem) menu.getItem(0)).click();
		assertEquals(0, AppHost.pending());
		assertTrue(last(1).get(0).startsWith("'Light jockey' works with music"));
	}

	@Test
	public void bannerFailsWithBlinkingNoticeAndItsReasonThenAnAdHidesIt() throws Exception {
		main app = begin();
		assertTrue(app._label10.getVisible());
		assertEquals("LIMITED FUNCTIONS! CLICK HERE FOR MORE INFO", text(app._label10));
		// The notice takes the banner's place, at the same top.
		assertEquals(app._adview1.getTop(), app._label10.getTop());
		int text = app._label10.getTextColor();
		// The notice's colour changes after 100 ms and is back after 200 ms, so it blinks with a
		// 200 ms cycle.
		AppHost.idle(100);
		assertTrue(text != app._label10.getTextColor());
		AppHost.idle(100);
		assertEquals(text, app._label10.getTextColor());
		AppHost.answer("BANNER ERROR!", record(OK));
		app._label10.getObject().performClick();
		assertTrue(seen.get(0).startsWith("Network Error: no ad server is reachable Some functions are limited"));
		// deliverAd stands in for a loaded ad. One idle later the notice is hidden.
		app._adview1.deliverAd();
		AppHost.idle(100);
		assertFalse(app._label10.getVisible());
	}

	@Test
	public void colourRefusalsAndCancelDefaults() throws Exception {
		main app = begin();
		// Multi Laser is not dynamic: no colour, no random colours.
		effect(app, 2, 0);
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Available only with Display strobe", press(OK));
		tap(app, "btcheckauto", "SETTINGS", pick(2), "Available only with Display strobe", press(OK));
		tap(app, "btcheckauto", "SETTINGS", pick(1), "Available only with Drawings", press(OK));
		tap(app, "btcheckauto", "SETTINGS", pick(3), "Available only with Drawings", press(OK));
		// Each of the four refusals above must have shown its dialog and used up its answer.
		assertEquals(0, AppHost.pending());
		assertFalse(app._checkcol.getChecked());
		assertFalse(app._checkcolback.getChecked());
		// Dynamics: a colour equal to the background is refused; Cancel gives white.
		effect(app, 6, 0);
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Select colors", rgb(0, 0, 255));
		// The two answers are given in order: the colour dialog first, then the refusal that
		// follows it. The blue set just before is kept.
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Select colors", rgb(0, 0, 0), "same of Background", press(OK));
		assertEquals(0, AppHost.pending());
		assertEquals(0xFF0000FF, main._colore);
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Select colors", press(CANCEL));
		assertEquals(0xFFFFFFFF, main._colore);
		// Strobe takes black as its colour; its light panel shows, so no background colour.
		effect(app, 0, -1);
		tap(app, "btcheckauto", "SETTINGS", pick(0), "Select colors", rgb(0, 0, 0));
		assertEquals(0xFF000000, main._colore);
		tap(app, "btcheckauto", "SETTINGS", pick(1), "Available only with Drawings", press(OK));
		// Drawings: a background equal to the foreground is refused; Cancel gives black.
		effect(app, 1, 0);
		tap(app, "btcheckauto", "SETTINGS", pick(1), "Select colors", rgb(0, 255, 0));
		assertEquals(0xFF00FF00, main._coloreback);
		tap(app, "btcheckauto", "SETTINGS", pick(1), "Select colors", rgb(0, 0, 0), "same of Foreground", press(OK));
		assertEquals(0xFF00FF00, main._coloreback);
		tap(app, "btcheckauto", "SETTINGS", pick(1), "Select colors", press(CANCEL));
		assertEquals(0xFF000000, main._coloreback);
		assertEquals(0, AppHost.pending());
	}

	@Test
	public void automaticNoticeGetProAndSecondsFloor() throws Exception {
		main app = begin();
		assertTrue(main._noadd);
		// record(CANCEL) notes the notice's text at index 8. Its neutral button opens a store page
		// through an ACTION_VIEW intent.
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", record(CANCEL));
		assertEquals("AUTOMATIC IS LIMITED FOR A BANNER OR INTERNET ERROR", seen.get(8));
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
		// Cancelling the seconds dialog leaves auto off, with the menu entry still "Automatic".
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", press(OK), "Changing time", press(CANCEL));
		assertEquals("Automatic", main._automode);
		assertFalse(main._timerauto.getEnabled());
		// 3 s is below the floor: the app toasts and uses 5 s, which the 4.9 s and 5.1 s checks
		// below confirm.
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", press(OK), "Changing time", seconds("3"));
		assertEquals("SET TO 5 SEC.", ShadowToast.getTextOfLatestToast());
		assertEquals("MODE AUTO 5 SEC", text(app._label8));
		main._position2 = -1;
		AppHost.idle(4900);
		assertEquals("no pick before 5 s", -1, main._position2);
		AppHost.idle(200);
		assertEquals(0, main._position2);
		// Other settings are refused in auto mode.
		tap(app, "btcheckauto", "SETTINGS", pick(6), "Disable auto mode to use this feature", press(OK));
		assertEquals(0, AppHost.pending());
	}

	@Test
	public void autoTicksPickEffectsZeroToEightAndOnlyCheckedEntries() throws Exception {
		main app = begin();
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", press(OK), "Changing time", seconds("5"));
		// contains("") is true for every title, so this answer would take any dialog that shows.
		// pending() of 1 at the end proves that none showed.
		AppHost.answer("", AlertDialog::dismiss);
		boolean second = false;
		// The first pass runs with the banner failing and the second with an ad delivered. Only in
		// the second may sub-list entry 1 be picked.
		for (boolean banner : new boolean[] {false, true}) {
			if (banner) {
				app._adview1.deliverAd();
				AppHost.idle(10);
			}
			// 25 ticks of the 5 s auto period per pass. After each tick every position field must
			// be 0, or 1 once the banner is in.
			for (int i = 0; i < 25; i++) {
				AppHost.idle(5000);
				int[] entries = {main._position3, main._position4, main._position5, main._position6, main._position7,
						main._position8, main._position9};
				for (int e : entries) {
					assertTrue(e == 0 || banner && e == 1);
					second |= e == 1;
				}
				assertPicked(app);
			}
		}
		assertTrue("with the ad the second entries come up", second);
		assertEquals("no dialog in auto mode", 1, AppHost.pending());
	}

	@Test
	public void secondCheckedEntryLockedWhileBannerFailedAndOpenOnceAdArrives() throws Exception {
		main app = begin();
		effect(app, 2, 1);
		// While the banner fails, the second entry of a sub-list is locked. Clicking its preview
		// shows EFX LOCK and keeps the settings panel.
		AppHost.answer("EFX LOCK", record(OK));
		app._panlaser.getObject().performClick();
		assertEquals("EFX NOT AVAILABLE FOR A BANNER ERROR", last(1).get(0));
		assertTrue(app._panset.getVisible());
		app._adview1.deliverAd();
		AppHost.idle(10);
		// Even with the ad in, the automatic notice still shows. Its neutral GET PRO button leaves
		// the menu entry unchanged.
		tap(app, "btcheckauto", "SETTINGS", pick(5), "EFX LIMITED", record(CANCEL));
		assertTrue(last(1).get(0).endsWith("TAKE THE PRO VERSION"));
		assertEquals("GET PRO unlocks nothing", "Automatic", main._automode);
		effect(app, 2, 1);
		// The catch-all dismiss stays queued because no lock dialog appears. The preview now goes
		// full screen.
		AppHost.answer("", AlertDialog::dismiss);
		app._panlaser.getObject().performClick();
		assertEquals("no lock", 1, AppHost.pending());
		assertFalse("full screen", app._panset.getVisible());
	}

	/** An effect 0..8 shows, with a ✓ entry where it has a list. */
	private static void assertPicked(main app) {
		String efx = text(app._label9);
		// The strobe, effect 0, has no sub-list, so its label is exact. Every other effect marks
		// its chosen entry with a ✓.
		assertTrue(main._position >= 0 && main._position <= 8);
		assertTrue(efx, main._position == 0 ? efx.equals("EFX: STROBE") : efx.contains(" -> \u2713 "));
	}

	private List<String> last(int n) {
		// A view onto seen, not a copy. n larger than seen's size throws.
		return seen.subList(seen.size() - n, seen.size());
	}

	private main begin() throws Exception {
		// A camera with a flash. start answers the first-run Instructions and idles 2.5 s past the
		// splash.
		AppHost.device(true, true);
		return AppHost.start().get();
	}

	/** Queues each (text, answer) pair, then taps the view of that name. */
	@SuppressWarnings("unchecked")
	private static void tap(main app, String name, Object... answers) {
		// Arguments come in text and answer pairs. All of them are queued before the click, so
		// each dialog the click opens finds its answer, and the 10 ms idle lets the idle handler
		// give them.
		for (int i = 0; i < answers.length; i += 2)
			AppHost.answer((String) answers[i], (Consumer<AlertDialog>) answers[i + 1]);
		AppHost.view(app, name).performClick();
		AppHost.idle(10);
	}

	private void effect(main app, int mode, int entry) {
		// A negative entry is for modes without a sub-list. Otherwise a second "Select mode"
		// dialog, the sub-list, takes the second pick.
		if (entry < 0)
			tap(app, "buttsetto", "Select mode", pick(mode));
		else
			tap(app, "buttsetto", "Select mode", pick(mode), "Select mode", pick(entry));
	}

	private static Consumer<AlertDialog> press(int button) {
		return AppHost.press(button);
	}

	/** Notes the list's items, then picks one. */
	private Consumer<AlertDialog> pick(int item) {
		return d -> {
			// Items are noted in list order, so last(n) can compare them with a fixed list.
			for (CharSequence s : shadowOf(d).getItems())
				seen.add(s.toString());
			AppHost.pick(item).accept(d);
		};
	}

	/** Notes the message, then presses the button. */
	private Consumer<AlertDialog> record(int button) {
		return d -> {
			// String.valueOf turns a missing message into "null" rather than throwing.
			seen.add(String.valueOf(shadowOf(d).getMessage()));
			d.getButton(button).performClick();
		};
	}

	/** Notes the items, ticks one check box and presses OK. */
	private Consumer<AlertDialog> check(int item) {
		return d -> {
			for (CharSequence s : shadowOf(d).getItems())
				seen.add(s.toString());
			// On a multi-choice list, clickOnItem flips that item's check before OK confirms it.
			shadowOf(d).clickOnItem(item);
			d.getButton(OK).performClick();
		};
	}

	private static Consumer<AlertDialog> rgb(int... channels) {
		return d -> {
			// The first three bars in the dialog's view tree are taken as red, green and blue. For
			// example, rgb(0, 0, 255) gives 0xFF0000FF.
			List<SeekBar> bars = all(d.getWindow().getDecorView(), SeekBar.class);
			for (int i = 0; i < 3; i++)
				bars.get(i).setProgress(channels[i]);
			d.getButton(OK).performClick();
		};
	}

	private static Consumer<AlertDialog> seconds(String typed) {
		return d -> {
			// The first EditText in tree order receives the typed seconds.
			all(d.getWindow().getDecorView(), EditText.class).get(0).setText(typed);
			d.getButton(OK).performClick();
		};
	}

	private static String text(anywheresoftware.b4a.objects.LabelWrapper label) {
		return label.getObject().getText().toString();
	}

	private static <T extends View> List<T> all(View v, Class<T> type) {
		// A pre-order walk: a view comes before its children, so results follow layout order.
		List<T> found = new ArrayList<>();
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				found.addAll(all(((ViewGroup) v).getChildAt(i), type));
		return found;
	}
}
