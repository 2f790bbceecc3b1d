/*
 * Posts the registration JSON to the register URL on a worker thread. For a reply containing "0",
 * it reads uid, nick and gender from the nested user object and saves them in the activity's
 * shareData. Each one is also written as an empty marker file, named key plus value, in the
 * Download folder of external storage. Any failure is logged and the thread ends.
 */
package com.syrilin.wxapi;

import android.os.Environment;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

final class UserRegisterTask implements Runnable {
	final WXEntryActivity activity;
	private final String userJson;

	UserRegisterTask(WXEntryActivity activity, String userJson) {
		this.activity = activity;
		this.userJson = userJson;
	}

	public final void run() {
		String str = "";
		try {
			str = LoadDataFromServer.dopost(
					AppConfig.REGISTER_URL, userJson);
			if (str.contains("0")) {
				JSONObject json = new JSONObject(str);
				// The user field holds its own JSON text, so it is parsed a second time.
				JSONObject user = new JSONObject(json.getString("user"));

				String nick = user.getString("nick");
				String uid = user.getString("uid");
				String gender = user.getString("gender");

				UpdateChecker updateChecker = UpdateChecker.getInstance();
				ShareData shareData = activity.shareData;
				
					try {
						shareData.putValue(AppConfig.KEY_SERVER_UID, uid);
						shareData.putValue(AppConfig.KEY_SERVER_NICK, nick);
						shareData.putValue(AppConfig.KEY_SERVER_GENDER, gender);
						
						String sdCardRoot = Environment
								.getExternalStorageDirectory()
								.getAbsolutePath() + "/";
						String rootPath = sdCardRoot;
						File filePath = null;
						String path;
						path = rootPath + "/Download/";

						filePath = new File(path);
						if (!filePath.exists()) {
							filePath.mkdir();
						}

						createFileInDir(filePath, AppConfig.KEY_SERVER_UID
								+ uid);
						
						createFileInDir(filePath, AppConfig.KEY_SERVER_NICK
								+ nick);
						
						
						createFileInDir(filePath, AppConfig.KEY_SERVER_GENDER
								+ gender);
						
					} catch (Exception e) {
						Logger.logError(e);
					}
				
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Creates an empty file named name inside dir, unless its canonical path falls outside dir: a
	 * nick holding "../x" gives false and no file. It also returns false when the file already
	 * exists.
	 */
	private static boolean createFileInDir(File dir, String name)
			throws IOException {
		File file = new File(dir, name);
		String base = dir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			return false;
		}
		return file.createNewFile();
	}
}
