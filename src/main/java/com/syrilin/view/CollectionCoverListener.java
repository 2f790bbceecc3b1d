/*
 * Image loading listener that fades a cover in only the first time its uri completes in this
 * process. It uses a static synchronized list of uris shared by every instance.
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

final class CollectionCoverListener extends SimpleImageLoadingListener {

	static final List displayedImages = Collections.synchronizedList(new LinkedList());

	@Override
	public final void onLoadingComplete(final String imageUri, final View view,
			final Bitmap loadedImage) {
		ImageView imageView;
		boolean firstDisplay;
		// A null bitmap is ignored, so a failed load is not recorded and can still fade in on a
		// later load.
		if (loadedImage != null) {
			imageView = (ImageView) view;
			firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
	
}
