package com.syrilin.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.image.loader.core.assist.LoadingListener;

/*图片延迟加载的监听器*/
class ReadImageLoadListener implements LoadingListener 
{
	final ReadView readView;

	ReadImageLoadListener(ReadView rv)
	{
		readView = rv;
	}
	
	public void onLoadingCancelled(String arg0)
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
	
	public void onLoadingFailed()
	{
		readView.loadingAnimation.stop();
		readView.loadingImage.setVisibility(View.GONE);
		readView.scrollView.setVisibility(View.VISIBLE);
	}
	
	public void onLoadingStarted()
	{
		readView.loadingAnimation.start();
	}
}
