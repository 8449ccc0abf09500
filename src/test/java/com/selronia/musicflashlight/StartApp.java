/*
 * Launches the main activity under Robolectric and prints the text AppHost.screen gives for its
 * window's root view. The NATIVE graphics mode makes draw produce real pixels, so the saved PNG
 * shows the screen as laid out.
 */
package com.selronia.musicflashlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start in its host (README): launches main, prints the Main screen and saves its picture. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppHost.device(true, true);
		main app = AppHost.start().get();
		View screen = app.getWindow().getDecorView();
		System.out.println("== Light jockey: the Main screen ==\n" + AppHost.screen(screen));
		// The bitmap takes the decor view's laid-out size, so it relies on start having laid the
		// view out; createBitmap throws on a zero width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must already exist, or the stream constructor throws.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the screen: target/main-screen.png");
	}
}
