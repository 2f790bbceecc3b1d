package com.syrilin.update;

import android.content.Context;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

import org.json.JSONObject;

/* 检查服务器版本的任务 */
class UpdateCheckTask implements Runnable {
	final Context context;

	UpdateCheckTask(Context context) {
		this.context = context;
	}

	public void run() {
		try {
			String version = new JSONObject(LoadDataFromServer.doget(AppConfig.VERSION_URL)).getString("version");
			String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (!version.equals(installed)) {
				new ShareData(context).putValue(AppConfig.KEY_NEW_VERSION, version);
			}
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
}
