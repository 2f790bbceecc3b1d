/*
 * Stand-in for the image loader's fade-in displayer (obfuscated name b); hands on to Universal Image
 * Loader's FadeInBitmapDisplayer.
 */
package com.b.a.b.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class b {

	public static void a(ImageView imageView, int durationMillis) {
		FadeInBitmapDisplayer.animate(imageView, durationMillis);
	}
}
