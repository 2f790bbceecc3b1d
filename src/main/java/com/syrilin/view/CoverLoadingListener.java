package com.syrilin.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class CoverLoadingListener
        extends
        com.b.a.b.a.k {
    static final List cachedUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public final void a(
            String imageUri,
            View view,
            Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = cachedUrls.contains(imageUri) ? false : true;
            if (firstDisplay) {
                com.b.a.b.c.b.a(imageView, 500);
                cachedUrls.add(imageUri);
            }
        }
    }

}
