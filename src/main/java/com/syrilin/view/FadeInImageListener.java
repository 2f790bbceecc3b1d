/*
 * Fades a loaded cover into view only the first time its URI completes loading, across all images
 * that use this listener. URIs that have faded once are kept in a static synchronized list, so a
 * later load of the same URI shows without animation even in a different view.
 */
package com.syrilin.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 下载进来的渐现效果
 * 
 */
final class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static, so the record is shared by every instance for the life of the process, and it grows
	 * by one per distinct URI.
	 */
	static final List loadedUris = Collections.synchronizedList(new LinkedList());

	/**
	 * 构造方法
	 */
	FadeInImageListener() {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A failed or null load triggers no fade and is not recorded.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// Example: the first completed load of a cover URI fades in over 500 ms and is
			// recorded; any later load of that URI skips the fade.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
	}

}
