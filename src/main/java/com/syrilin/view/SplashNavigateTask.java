/*
 * UI-thread step after the splash delay: calls onSplashFinished, then navigateNext, in that order.
 */
package com.syrilin.view;

class SplashNavigateTask implements Runnable
{
	final SplashDelayTask delayTask;
	
	SplashNavigateTask(SplashDelayTask sdt)
	{
		delayTask = sdt;
	}
	
	public void run()
	{
		delayTask.startView.onSplashFinished();
		delayTask.startView.navigateNext();
	}
}
