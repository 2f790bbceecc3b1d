/*
 * UI-thread follow-up to RegFetchTask: if the server reply contains 10308, clears
 * regView.needSendCode.
 */
package com.syrilin.view;

class RegFetchResultTask implements Runnable
{
	final RegFetchTask fetchTask;
	
	RegFetchResultTask(RegFetchTask ft)
	{
		fetchTask = ft;
	}
	
	public void run()
	{
		if (fetchTask.regView.pendingCode.contains("10308"))
		{
			fetchTask.regView.needSendCode = false;
		}
	}
}
