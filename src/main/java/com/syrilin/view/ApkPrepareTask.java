/*
 * Background task that makes sure the update APK for startView.newVersion is on external storage,
 * downloading it through UpdateChecker when absent and recording the version as downloaded once
 * the download reports success.
 */
package com.syrilin.view;

import android.os.Environment;

import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;

import java.io.File;

/*本地apk文件准备的任务*/
class ApkPrepareTask implements Runnable
{
	final StartView startView;
	
	ApkPrepareTask(StartView sv)
	{
		startView = sv;
	}
	
	public void run()
	{
		// Non-word characters are dropped, so a version 1.2.0 looks for the file 120.apk.
		String displayVersion = startView.newVersion.replaceAll("[^\\w]","");
		String strDDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + displayVersion + ".apk";    
		File apkFile = new File(strDDPath);
		if (!apkFile.exists())
		{
			if (UpdateChecker.getInstance().downloadApk(startView.newVersion))
			{
				startView.shareData.putValue(AppConfig.KEY_DOWNLOADED_VERSION, startView.newVersion);
			}
		}
	}
}
