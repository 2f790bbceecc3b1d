/*
 * Base activity that sets the stored day or night theme, reads a stored value from ShareData, and
 * prepares the shared image loader and display options that subclasses use. The image loader is a
 * process-wide singleton, so only the first activity to reach onCreate configures it, and later
 * ones reuse it. setTheme runs inside onCreate, so the theme affects only views inflated after
 * super.onCreate returns in a subclass.
 */
package com.syrilin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.syrilin.R;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

/**
 * 通过该类继承处理一些公共参数
 */
public class BaseActivity extends android.support.v4.app.FragmentActivity{
	/**
	 * Points at this activity itself, so helpers that need a Context can use it.
	 */
	Context context;
	ShareData shareData;
	/**
	 * Stays empty until onCreate reads AppConfig.storedKey, so subclasses see the stored value
	 * only after calling super.onCreate.
	 */
	String storedValue="";
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	FadeInDisplayListener imageListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		context=this;
		
		shareData = new ShareData(context);
		
		// The result is compared with equals on the next line, so a null from getValue would throw
		// here.
		String value=shareData.getValue(AppConfig.THEME_KEY);
		// Any stored value other than THEME_NIGHT selects the day theme.
		if(value.equals(AppConfig.THEME_NIGHT)){
			setTheme(R.style.AppTheme_night);
		}else{
			setTheme(R.style.AppTheme_day);
		}
		
		storedValue=shareData.getValue(AppConfig.storedKey);
		
		imageLoader=ImageLoader.getInstance();
		// Configured only when imageLoader.isInited() is false; imageListener is assigned only in that
		// branch and stays null otherwise.
		if(!imageLoader.isInited()){
			// Uses 3 loader threads at two below normal priority and keeps one cached size per
			// image in memory. Disk file names are MD5 hashes, and tasks run last-in-first-out so
			// the most recently requested images load first.
			ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().threadPoolSize(3).diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(config);
			imageListener = new FadeInDisplayListener();
		}
		// Rebuilt on every onCreate: images are cached in memory and on disk, and the target view
		// is cleared before loading. Images decode as RGB_565, at 2 bytes per pixel instead of 4,
		// and EXIF orientation is applied.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log("BaseActivity.onDestroy");
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Always call the superclass so it can restore the view hierarchy  
		try {
			// Any exception from restoring saved state is logged and swallowed, so a failed
			// restore does not end the activity.
			super.onRestoreInstanceState(savedInstanceState);	
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
