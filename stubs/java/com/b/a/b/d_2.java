/*
 * Stand-in for the image loader's display options (obfuscated name d); wraps Universal Image
 * Loader's DisplayImageOptions. Built by e_2.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
