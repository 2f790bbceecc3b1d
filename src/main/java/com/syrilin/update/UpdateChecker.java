/*
 * Lazily created singleton that groups update and account helpers. checkUpdate hands the version
 * check to UpdateCheckTask on a new thread, and downloadApk copies the apk from APK_URL on the
 * calling thread. The uid and login helpers read and write ShareData.
 */
package com.syrilin.update;

import android.content.Context;
import android.os.Environment;

import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 版本检查、apk下载和登录信息保存
 */
public class UpdateChecker {
	private static UpdateChecker instance;

	public static synchronized UpdateChecker getInstance() {
		if (instance == null) {
			instance = new UpdateChecker();
		}
		return instance;
	}

	public static void saveLoginInfo(ShareData shareData, String sms, String username) {
		shareData.putValue("username", username);
		shareData.putValue("sms", sms);
	}

	/**
	 * 服务器uid：先取保存的值，没有时取Download目录下标记文件名（KEY_SERVER_UID + uid）中的uid
	 */
	public String findDownloadedName(ShareData shareData) {
		String uid = shareData.getValue(AppConfig.KEY_SERVER_UID);
		// An empty string means nothing is stored, since ShareData returns "" for missing keys.
		if (uid.length() > 0) {
			return uid;
		}
		File[] files = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().startsWith(AppConfig.KEY_SERVER_UID)) {
					// The first matching name in listing order wins; a file named KEY_SERVER_UID +
					// "123" yields "123".
					return file.getName().substring(AppConfig.KEY_SERVER_UID.length());
				}
			}
		}
		return "";
	}

	/** 在子线程中检查服务器版本，有新版本时记录在KEY_NEW_VERSION */
	public void checkUpdate(Context context) {
		new Thread(new UpdateCheckTask(context)).start();
	}

	/** 下载apk到外部存储根目录，文件名为去掉非单词字符的版本号 */
	public boolean downloadApk(String version) {
		// Non-word characters are removed, so version "1.2.3" is saved as "123.apk".
		File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + version.replaceAll("[^\\w]", "") + ".apk");
		try {
			// The network read blocks, and Android rejects network access on the main thread, so
			// this belongs on a worker thread.
			InputStream in = new URL(AppConfig.APK_URL + version + ".apk").openStream();
			OutputStream out = new FileOutputStream(apkFile);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			Logger.logError(e);
			// 不留下不完整的文件
			apkFile.delete();
			return false;
		}
	}
}
