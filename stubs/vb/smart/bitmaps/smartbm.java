// Stand-in for the bitmap-loading library (not served by any registry): decodes pictures at a chosen size and tells
// what they and the native heap take, on Android's API.
package vb.smart.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;

public class smartbm {
	/** The bytes the picture takes once decoded (ARGB, 4 bytes a pixel). */
	public long HowBig(String dir, String fileName) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath(), o);
		return 4L * Math.max(0, o.outWidth) * Math.max(0, o.outHeight);
	}

	/** The bytes allocated on the native heap. */
	public long nativeUsage() {
		return Debug.getNativeHeapAllocatedSize();
	}

	/** The picture scaled to width x height. */
	public Bitmap loadbitmap(String dir, String fileName, int width, int height) {
		Bitmap b = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath());
		Bitmap scaled = Bitmap.createScaledBitmap(b, width, height, true);
		if (scaled != b)
			b.recycle();
		return scaled;
	}

	/** The picture decoded at 1/sample of its size; mutable when asked. */
	public Bitmap loadbitmap2(String dir, String fileName, int sample, boolean mutable) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		o.inMutable = mutable;
		return BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath(), o);
	}
}
