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
		Logger.debug("urlstring:" + clickListener.tabFourView.pending);
		response = LoadDataFromServer.doget(clickListener.tabFourView.pending);
		Logger.debug("loginstring:" + response);
		clickListener.tabFourView.runOnUiThread(new LoginResultTask(this));
	}
}
