package com.syrilin.view;

import android.content.Context;
import android.os.Bundle;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.syrilin.R;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

/**
 * 通过该类继承处理一些公共参数
 */
public class BaseActivity extends android.support.v4.a.j{
	Context context;
	ShareData shareData;
	String storedValue="";
	
	com.b.a.b.f imageLoader;
	d_2 displayOptions;
	FadeInDisplayListener imageListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		context=this;
		
		shareData = new ShareData(context);
		
		// setTheme only affects views inflated afterwards, so subclasses must call this onCreate
		// before setContentView.
		String value=shareData.getValue(AppConfig.THEME_KEY);
		// Any stored value other than THEME_NIGHT selects the day theme.
		if(value.equals(AppConfig.THEME_NIGHT)){
			setTheme(R.style.AppTheme_night);
		}else{
			setTheme(R.style.AppTheme_day);
		}
		
		storedValue=shareData.getValue(AppConfig.storedKey);
		
		imageLoader=com.b.a.b.f.a();
		// Configured only when imageLoader.b() is false; imageListener is assigned only in that
		// branch and stays null otherwise.
		if(!imageLoader.b()){
			com.b.a.b.g config=new com.b.a.b.h(context).b().a().c().a(new com.b.a.a.a.b.c()).a(com.b.a.b.a.j.LIFO).d();
			com.b.a.b.f.a().a(config);
			imageListener = new FadeInDisplayListener();
		}
		displayOptions = new e_2().a().b().c().d().e().f();
		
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
			// Restore errors are logged instead of crashing the activity.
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
