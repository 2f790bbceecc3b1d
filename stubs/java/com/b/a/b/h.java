/*
 * Stand-in for the image loader's configuration builder (obfuscated name h); hands on to Universal
 * Image Loader's ImageLoaderConfiguration.Builder. Loads run on UIL's background thread pool with
 * its memory and disk caches.
 */
package com.b.a.b;

import android.content.Context;

import com.b.a.a.a.b.c;
import com.b.a.b.a.j;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Keeps one size of each image in the memory cache. */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** Loader threads run below normal priority. */
	public h b() {
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	/** Three loader threads. */
	public h c() {
		builder.threadPoolSize(3);
		return this;
	}

	public h a(c fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public h a(j order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	public g d() {
		return new g(builder.build());
	}
}
