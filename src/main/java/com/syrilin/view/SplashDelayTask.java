/*
 * Worker-thread task that sleeps two seconds, then, unless StartView.launched is already set,
 * posts SplashNavigateTask to the UI thread.
 */
package com.syrilin.view;

/*延时启动主程序的任务*/
class SplashDelayTask implements Runnable
{
	final StartView startView;
	
	SplashDelayTask(StartView sv)
	{
		startView = sv;
	}
	
	public void run()
	{
		try 
		{
			Thread.sleep(2000);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		if (!StartView.launched)
		{
			startView.runOnUiThread(new SplashNavigateTask(this));
		}
	}
}
