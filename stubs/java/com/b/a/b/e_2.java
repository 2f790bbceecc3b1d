/*
 * Stand-in for the image loader's display options builder (obfuscated name e); hands on to Universal
 * Image Loader's DisplayImageOptions.Builder.
 */
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Keeps loaded images in the memory cache. */
	public e_2 a() {
		builder.cacheInMemory(true);
		return this;
	}

	/** Keeps downloaded images in the disk cache. */
	public e_2 b() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** Clears the view before a new image loads into it. */
	public e_2 c() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	/** Decodes as RGB_565 to halve the memory used. */
	public e_2 d() {
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	/** Turns images as their EXIF data says. */
	public e_2 e() {
		builder.considerExifParams(true);
		return this;
	}

	public d_2 f() {
		return new d_2(builder.build());
	}
}
