/*
 * Stand-in for the image loader's loading listener (as the app names it); com.b.a.b.f hands UIL's
 * listener calls on to it, on the main thread.
 */
package com.image.loader.core.assist;

import android.graphics.Bitmap;
import android.view.View;

public interface LoadingListener {

	void onLoadingStarted();

	void onLoadingFailed();

	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	void onLoadingCancelled(String imageUri);
}
