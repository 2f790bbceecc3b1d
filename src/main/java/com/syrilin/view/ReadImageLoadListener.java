/*
 * Image-loader callback for ReadView's page image. A load start runs the loading animation, and
 * each ending, whether complete, failed or cancelled, stops it, hides the loading image and shows
 * the scroll view so the page becomes visible. Only cancellation also shows a load-failed toast;
 * an ordinary failure reveals the view without any message.
 */
package com.syrilin.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/*图片延迟加载的监听器*/
class ReadImageLoadListener implements ImageLoadingListener 
{
	final ReadView readView;

	ReadImageLoadListener(ReadView rv)
	{
		readView = rv;
	}
	
	public void onLoadingCancelled(String imageUri, View view)
	{
		Toast.makeText(readView.context, "加载失败", Toast.LENGTH_SHORT).show();
		readView.loadingAnimation.stop();
		readView.loadingImage.setVisibility(View.GONE);
		readView.scrollView.setVisibility(View.VISIBLE);
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		readView.loadingAnimation.stop();
		readView.loadingImage.setVisibility(View.GONE);
		readView.scrollView.setVisibility(View.VISIBLE);
	}
	
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		readView.loadingAnimation.stop();
		readView.loadingImage.setVisibility(View.GONE);
		readView.scrollView.setVisibility(View.VISIBLE);
	}
	
	public void onLoadingStarted(String imageUri, View view)
	{
		readView.loadingAnimation.start();
	}
}
