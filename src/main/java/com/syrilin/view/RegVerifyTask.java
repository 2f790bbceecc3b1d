/*
 * Background check of the entered code: GETs VERIFY_CODE_URL with mobile and verify appended as
 * unencoded query parameters, stores the reply in regView.pendingCode, and runs
 * RegVerifyResultTask on the UI thread.
 */
package com.syrilin.view;

import com.syrilin.common.LoadDataFromServer;
import com.syrilin.util.AppConfig;

/*联网验证手机验证码*/
class RegVerifyTask implements Runnable
{
	final RegView regView;
	private final String mobile;
	private final String verify;
	
	RegVerifyTask(RegView rv, String mob, String verf)
	{
		regView = rv;
		mobile = mob;
		verify = verf;
	}
	
	public void run()
	{
		regView.pendingCode = LoadDataFromServer.doget(AppConfig.VERIFY_CODE_URL + "?mobile=" + mobile + "&verify=" + verify);
		regView.runOnUiThread(new RegVerifyResultTask(this));		
	}
}
