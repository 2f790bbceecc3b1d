/*
 * Runs on a worker thread once a code is stored: fetches the profile JSON through fetchUserInfo.
 * When no stored uid is found, it asks the server for one by openid; otherwise it uploads uid,
 * openid, nick, sex and head for registration. It then saves uid, nick and head in shareData. Only
 * when a nickname was read does it post LoginResultTask to the UI thread; otherwise the activity
 * just closes.
 */
package com.syrilin.wxapi;

import android.text.TextUtils;

import com.syrilin.update.UpdateChecker;
import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;

import org.json.JSONObject;

final class WxLoginTask implements Runnable {
	final WXEntryActivity activity;

	WxLoginTask(WXEntryActivity activity) {
		this.activity = activity;
	}

	public final void run() {

		activity.userInfoJson = WXEntryActivity.fetchUserInfo(activity.authCode);
		String nick = "";
		try {
			Logger.log("--" + activity.userInfoJson);
			JSONObject userInfoJs = new JSONObject(activity.userInfoJson);
			
			nick = userInfoJs.getString("nickname");
			
			String openid = userInfoJs.getString("openid");
			String sex = userInfoJs.getString("sex");
			String head = userInfoJs.getString("headimgurl");
			
			UpdateChecker updateChecker = UpdateChecker.getInstance();
			String uid = updateChecker.findDownloadedName(activity.shareData);

			if (TextUtils.isEmpty(uid)) {
				activity.queryUser(AppConfig.USER_QUERY_PREFIX + openid);
			} else {

				JSONObject params = new JSONObject();
				params.put("uid", uid);
				params.put("wx", openid);
				params.put("nick", nick);
				params.put("gender", sex);
				params.put("head", head);
				
				
				Logger.log("wx ..." + params);
				activity.uploadUserInfo("" + params);

			}

			activity.shareData.putValue(AppConfig.KEY_UID, uid);
			activity.shareData.putValue(AppConfig.KEY_NICK, nick);
			activity.shareData.putValue(AppConfig.KEY_HEAD, head);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// nick stays empty if the profile fetch or parse failed before the nickname was read,
		// which ends in finish.
		if (!("").equals(nick)) {
			activity.runOnUiThread(new LoginResultTask(this));
		} else{
			activity.finish();
		}
	}
}
