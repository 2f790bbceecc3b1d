/*
 * Background task that fetches the server version from VERSION_URL and compares it with the
 * installed versionName. When the server's version is newer, it stores it under KEY_NEW_VERSION;
 * any error is only logged.
 */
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
			if (isNewer(version, installed)) {
				new ShareData(context).putValue(AppConfig.KEY_NEW_VERSION, version);
			}
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	/* 按点分隔的数字逐段比较，如 1.10 比 1.9 新 */
	static boolean isNewer(String version, String installed) {
		String[] a = version.split("\\."), b = installed.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// Missing segments count as 0, so 1.2 equals 1.2.0; a non-numeric segment throws
			// NumberFormatException, which run catches and logs.
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y)
				return x > y;
		}
		return false;
	}
}
