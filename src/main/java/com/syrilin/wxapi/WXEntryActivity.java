/*
 * Handles the incoming intent as an activity and, when the result value is zero, runs the rest of
 * the login on worker threads. onCreate builds shareData and the API object before handleIntent,
 * because the tasks started from there write through shareData. The stored code goes to
 * WxLoginTask, which calls fetchUserInfo and then uploadUserInfo or queryUser; each of those
 * starts its own thread. authCode and userInfoJson are fields written and read across these
 * threads.
 */
package com.syrilin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrilin.util.AppConfig;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WXEntryActivity extends Activity {

	private IWXAPI wxApi;
	String authCode = "";
	String userInfoJson = "";

	/**
	 * 处理微信发出的的请求，res在此处为授权code
	 * 
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		try {
			d res = new d(intent.getExtras());
			// Only a zero value of res.a starts the login; any other value (cancelled, denied)
			// closes the activity.
			if (res.a == 0) {
				authCode = res.e;// authcode
													// ,App获得userinfo的证书
				new Thread(new WxLoginTask(WXEntryActivity.this)).start();
			} else {
				this.finish();
			}
		} catch (Exception e) {
			// A failure reading the intent extras closes the activity instead of crashing it.
			this.finish();
		}
	}

	/**
	 * 获取用户信息 分为两步：
	 * 
	 * 第一步：通过authCode获取Access Token
	 * 
	 * 第二步：用获取到的Access Token和OpenID来获取用户信息
	 * 
	 * @param code
	 */
	static String fetchUserInfo(String code) {
		// Every failure is logged and returns the empty string, which the caller's JSON parse then
		// rejects.
		String info = "";
		try {
			String url = "https://api.weixin.qq.com/sns/oauth2/access_token?"
					+ "appid=" + AppConfig.APP_ID + "&secret="
					+ AppConfig.APP_SECRET + "&code=" + code
					+ "&grant_type=authorization_code";
			String res = httpGet(url);

			JSONObject json = new JSONObject(res);
			String access_token = json.getString("access_token");
			String openid = json.getString("openid");

			url = "https://api.weixin.qq.com/sns/userinfo?" + "access_token="
					+ access_token + "&openid=" + openid;
			info = httpGet(url);

		} catch (Exception e) {
			Logger.logException(e);
		}
		return info;
	}

	/**
	 * Reads the whole response body and joins its lines with no line breaks; the finally block
	 * closes the reader and disconnects even when reading fails.
	 */
	private static String httpGet(String url) throws IOException {
		URL httpUrl = new URL(url);

		HttpURLConnection httpCon = (HttpURLConnection) httpUrl
				.openConnection();
		httpCon.connect();

		String res1 = "";
		BufferedReader inputData = new BufferedReader(new InputStreamReader(
				httpCon.getInputStream()));
		StringBuffer sb = new StringBuffer();

		try {
			while ((res1 = inputData.readLine()) != null) {
				sb.append(res1);
			}
		} finally {
			inputData.close();
			httpCon.disconnect();
		}
		return sb.toString();

	}

	public final void uploadUserInfo(String args) {

		new Thread(new UserRegisterTask(this, args)).start();

	}

	public final void queryUser(String url) {

		new Thread(new ServerUserQueryTask(this, url)).start();
	}

	/**
	 * Assigned in onCreate; null until then.
	 */
	ShareData shareData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareData = new ShareData(WXEntryActivity.this);
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
}
