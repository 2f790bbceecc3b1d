/*
 * Stand-in for the image loader's simple loading listener (obfuscated name k): only completion
 * matters, handed to a(String, View, Bitmap).
 */
package com.b.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

import com.image.loader.core.assist.LoadingListener;

public abstract class k implements LoadingListener {

	public abstract void a(String imageUri, View view, Bitmap loadedImage);

	@Override
	public void onLoadingStarted() {
	}

	@Override
	public void onLoadingFailed() {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri) {
	}
}
