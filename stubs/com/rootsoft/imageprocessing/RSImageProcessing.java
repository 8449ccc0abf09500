// Stand-in for the image processing library (not served by any registry): the calls this app makes, on Android's API.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;

public class RSImageProcessing {
	/** Nothing to set up for the calls this app makes. */
	public void Initialize() {
	}

	/** Frees the bitmap's pixels at once; it can't be drawn afterwards. */
	public void recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
	}
}
