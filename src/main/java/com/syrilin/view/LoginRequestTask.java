/*
 * Runs off the UI thread: posts tabFourView.loginUrl through LoadDataFromServer.dopostform, keeps
 * the reply in response, then queues LoginResultTask on the UI thread, which reads that field.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.Logger;

/*线程网络请求任务*/
class LoginRequestTask implements Runnable
{
	final LoginClickListener clickListener;
	String response;
	LoginRequestTask(LoginClickListener lcl)
	{
		clickListener = lcl;
	}
	
	public void run() 
	{
		// 日志中隐藏密码
		Logger.debug("urlstring:" + clickListener.tabFourView.loginUrl.replaceAll("password=[^&]*", "password=***"));
		response = LoadDataFromServer.dopostform(clickListener.tabFourView.loginUrl);
		Logger.debug("loginstring:" + response);
		clickListener.tabFourView.runOnUiThread(new LoginResultTask(this));
	}
}
