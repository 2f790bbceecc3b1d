/*
 * Fades a cover image in over 500 ms the first time its URI finishes loading, and shows later
 * loads of the same URI without the animation.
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

final class CoverLoadingListener
        extends
        SimpleImageLoadingListener {
    /**
     * Static, so every instance shares it; entries are never removed, so each URI fades in at most
     * once while the class stays loaded.
     */
    static final List cachedUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public final void onLoadingComplete(
            String imageUri,
            View view,
            Bitmap loadedImage) {
        // A null bitmap is ignored and its URI is not recorded.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !cachedUrls.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                cachedUrls.add(imageUri);
            }
        }
    }

}
