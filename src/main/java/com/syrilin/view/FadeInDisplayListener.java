/*
 * Fades an image view in over 500 ms the first time a given URL finishes loading in this process.
 * Later loads of the same URL appear without animation. Failed loads with no bitmap are ignored.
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
 * 用来在图片加载到时候的监听器.
 * 
 */
/* package */final class FadeInDisplayListener extends SimpleImageLoadingListener {

	/**
	 * Shared by every instance and only ever added to, so a URL that has faded once never fades
	 * again while the process lives.
	 */
	static final List recentImages = Collections.synchronizedList(new LinkedList());

	FadeInDisplayListener() {
		super();

	}

	@Override
	public void onLoadingComplete(final String url, View view, Bitmap bitmap) {
		if (bitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !recentImages.contains(url);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				recentImages.add(url);
			}
		}
	}
}
