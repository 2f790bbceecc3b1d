/*
 * Stand-in for the image loader's configuration (obfuscated name g); wraps Universal Image Loader's
 * ImageLoaderConfiguration. Built by h.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {

	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
