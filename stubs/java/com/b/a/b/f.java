/*
 * Stand-in for the image loader (obfuscated name f); hands on to Universal Image Loader's
 * ImageLoader, passing its listener calls on to the app's LoadingListener.
 */
package com.b.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.image.loader.core.assist.LoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class f {

	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	/** Whether a(g) has configured the loader. */
	public boolean b() {
		return ImageLoader.getInstance().isInited();
	}

	public void a(g config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	/** Loads {@code uri} in the background and shows it in {@code view}; listener may be null. */
	public void a(String uri, ImageView view, d_2 options, final LoadingListener listener) {
		ImageLoadingListener uilListener = listener == null ? null : new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View v) {
				listener.onLoadingStarted();
			}

			@Override
			public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
				listener.onLoadingFailed();
			}

			@Override
			public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
				listener.onLoadingComplete(imageUri, v, loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View v) {
				listener.onLoadingCancelled(imageUri);
			}
		};
		ImageLoader.getInstance().displayImage(uri, view, options.options, uilListener);
	}
}
