package com.syrilin.wxapi;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONObject;

/**
 * Fetches url on a worker thread and stores the uid it answers.
 */
final class ServerUserQueryTask implements Runnable {
	final WXEntryActivity activity;
	private final String url;

	ServerUserQueryTask(WXEntryActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public final void run() {
		String str = "";
		try {
			str = LoadDataFromServer.doget(url);

			JSONObject userJson = new JSONObject(str);
			// The server's uid is stored as UserRegisterTask stores it; a missing one is logged and
			// nothing else happens.
			activity.shareData.putValue(AppConfig.KEY_SERVER_UID, userJson.getString("uid"));
			
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
