/*
 * Background request for a verification code: GETs SEND_CODE_URL with the given path appended,
 * stores the reply in regView.pendingCode, then runs RegFetchResultTask on the UI thread.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;

/*从服务器获取手机验证码*/
class RegFetchTask implements Runnable
{
	final RegView regView;
	private final String path;
	
	RegFetchTask(RegView rv, String strPath)
	{
		regView = rv;
		path = strPath;
	}
	
	public void run()
	{
		regView.pendingCode = LoadDataFromServer.doget(AppConfig.SEND_CODE_URL + path);
		regView.runOnUiThread(new RegFetchResultTask(this));	
	}
}
