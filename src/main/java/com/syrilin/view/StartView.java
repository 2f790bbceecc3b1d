/*
 * Launch screen. onCreate goes full-screen without a title and starts a SplashDelayTask thread.
 * onSplashFinished marks the app as launched, and when the stored new version is non-empty and
 * differs from the downloaded version, it flags an update and starts an ApkPrepareTask thread.
 * navigateNext opens MainTabView when no target class is set, or SetMenuView when the target names
 * it, finishing this screen in both cases.
 */
package com.syrilin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.syrilin.R;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

/**
 *启动页
 * */
public class StartView extends BaseActivity{
	String targetClassName;
	
	Context context2= this;
	
	int count =0;
	
	boolean updateRequired = false;
	String newVersion = "";
	
	/**
	 * 需要更新时启动更新线程
	 * */
	static void startUpdate(StartView view){
		if(view.updateRequired){
			Logger.log("版本需要更新..."+view.newVersion);
			new Thread(new ApkPrepareTask(view)).start();
		}
	}
	
	/**
	 * 跳到下一个页面
	 * */
	public final void navigateNext(){
		
		if(targetClassName==null){
			Intent intent = new Intent(this, MainTabView.class);
			startActivity(intent);
			finish();
			return;
		}
		// A non-null target that names any other class matches neither branch and leaves this
		// screen open.
		if(targetClassName.equals(SetMenuView.class.getSimpleName())){
			startActivity(new Intent(this,SetMenuView.class));
			finish();
			overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			return;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.view_start);
		new Thread(new SplashDelayTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// A failure while restoring state is logged and swallowed, so launch continues with
		// whatever was restored.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		}catch(Exception e){
			Logger.error(e);
		}
	}

	static boolean launched = false;

	/**
	 * 启动页结束：记录已启动，有未下载的新版本时启动更新
	 * */
	final void onSplashFinished(){
		launched = true;
		String version = shareData.getValue(AppConfig.KEY_NEW_VERSION);
		if(!version.equals("") && !version.equals(shareData.getValue(AppConfig.KEY_DOWNLOADED_VERSION))){
			updateRequired = true;
			newVersion = version;
		}
		startUpdate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
