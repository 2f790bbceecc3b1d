package com.syrilin.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.k;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class FadeInImageListener2 extends k {

	static final List displayedImages = Collections.synchronizedList(new LinkedList());

	@Override
	public final void a(final String imageUri, final View view,
			final Bitmap loadedImage) {
		ImageView imageView;
		boolean b;
		if (loadedImage != null) {
			imageView = (ImageView) view;
			b = !displayedImages.contains(imageUri);
			if (b) {
				com.b.a.b.c.b.a(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
	
}
